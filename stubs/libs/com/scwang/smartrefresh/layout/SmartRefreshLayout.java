// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served: a layout
// around one content view; pulling the content down past the header calls the refresh listener, pulling it up
// past the footer at the end of the content calls the load-more listener, and finish* puts the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private int mState = IDLE;
    private final int mTouchSlop;
    private final int mDefaultSpace;
    private float mDownY;
    private boolean mDragging;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultSpace = (int) (60 * context.getResources().getDisplayMetrics().density);
        // Both defaults are plain text labels in this stub. The library, when no default creator
        // is set, uses an animated radar header and a ball-pulse footer.
        setRefreshHeader(new StateLabel(context, "Pull down to refresh"));
        setRefreshFooter(new StateLabel(context, "Pull up to load more"));
    }

    /** The default header and footer: a line of text telling the state. */
    private static class StateLabel extends TextView implements RefreshHeader, RefreshFooter {
        StateLabel(Context context, String text) {
            super(context);
            setText(text);
            setGravity(Gravity.CENTER);
        }

        @Override
        public View getView() {
            return this;
        }
    }

    // ---- header and footer ----

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mDefaultSpace, Gravity.TOP));
        moveTo(mOffset);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mDefaultSpace, Gravity.BOTTOM));
        moveTo(mOffset);
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    // ---- settings and listeners ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns loading more on, unless setEnableLoadMore has been called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---- finishing ----

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            // Snaps the content back at once, as every moveTo call here does. The library animates
            // the content back to rest instead.
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            moveTo(0);
        }
        return this;
    }

    /** Finishes loading and stops further loading until resetNoMoreData. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        // Only the built-in label changes here. The library instead passes the state to any footer
        // through RefreshFooter.setNoMoreData, which this stub's footer interface does not
        // declare.
        setLabel(mRefreshFooter, "No more data");
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        setLabel(mRefreshFooter, "Pull up to load more");
        return this;
    }

    private static void setLabel(Object part, String text) {
        if (part instanceof StateLabel) {
            ((StateLabel) part).setText(text);
        }
    }

    // ---- pulling ----

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    /** Whether the content, or a scrolling view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE && !mDragging) {
                    float dy = ev.getY() - mDownY;
                    View content = getContentView();
                    if (dy > mTouchSlop && mEnableRefresh && !canScroll(content, -1)) {
                        mDragging = true;
                    } else if (dy < -mTouchSlop && canLoadMore() && !canScroll(content, 1)) {
                        mDragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return mState == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (mState != IDLE) {
                    return false;
                }
                // The pull is half the finger's travel, with no limit. The library damps the pull
                // harder past the header or footer height and caps it at a multiple of that
                // height.
                float offset = (event.getY() - mDownY) / 2;
                if (offset > 0 && !mEnableRefresh || offset < 0 && !canLoadMore()) {
                    offset = 0;
                }
                mDragging = true;
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                release();
                return true;
            default:
                return mDragging;
        }
    }

    /**
     * Loading more starts only from a released pull here. By default the library also starts it on
     * its own when the content is scrolled to its end.
     */
    private void release() {
        int headerSpace = space(mRefreshHeader.getView());
        int footerSpace = space(mRefreshFooter.getView());
        if (mOffset >= headerSpace && mEnableRefresh) {
            mState = REFRESHING;
            moveTo(headerSpace);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (mOffset <= -footerSpace && canLoadMore()) {
            mState = LOADING;
            moveTo(-footerSpace);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        } else {
            moveTo(0);
        }
    }

    private int space(View part) {
        return part.getHeight() > 0 ? part.getHeight() : mDefaultSpace;
    }

    /** Moves the content by offset, with the header above it and the footer below it. */
    private void moveTo(float offset) {
        mOffset = offset;
        if (mRefreshHeader == null || mRefreshFooter == null) {
            return;
        }
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        View header = mRefreshHeader.getView();
        View footer = mRefreshFooter.getView();
        header.setTranslationY(offset - space(header));
        footer.setTranslationY(offset + space(footer));
    }
}
