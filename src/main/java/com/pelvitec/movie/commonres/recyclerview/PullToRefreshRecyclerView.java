/*
 * Wraps a SmartRefreshLayout and a RecyclerView, inflated from a default or custom layout, into
 * one FrameLayout whose refresh and load-more gestures start disabled. Callers set a layout
 * manager and a BaseQuickAdapter and register a refresh/load-more listener. After each request
 * they pass one of the status constants to doRefresh, which finishes the running animation and
 * sets which gestures stay enabled. enableScrollTop adds a scroll listener that sums vertical
 * scrolling and shows a back-to-top image once past a threshold. clickToTop jumps to the first
 * item and resets that sum through a sentinel dy.
 */
package com.pelvitec.movie.commonres.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.ColorUtils;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonservice.common.BizCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * A custom layout must contain the ids srl_refresh, recycler_view, view_footer and
 * iv_recycler_top, since initView looks up each one by id.
 */
public class PullToRefreshRecyclerView extends FrameLayout {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Null until setAdapter runs; removeItem reads it directly.
     */
    private BaseQuickAdapter mBaseQuickAdapter;
    private HLWFooter viewFooter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView ivRecyclerTop;
    //自定义布局，0时使用默认布局
    private int resLayoutId = 0;
    /**
     * 第一次加载状态刷新正常
     */
    public static final int PULL_STATUS_FINISH = 1;
    /**
     * 第一次加载状态不支持上拉刷新
     */
    public static final int PULL_STATUS_FINISH_NO_LOADMORE = 2;

    /**
     * 支持上拉加载
     */
    public static final int LOAD_MORE_STATUS_FINISH = 3;


    /**
     * 加载更多支持，第一次加载但是没数据
     */
    public static final int LOAD_MORE_STATUS_FINISH_NO_LOADMORE = 5;
    /**
     * 加载更多不支持，第一次加载，网络异常
     */
    public static final int LOAD_MORE_STATUS_FINISH_NO_NETWORK = 6;
    /**
     * 没有任何数据刚刚加载，不允许加载
     */
    public static final int LOAD_MORE_STATUS_HAS_NO_DATA = 7;
    /**
     * 刚刚刷新，不支持上拉加载
     */
    public static final int PULL_STATUS_JUST = 8;
    /**
     * 刚刚加载更多，不支持下拉刷新
     */
    public static final int LOAD_MORE_STATUS_JUST = 9;

    /**
     * 首次加载，下拉刷新和上拉加载都不做
     */
    public static final int PULL_AND_MORE_BOTH_WITHOUT_DATA = 10;

    /**
     * 错误提示，第一次加载
     */
    public static final int ERROR_LOAD_FIRST = 11;

    /**
     * 错误提示，刷新
     */
    public static final int ERROR_LOAD_REFRESH = 12;

    /**
     * 错误提示，加载更多
     */
    public static final int ERROR_LOAD_MORE = 13;

    /**
     * 首次加载，没有更多数据
     */
    public static final int FIRST_LOAD_NO_DATA = 20;

