package com.pelvitec.movie.commonres.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.commonres.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A paged list with pull to refresh and load more. setData shows the first page and setMoreData
 * appends the next; a page shorter than the page size ends loading more. showEmptyView shows a
 * state while there are no items: 1 loading, 2 empty, 3 error; the empty and error states offer a
 * retry button (which the caller may hide for the empty state) that asks the listener again.
 */
public class MyRecyclerView extends FrameLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayout stateView;
    private final ProgressBar stateProgress;
    private final TextView stateText;
    private final TextView stateButton;
    private BaseQuickAdapter adapter;
    private OnRefreshListener listener;
    private View headView;
    private int pageNum = 10;
    private int state;
    private boolean headerAndEmpty;
    private boolean showBtnEmpty = true;
    private boolean stateInFooter;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(layout -> {
            if (listener != null) {
                listener.onRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (listener != null) {
                listener.onLoadMoreData();
            }
        });

        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        stateView.setPadding(pad, pad, pad, pad);
        stateProgress = new ProgressBar(context);
        stateView.addView(stateProgress);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateView.addView(stateText);
        stateButton = new TextView(context);
        stateButton.setText(R.string.common_retry);
        stateButton.setTextColor(getResources().getColor(R.color.color_main));
        stateButton.setPadding(pad, pad / 2, pad, pad / 2);
        stateButton.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (state == STATE_EMPTY) {
                listener.onRefreshNoData();
            } else {
                listener.onRefreshErrorData();
            }
        });
        stateView.addView(stateButton);
        stateView.setVisibility(GONE);
    }

    public RecyclerView getListview() {
        return recyclerView;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Whether headers stay visible above the empty, loading or error state. */
    public void setHeaderAndEmpty(boolean headerAndEmpty) {
        this.headerAndEmpty = headerAndEmpty;
    }

    /** Whether the list may scroll inside a scrolling parent. */
    public void setScrollMode(boolean nestedScrolling) {
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
    }

    /** Whether the empty state shows the retry button. */
    public void showBtnEmpty(boolean show) {
        showBtnEmpty = show;
    }

    public void addHeader(View header) {
        if (headView == null) {
            headView = header;
        }
        if (adapter != null) {
            adapter.addHeaderView(header);
        }
    }

    public View getHeadView() {
        return headView;
    }

    public int getState() {
        return state;
    }

    public void setData(List list) {
        setData(list, list == null ? 0 : list.size());
    }

    /** Shows the first page; size is the number of items the server returned for it. */
    public void setData(List list, int size) {
        hideState();
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        if (adapter != null) {
            adapter.setNewData(list);
        }
        if (size == 0) {
            showEmptyView(STATE_EMPTY);
        } else if (size < pageNum) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void setMoreData(List list) {
        setMoreData(list, list == null ? 0 : list.size());
    }

    /** Appends the next page; size is the number of items the server returned for it. */
    public void setMoreData(List list, int size) {
        if (adapter != null && list != null) {
            adapter.addData(list);
        }
        if (size < pageNum) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /** 1 loading, 2 empty, 3 error; as an adapter's empty view, only while the list holds no items. */
    public void showEmptyView(int state) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // loaded items stay: a filter page's rows answering after its first page show the error state
        if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
            return;
        }
        this.state = state;
        stateProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        stateText.setText(state == STATE_LOADING ? R.string.common_loading : state == STATE_EMPTY ? R.string.common_empty : R.string.common_load_failed);
        stateButton.setVisibility(state == STATE_ERROR || (state == STATE_EMPTY && showBtnEmpty) ? VISIBLE : GONE);
        hideState();
        this.state = state;
        if (headerAndEmpty && adapter != null) {
            if (adapter.getData() != null) {
                adapter.getData().clear();
            }
            adapter.addFooterView(stateView);
            adapter.notifyDataSetChanged();
            stateInFooter = true;
        } else {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        stateView.setVisibility(VISIBLE);
    }

    private void hideState() {
        state = 0;
        if (stateInFooter && adapter != null) {
            adapter.removeFooterView(stateView);
            stateInFooter = false;
        } else if (stateView.getParent() != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        stateView.setVisibility(GONE);
    }

    public interface OnRefreshListener {
        void onRefreshData();

        void onLoadMoreData();

        void onRefreshNoData();

        void onRefreshErrorData();
    }
}
