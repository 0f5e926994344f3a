/*
 * Lays out a vertical column: a FrameLayout for the caller's head views, a status line, and a
 * SmartRefreshLayout wrapping a RecyclerView that takes the rest of the height. showData and the
 * showStatus variants switch between the list and the status line, so only one of them is visible
 * at a time. Pull, load-more and taps on an empty or failed status go to the one
 * OnAccountRefreshListener. The finish and reset methods answer those events by ending the refresh
 * or load-more.
 */
package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.pay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A head view over a refreshable list, with a status line in the list's place while it loads,
 * is empty or failed; tapping the status of an empty or failed list reloads it.
 */
public class AccountRefreshView extends LinearLayout {

    /** Pull to refresh, load more, and reload after an empty or failed answer. */
    public interface OnAccountRefreshListener {
        void onRefresh(RefreshLayout refreshLayout);

        void onLoadMore(RefreshLayout refreshLayout);

        void onReloadRefresh();
    }

    private final FrameLayout flHead;
    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView listView;
    private final TextView tvStatus;
    /**
     * Null until setOnRefreshListener; status taps do nothing while it is null.
     */
    private OnAccountRefreshListener listener;

    public AccountRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        flHead = new FrameLayout(context);
        addView(flHead);
        tvStatus = new TextView(context);
        tvStatus.setId(R.id.tv_status);
        tvStatus.setVisibility(GONE);
        tvStatus.setOnClickListener(v -> {
            // A tap is ignored while the status reads the loading text; the check compares the
            // shown text with the common_loading string, so showLoading and this test must keep
            // using the same string.
            if (listener != null && !getContext().getString(R.string.common_loading).contentEquals(tvStatus.getText())) {
                listener.onReloadRefresh();
            }
        });
        addView(tvStatus);
        refreshLayout = new SmartRefreshLayout(context);
        listView = new RecyclerView(context);
        refreshLayout.addView(listView);
        // Height 0 with weight 1 makes the refresh area take all the height left below the head
        // and the status line.
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void addFlHeadView(View view) {
        flHead.addView(view);
    }

    public void setOnRefreshListener(OnAccountRefreshListener listener) {
        this.listener = listener;
        // Each call replaces both the stored listener and the refresh layout's own; the inner
        // callbacks use the listener passed in here.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                listener.onRefresh(layout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                listener.onLoadMore(layout);
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        listView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        listView.setAdapter(adapter);
    }

    public RecyclerView getListview() {
        return listView;
    }

    public void showData() {
        tvStatus.setVisibility(GONE);
        refreshLayout.setVisibility(VISIBLE);
    }

    public void showLoading() {
        showStatus(R.string.common_loading);
    }

    public void showEmpty() {
        showStatus(R.string.common_empty);
    }

    public void showError() {
        showStatus(R.string.common_retry);
    }

    /**
     * Hides the list while showing the status, so the status and the list are never visible
     * together.
     */
    private void showStatus(int text) {
        tvStatus.setText(text);
        tvStatus.setVisibility(VISIBLE);
        refreshLayout.setVisibility(GONE);
    }

    public void setScrollToTop() {
        listView.scrollToPosition(0);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Needed after finishLoadMoreWithNoMoreData before load-more can fire again, for example when
     * a refresh starts over from the first page.
     */
    public void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }
}
