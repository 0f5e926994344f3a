package com.pelvitec.movie.cachemovie.mvp.ui.fragment;

import com.jess.arms.mvp.IPresenter;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.view.HEditListView;

/**
 * A tab of My cache with its edit bar: setData(true) opens the edit mode, setData(false) closes it.
 */
public abstract class CacheEditFragment<P extends IPresenter> extends HLWBasePageFragment<P> {

    private HEditListView helvEditView;

    @Override
    public void initWidget() {
        super.initWidget();
        helvEditView = (HEditListView) findViewById(R.id.helv_edit_view);
    }

    public void setEditOperation(HEditListView.IEditOperation operation) {
        if (operation == null) {
            return;
        }
        helvEditView.setEditOperation(operation);
    }

    public void showItemSelectState() {
        if (helvEditView == null) {
            return;
        }
        helvEditView.showSelectView();
    }

    public void showDeleteSuccess() {
        helvEditView.deleteSuccess();
    }

    @Override
    public void setData(Object data) {
        // My cache selects its first tab before the fragments have their views
        if (helvEditView == null) {
            return;
        }
        if (Boolean.TRUE.equals(data)) {
            helvEditView.showEdit();
        } else {
            helvEditView.cancelEdit();
        }
    }
}