    /**
     * 加载更多的时候发现没有更多
     */
    public static final int LOAD_MORE_WITH_NO_MORE_DATA = 30;

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 加载布局并给出默认layout 引入自定义属性
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PullToRefreshView);
        // Falls back to 0 when the attribute is absent, which getResLayoutId maps to the default
        // layout.
        resLayoutId = obtainStyledAttributes.getResourceId(R.styleable.PullToRefreshView_resId, 0);
        obtainStyledAttributes.recycle();
        // Must come after the attribute is read, because inflation asks getResLayoutId which
        // layout to use.
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(getResLayoutId(), this, true);
        mSmartRefreshLayout = findViewById(R.id.srl_refresh);
        mRecyclerView = findViewById(R.id.recycler_view);
        viewFooter = findViewById(R.id.view_footer);
        ivRecyclerTop = findViewById(R.id.iv_recycler_top);
        // Both gestures stay off until a doRefresh status turns them on.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

    }

    /**
     * 获取布局id，未设置时使用默认布局
     */
    public int getResLayoutId() {
        if (resLayoutId == 0) {
            return R.layout.view_pull_refresh_recyclerview;
        }
        return resLayoutId;
    }

    /**
     * Only changes what getResLayoutId returns; the layout was already inflated in the constructor
     * and is not inflated again.
     */
    public void setResLayoutId(int resLayoutId) {
        this.resLayoutId = resLayoutId;
    }

    /**
     * 刷新当前的刷新状态
     */
    public void doRefresh(@PullToRefreshStatus int status) {
        // Only the status values with a case change the layout; any other value leaves it as it is.
        switch (status) {
            // For example, after a successful first load this stops the header and clears a
            // no-more-data mark left by an earlier status such as LOAD_MORE_WITH_NO_MORE_DATA. It
            // then enables both gestures.
            case PULL_STATUS_FINISH:
                // 第一次加载
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(true);
                break;

            case PULL_STATUS_FINISH_NO_LOADMORE: // 第一次刷新的时候，只完成下拉没有完成上拉
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(true);
                // Called after load-more is enabled, so the footer shows that there is no more
                // data while pulling down still works.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                break;

            case LOAD_MORE_STATUS_FINISH:// 第一次加载刷新，有数据
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(true);
                break;


            // Unlike PULL_STATUS_FINISH_NO_LOADMORE, this does not call finishRefresh.
            case LOAD_MORE_STATUS_FINISH_NO_LOADMORE:// 第一次加载没有数据
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(true);
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                break;

            // Makes the same four calls as PULL_AND_MORE_BOTH_WITHOUT_DATA and ERROR_LOAD_FIRST:
            // both animations stop and both gestures are disabled.
            case LOAD_MORE_STATUS_FINISH_NO_NETWORK:
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.setEnableRefresh(false);
                mSmartRefreshLayout.setEnableLoadMore(false);
                break;

            // Makes the same calls as LOAD_MORE_STATUS_FINISH_NO_LOADMORE.
            case LOAD_MORE_STATUS_HAS_NO_DATA:
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(true);
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
            case PULL_STATUS_JUST:
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(false);
                break;
            // Finishes no animation; it only swaps which gesture is enabled.
            case LOAD_MORE_STATUS_JUST:// 只允许加载更多
                mSmartRefreshLayout.setEnableRefresh(false);
                mSmartRefreshLayout.setEnableLoadMore(true);
                break;

            case PULL_AND_MORE_BOTH_WITHOUT_DATA:
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.setEnableRefresh(false);
                mSmartRefreshLayout.setEnableLoadMore(false);
                break;

            case ERROR_LOAD_FIRST: //首次加载失败，禁止刷新和加载更多
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.setEnableRefresh(false);
                mSmartRefreshLayout.setEnableLoadMore(false);
                break;

            // Leaves any running animation unfinished and turns load-more off.
            case FIRST_LOAD_NO_DATA:

                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(false);
                break;
            // Only the refresh animation is stopped, and both gestures stay enabled so the user
            // can pull again.
            case ERROR_LOAD_REFRESH:
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(true);
                break;
            case ERROR_LOAD_MORE:
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.setEnableRefresh(true);
                mSmartRefreshLayout.setEnableLoadMore(true);
                break;
            // Only marks the footer; neither enable flag is touched.
            case LOAD_MORE_WITH_NO_MORE_DATA:
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
            default:
                break;
        }
    }


    /**
     * 配置RecyclerView的LayoutManager
     */
    public void configRecyclerView(@NotNull RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Tells RecyclerView that adapter changes do not resize the list itself, so it can skip a
        // full relayout of its own bounds.
        mRecyclerView.setHasFixedSize(true);
    }

    /*
     *设置列表左右距离屏幕的边好 改为 相对屏幕Padding
     */
    public void setDPPaddingRL(int dpValue) {
        if (mRecyclerView == null) {
            return;
        }
        // Converts dp to pixels with the screen density; for example, 16 dp at density 2.0 gives
        // 32 px.
        int pxValue = ArmsUtils.dip2px(getContext(), dpValue);
        // Top and bottom padding are set to 0 here, replacing any value from clipPaddingTop or
        // clipPaddingBottom, and those methods likewise zero the other sides.
        mRecyclerView.setPadding(pxValue, 0, pxValue, 0);
    }

    public void refreshTheme(@ColorRes int color, @ColorRes int itemcolor) {
        mSmartRefreshLayout.setBackgroundColor(ColorUtils.getColor(color));
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(itemcolor));
        // The footer takes the item colour so that the load-more area matches the list background.
        mSmartRefreshLayout.getRefreshFooter().getView().setBackgroundColor(ColorUtils.getColor(itemcolor));
    }

    /**
     * 设置顶部padding，内容可绘制到padding区域
     */
    public void clipPaddingTop(int dpValue) {
        // With clipping off, items scroll into the padding area while the first item still starts
        // below it.
        this.mRecyclerView.setClipToPadding(false);
        int pxValue = ArmsUtils.dip2px(getContext(), dpValue);
        mRecyclerView.setPadding(0, pxValue, 0, 0);
    }

    /**
     * 设置底部padding，内容可绘制到padding区域
     */
    public void clipPaddingBottom(int dpValue) {
        mRecyclerView.setClipToPadding(false);
        int pxValue = ArmsUtils.dip2px(getContext(), dpValue);
        mRecyclerView.setPadding(0, 0, 0, pxValue);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void setAdapter(@NotNull BaseQuickAdapter adapter) {
        this.mBaseQuickAdapter = adapter;

        // The adapter attaches itself to the list, which is why smoothScrollToPosition can read
        // the item count from mRecyclerView.getAdapter().
        mBaseQuickAdapter.bindToRecyclerView(mRecyclerView);
    }

    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int position) {
        return mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        // Only positions up to the last index are scrolled to; anything past it is ignored.
        // Needs an adapter already set.
        if (position < mRecyclerView.getAdapter().getItemCount()) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }


    public void removeItem(int position) {
        // The data is removed before notifying, so the list animates the removal and later
        // positions shift down by one. setAdapter must have run first.
        mBaseQuickAdapter.getData().remove(position);
        mBaseQuickAdapter.notifyItemRemoved(position);
    }

    public void setOnRefreshLoadMoreListener(@NotNull OnRefreshLoadMoreListener refreshLoadMoreListener) {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }


    public void setViewFooterBG(int color) {
        viewFooter.setFooterBG(color);
    }

    /**
     * 不允许在刚刚加载更多
     */
    public void noPullAndLoadMore() {

        // Same as doRefresh(LOAD_MORE_STATUS_HAS_NO_DATA): both gestures are enabled and the
        // footer is marked as having no more data.
        doRefresh(LOAD_MORE_STATUS_HAS_NO_DATA);
    }

    /**
     * 不允许加载更多
     */
    public void justPull() {

        doRefresh(PULL_STATUS_JUST);
    }

    /**
     * 不支持下拉
     */
    public void justLoadMore() {

        doRefresh(LOAD_MORE_STATUS_JUST);
    }

    /**
     * 添加滚动监听，为null时忽略
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        if (onScrollListener == null) {
            return;
        }
        mRecyclerView.addOnScrollListener(onScrollListener);
    }


    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public BaseQuickAdapter getAdapter() {
        return mBaseQuickAdapter;
    }

    /**
     * Null until enableScrollTop runs; while it is null, clickToTop does nothing.
     */
    private RefreshOnScrollListener refreshOnScrollListener;

    public void enableScrollTop() {
        // An invokeHeight of 0 selects the default threshold SCROLL_VERTICAL_MAX_HEIGHT of 100 px.
        enableScrollTop(null, 0);
    }

    public void enableScrollTop(BizCallback<Boolean> callback, int invokeHeight) {
        // Each call adds another listener, and the field keeps only the newest one, which is the
        // one clickToTop resets.
        refreshOnScrollListener = new RefreshOnScrollListener(invokeHeight, callback);
        mRecyclerView.addOnScrollListener(refreshOnScrollListener);
        ivRecyclerTop.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                clickToTop();

            }
        });
    }

    /**
     * Shows or hides the back-to-top image only when the summed scroll crosses heightOffset, and
     * reports each change to the optional callback.
     */
    private class RefreshOnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Holds the current visibility of the image, so setVisibility and the callback fire once
         * per change rather than on every scroll event.
         */
        boolean isShow = false;
        //scroll Y axis scroll distance accumulation
        int scrollYOffset = 0;
        int heightOffset;
        private int invokeHeight;
        private BizCallback<Boolean> callback;

        public RefreshOnScrollListener(int invokeHeight, BizCallback<Boolean> callback) {
            this.invokeHeight = invokeHeight;
            // For example, invokeHeight 0 gives a threshold of 100, while invokeHeight 300 gives
            // 300.
            this.heightOffset = invokeHeight == 0 ? SCROLL_VERTICAL_MAX_HEIGHT : invokeHeight;
            this.callback = callback;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            // CLICK_TOP comes only from clickToTop and sets the sum back to the top.
            if (dy == CLICK_TOP) {
                scrollYOffset = 0;
            } else {
                // dy is positive when scrolling down. For example, dy 60 then 50 gives 110, which
                // exceeds 100, so the image shows and the callback gets true. A later dy of -20
                // gives 90, which hides it and sends false.
                scrollYOffset += dy;
            }

            // The comparison is strict, so a sum of exactly the threshold keeps the image hidden.
            if (scrollYOffset > heightOffset) {
                if (isShow) {
                    return;
                }
                isShow = true;
                ivRecyclerTop.setVisibility(VISIBLE);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            } else {
                if (!isShow) {
                    return;
                }
                isShow = false;
                ivRecyclerTop.setVisibility(GONE);
                if (callback != null) {
                    callback.onSuccess(false);
                }
            }
        }
    }

    /**
     * Threshold in pixels used when enableScrollTop gets an invokeHeight of 0.
     */
    public final static int SCROLL_VERTICAL_MAX_HEIGHT = 100;
    private final static int CLICK_TOP = -10000;

    public void clickToTop() {
        if (refreshOnScrollListener == null) {
            return;
        }
        // Jumps to the first item, then calls onScrolled by hand with CLICK_TOP so the sum resets
        // to 0. That hides the image and sends false if it was shown.
        mRecyclerView.scrollToPosition(0);
        refreshOnScrollListener.onScrolled(mRecyclerView, 0, CLICK_TOP);
    }


    /**
     * The source-only retention lets lint check the arguments to doRefresh at compile time;
     * nothing is checked at run time.
     */
    @IntDef(value = {
            PULL_STATUS_FINISH,
            PULL_STATUS_FINISH_NO_LOADMORE,

            LOAD_MORE_STATUS_FINISH,


            LOAD_MORE_STATUS_FINISH_NO_LOADMORE,
            LOAD_MORE_STATUS_FINISH_NO_NETWORK,
            LOAD_MORE_STATUS_HAS_NO_DATA,


            PULL_STATUS_JUST,
            LOAD_MORE_STATUS_JUST,

            PULL_AND_MORE_BOTH_WITHOUT_DATA,

            ERROR_LOAD_FIRST,
            ERROR_LOAD_REFRESH,
            ERROR_LOAD_MORE,

            FIRST_LOAD_NO_DATA,
            LOAD_MORE_WITH_NO_MORE_DATA,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PullToRefreshStatus {
    }


}
