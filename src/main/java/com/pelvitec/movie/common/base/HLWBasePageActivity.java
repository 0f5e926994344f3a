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
 * Activity of a paged list: its layout holds a PullToRefreshRecyclerView with the id
 * ptr_recycler_view, which shows the presenter's adapter (isUseDefaultRecycleView) and turns
 * pull and load-more gestures into the presenter's onRefresh and onLoadMore.
 */
public abstract class HLWBasePageActivity<P extends IPresenter> extends HLWBaseActivity<P>
        implements IPageView, OnRefreshLoadMoreListener {

    protected PullToRefreshRecyclerView ptrRecyclerView;

    protected BaseQuickAdapter mAdapter;

    protected boolean isUseDefaultRecycleView = true;

    @Override
    protected void initWidget() {
        super.initWidget();
        ptrRecyclerView = findViewById(R.id.ptr_recycler_view);
    }

    /**
     * 配置列表: one entry a row unless a subclass lays it out otherwise.
     */
    protected void initRecyclerView() {
        ptrRecyclerView.configRecyclerView(new LinearLayoutManager(this));
    }

    /**
     * With true the list can be pulled down to refresh (without loading more).
     */
    protected void setDisplayRefreshEffect(boolean display) {
        if (display && ptrRecyclerView != null) {
            ptrRecyclerView.justPull();
        }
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
     * As in HLWBasePageFragment: a page whose presenter has not asked for its first page yet loads
     * it when it is first shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter instanceof HLWBasePagePresenter && !((HLWBasePagePresenter) mPresenter).isLoadStarted()) {
            ((HLWBasePagePresenter) mPresenter).loadFirstData();
        }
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
