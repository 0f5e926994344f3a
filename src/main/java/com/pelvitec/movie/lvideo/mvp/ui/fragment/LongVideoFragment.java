/*
 * A paged grid whose column count comes from the presenter, inside an HEditListView that shows the
 * edit, selection and delete states. setData turns edit mode on or off, showing the selection
 * marks when it turns on. showDeleteSuccess keeps the list in edit mode after a delete, updates
 * the view, then shows a message.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.commonres.adapter.VideoGridInset;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerLongVideoComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LongVideoContract;
import com.pelvitec.movie.lvideo.mvp.presenter.LongVideoPresenter;

/**
 * The bought videos of one kind (arguments: "video_type" long or short, "DATA" paid or free),
 * with an edit mode to delete some.
 */
public class LongVideoFragment extends HLWBasePageFragment<LongVideoPresenter> implements LongVideoContract.View {

    /**
     * Null until initWidget. setData allows that, but setEditOperation, showItemSelectState and
     * showDeleteSuccess need it set.
     */
    HEditListView helvEditView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLongVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lvideo_edit_list, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        helvEditView = findViewById(R.id.helv_view);
    }

    @Override
    protected void initRecyclerView() {
        // Math.max keeps the span count at 1 or more, which GridLayoutManager requires. getShowNum
        // reads the presenter, so injection comes first.
        int columns = Math.max(1, mPresenter.getShowNum());
        ptrRecyclerView.configRecyclerView(new GridLayoutManager(mContext, columns));
        ptrRecyclerView.addItemDecoration(new VideoGridInset(2, columns, mContext));
    }

    /** The number of videos shown. */
    public int getItemCount() {
        // The size of the adapter's data list, or 0 before the adapter exists.
        return mAdapter == null ? 0 : mAdapter.getData().size();
    }

    /** data: the edit flag (a Boolean); null is ignored. */
    @Override
    public void setData(@Nullable Object data) {
        if (data == null || helvEditView == null) return;
        // Unboxing the Boolean: any other type throws ClassCastException.
        if ((boolean) data) {
            helvEditView.showEdit();
            // Turning edit on also shows the selection marks at once; turning it off only cancels
            // edit.
            showItemSelectState();
        } else {
            helvEditView.cancelEdit();
        }
    }

    @Override
    public void setEditOperation(HEditListView.IEditOperation operation) {
        // A null operation keeps the one already set.
        if (operation == null) return;
        helvEditView.setEditOperation(operation);
    }

    @Override
    public void showItemSelectState() {
        helvEditView.showSelectView();
    }

    @Override
    public void showDeleteSuccess() {
        // The list is put back into edit mode, then told the delete succeeded, then the user sees
        // a message.
        helvEditView.showEdit();
        helvEditView.deleteSuccess();
        showMessage(getString(R.string.success_delete_video));
    }
}
