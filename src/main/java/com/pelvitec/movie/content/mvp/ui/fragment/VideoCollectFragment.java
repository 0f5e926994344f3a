/*
 * Shows one tab of favourited videos in a two-column grid, built on the base page fragment's
 * recycler. The parent fragment pushes the edit flag through setData, which shows or cancels edit
 * mode on the HEditListView. The presenter, through the contract, supplies the edit operation and
 * reports selection changes and successful deletes back here. The edit view is looked up in
 * initWidget after the base setup, so these callbacks need the view to be created first.
 */
package com.pelvitec.movie.content.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.content.R;
import com.pelvitec.movie.content.di.component.DaggerVideoCollectComponent;
import com.pelvitec.movie.content.mvp.contract.VideoCollectContract;
import com.pelvitec.movie.content.mvp.presenter.VideoCollectPresenter;

@Route(path = "/content/VideoCollectFragment")
public class VideoCollectFragment extends HLWBasePageFragment<VideoCollectPresenter> implements VideoCollectContract.View {

    public static VideoCollectFragment newInstance() {
        VideoCollectFragment fragment = new VideoCollectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    HEditListView helvEditView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVideoCollectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_collect, container, false);
    }

    /**
     * Replaces the base layout manager after the base recycler setup, so the grid always wins.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        ptrRecyclerView.configRecyclerView(gridLayoutManager);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
    }


    @Override
    public void setData(@Nullable Object data) {
        // Null is ignored. Any other value must be a Boolean, since it is cast directly.
        if ( null == data ){
            return;
        }else if (  (boolean)data ){
            helvEditView.showEdit();
        }else{
            helvEditView.cancelEdit();
        }
    }

    @Override
    public void setEditOperation(HEditListView.IEditOperation editOperation) {
        // A null operation leaves the previously set one in place.
        if(null == editOperation) {
            return;
        }
        helvEditView.setEditOperation(editOperation);
    }

    @Override
    public void showDeleteSuccess() {
        // Edit mode is re-shown before the view is told the delete finished, so the list stays
        // editable for further deletions.
        helvEditView.showEdit();
        helvEditView.deleteSuccess();
        showMessage(getString(R.string.success_delete_video));
    }

    @Override
    public void showItemSelectState() {
        helvEditView.showSelectView();
    }

    private void initFindViewById() {
        helvEditView = (HEditListView) findViewById(R.id.helv_view);
    }


}
