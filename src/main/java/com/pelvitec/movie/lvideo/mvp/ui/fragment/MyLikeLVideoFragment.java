/*
 * Shows a paged three-column video grid under a titled bar, with a search box above it and an edit
 * mode. Dagger wires the presenter into the fragment. After that, initWidget connects the search
 * box to mPresenter.refreshData. A Boolean passed to setData switches edit mode on or off, and the
 * search box is hidden while editing. The presenter drives the edit controls back through
 * setEditOperation, showItemSelectState and showDeleteSuccess.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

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
import com.pelvitec.movie.commonres.adapter.VideoGridInset;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.commonres.widget.SearchBtnView;
import com.pelvitec.movie.commonservice.search.service.SearchListener;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerMyLikeLVideoComponent;
import com.pelvitec.movie.lvideo.mvp.contract.MyLikeLVideoContract;
import com.pelvitec.movie.lvideo.mvp.presenter.MyLikeLVideoPresenter;

/**
 * Registers the fragment with ARouter under this path, so other modules can open it by the path
 * string alone.
 */
@Route(path = "/little_video/MyLikeLVideoFragment")
public class MyLikeLVideoFragment extends HLWBasePageFragment<MyLikeLVideoPresenter> implements MyLikeLVideoContract.View {

    /**
     * Both view fields stay null until initWidget calls initFindViewById, so nothing may touch
     * them before the widget setup runs.
     */
    HEditListView helvEditView;
    SearchBtnView searchText;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which
        // supplies the mPresenter used by the search callbacks.
        DaggerMyLikeLVideoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.svideo_my_like));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_like_l_video, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        searchText.setTextHit(R.string.search_video_input_hit,R.string.search_video_input_hit);
        // Both callbacks reload through the presenter. A typed query filters the list, and
        // clearing the box reloads with an empty query.
        searchText.setListener(new SearchListener() {
            @Override
            public void searchText(String s) {
                mPresenter.refreshData(s);
            }

            @Override
            public void searchEmpty() {
                mPresenter.refreshData("");
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {
        // A null argument leaves the current mode unchanged. Any other non-Boolean value makes the
        // cast below throw ClassCastException.
        if (data == null) return;
        boolean isEdit=(boolean)data;
        if (isEdit) {
            helvEditView.showEdit();
            // Entering edit mode also shows the selection view at once. Hiding the search box
            // keeps the query fixed while items are being selected.
            showItemSelectState();
            searchText.setVisibility(View.GONE);
        } else {
            helvEditView.cancelEdit();
            searchText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initRecyclerView() {
        // A span count of 3 puts three videos on each row. The inset decoration and the 8-unit top
        // clip add spacing, and enableScrollTop turns on the list's scroll-to-top support.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        ptrRecyclerView.configRecyclerView(manager);
        ptrRecyclerView.addItemDecoration(new VideoGridInset(2, 3,getActivity()));
        ptrRecyclerView.clipPaddingTop(8);
        ptrRecyclerView.enableScrollTop();
    }

    @Override
    protected void initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed();
        // The holder can be null if the base class did not create one. In that case no custom
        // empty text is set.
        if (mGloadingHolder != null)
            mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_no_content)));
    }

    @Override
    public void setEditOperation(HEditListView.IEditOperation operation) {
        // A null operation is ignored, so any operation set earlier stays in place.
        if (operation == null) return;
        helvEditView.setEditOperation(operation);
    }


    @Override
    public void showDeleteSuccess() {
        // The list stays in edit mode after a delete. The edit view is then told of the success,
        // and a confirmation message follows.
        helvEditView.showEdit();
        helvEditView.deleteSuccess();
        showMessage(getString(R.string.success_delete_video));
    }

    @Override
    public void showItemSelectState() {
        helvEditView.showSelectView();
    }

    /**
     * Needs the inflated layout, which is why it runs from initWidget and not from initView.
     */
    private void initFindViewById() {
        this.helvEditView = (HEditListView) this.findViewById(R.id.helv_view);
        this.searchText = (SearchBtnView) findViewById(R.id.search_text);
    }

}
