/*
 * Shows one paged tab of the user's history as a grid whose column count and history type come
 * from the presenter. The grid is configured each time initRecyclerView runs, but the inset
 * decoration is added at most once, and only for type 6. initWidget looks up an edit bar view,
 * which the parent or the presenter then drives to enter or cancel edit mode, show selection and
 * report deletes. The loading holder gets the empty-history layout for its empty state.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.commonres.adapter.VideoGridInset;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerHistoryFragmentComponent;
import com.pelvitec.movie.user.mvp.contract.HistoryContract;
import com.pelvitec.movie.user.mvp.presenter.HistoryPresenter;

/**
 * 我的历史记录
 */

public class HistoryFragment extends HLWBasePageFragment<HistoryPresenter> implements HistoryContract.View {
    HEditListView helvEditView;
    private boolean isFirst = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHistoryFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The anonymous subclass keeps vertical scrolling on.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, mPresenter.spanCount) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        ptrRecyclerView.configRecyclerView(layoutManager);
        // isFirst stops repeated initRecyclerView calls from stacking a second inset decoration on
        // the same list.
        if (getType() == 6 && isFirst) {
            isFirst = false;
            ptrRecyclerView.addItemDecoration(new VideoGridInset(2, 2, getActivity()));
        }
        ptrRecyclerView.enableScrollTop();
    }

    @Override
    protected void initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed();
        Gloading.Holder mGloadingHolder = this.mGloadingHolder;
        // Null-checked because the base call may leave no holder, in which case the empty layout
        // is not set.
        if (mGloadingHolder != null) {
            mGloadingHolder.withData(new LoadEntity().providerEmptyHistory());
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
    }

    public int getDataSize() {
        return mPresenter.getListSize();
    }

    public int getType() {

        return mPresenter.getHistoryType();
    }

    @Override
    public void setEditOperation(HEditListView.IEditOperation operation) {
        // A null operation is ignored, so any previously set operation stays.
        if (operation == null) {
            return;
        }
        helvEditView.setEditOperation(operation);
    }

    @Override
    public void showDeleteSuccess() {
        // After a delete, the bar returns to edit mode before it reports success.
        helvEditView.showEdit();
        helvEditView.deleteSuccess();
    }

    @Override
    public void showItemSelectState() {
        // Null until initWidget runs initFindViewById; calls made before that are dropped.
        if (helvEditView == null) {
            return;
        }
        helvEditView.showSelectView();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * MyHistoryFragment.setStatus calls this to switch this tab's bar, so initWidget must already
     * have run.
     */
    public void setHelvEditView(boolean isEdit) {
        if (isEdit) {
            helvEditView.showEdit();
        } else {
            helvEditView.cancelEdit();
        }
    }

    private void initFindViewById() {
        helvEditView = (HEditListView) findViewById(R.id.helv_edit_view);
    }
}
