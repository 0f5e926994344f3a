package com.pelvitec.movie.common.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IPresenter;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Fragment of a paged list: its layout holds a PullToRefreshRecyclerView with the id
 * ptr_recycler_view, which shows the presenter's adapter (isUseDefaultRecycleView) and turns
 * pull and load-more gestures into the presenter's onRefresh and onLoadMore.
 */
public abstract class HLWBasePageFragment<P extends IPresenter> extends HLWBaseFragment<P>
        implements IPageView, OnRefreshLoadMoreListener {

    protected PullToRefreshRecyclerView ptrRecyclerView;

    protected BaseQuickAdapter mAdapter;

    protected boolean isUseDefaultRecycleView = true;

    @Override
    public void initWidget() {
        super.initWidget();
        ptrRecyclerView = findViewById(R.id.ptr_recycler_view);
    }

    /**
     * 配置列表: one entry a row unless a subclass lays it out otherwise.
     */
    protected void initRecyclerView() {
        ptrRecyclerView.configRecyclerView(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        if (isUseDefaultRecycleView && ptrRecyclerView != null && adapter != null) {
            initRecyclerView();
            ptrRecyclerView.setAdapter(adapter);
            ptrRecyclerView.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * A page whose presenter has not asked for its first page yet loads it when it is first shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && mPresenter instanceof HLWBasePagePresenter && !((HLWBasePagePresenter) mPresenter).isLoadStarted()) {
            ((HLWBasePagePresenter) mPresenter).loadFirstData();
        }
    }

    /** The number of entries the list holds. */
    public int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getData().size();
    }

    @Override
    public void finishPullToRefresh(int status) {
        if (ptrRecyclerView != null) {
            ptrRecyclerView.doRefresh(status);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter instanceof HLWBasePagePresenter) {
            ((HLWBasePagePresenter) mPresenter).onRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter instanceof HLWBasePagePresenter) {
            ((HLWBasePagePresenter) mPresenter).onLoadMore();
        }
    }
}
