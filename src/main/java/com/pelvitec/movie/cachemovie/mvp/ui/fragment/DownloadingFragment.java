package com.pelvitec.movie.cachemovie.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.di.component.DaggerDownloadingComponent;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadingContract;
import com.pelvitec.movie.cachemovie.mvp.presenter.DownloadingPresenter;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.view.HEditListView;

/**
 * The films still downloading tab of My cache, with its edit bar: setData(true) opens the
 * edit mode, setData(false) closes it.
 */
public class DownloadingFragment extends HLWBasePageFragment<DownloadingPresenter> implements DownloadingContract.View {

    private HEditListView helvEditView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDownloadingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloading, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        helvEditView = (HEditListView) findViewById(R.id.helv_edit_view);
    }

    @Override
    public void setEditOperation(HEditListView.IEditOperation operation) {
        if (operation == null) {
            return;
        }
        helvEditView.setEditOperation(operation);
    }

    @Override
    public void showItemSelectState() {
        if (helvEditView == null) {
            return;
        }
        helvEditView.showSelectView();
    }

    @Override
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
