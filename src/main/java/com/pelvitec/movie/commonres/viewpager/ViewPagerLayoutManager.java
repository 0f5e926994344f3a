/*
 * Records the sign of each scroll step and, after a fling settles, asks the snap helper which
 * child fills the screen. A page is announced only when its position differs from the last one
 * announced. A child-attach listener reports the first layout once and reports each page whose
 * view leaves the window. That listener is added on attach and removed on detach. A data reset
 * clears the last position, so the first page is reported again.
 */
package com.pelvitec.movie.commonres.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Full-screen paging of a list, one item a page (like a video feed): a fling snaps to one page,
 * and the listener hears when a page is selected and when the one before is released.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * Delta of the latest scroll step; its sign gives the direction reported to onPageRelease.
     */
    private int drift;
    /**
     * -1 means no page has been reported since attach or since the last data reset.
     */
    private int lastSelected = -1;
    private RecyclerView.OnChildAttachStateChangeListener childListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // SnapHelper.attachToRecyclerView throws when a different fling listener is already set,
        // so the snap helper is attached only when none is present.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        childListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // This fires only while no page has been reported and the first child has just
                // attached; setting 0 stops it from firing again until onItemsChanged resets the
                // value.
                if (listener != null && getChildCount() == 1 && lastSelected < 0) {
                    lastSelected = 0;
                    listener.onInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    // A drift of 0 or more means the last step scrolled toward later items, or did
                    // not scroll at all. In a vertical list, swiping up gives a positive dy.
                    listener.onPageRelease(drift >= 0, getPosition(child));
                }
            }
        };
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // The listener is removed on detach so that a later attach does not add a second one.
        if (childListener != null) {
            view.removeOnChildAttachStateChangeListener(childListener);
            childListener = null;
        }
    }

    /** The data was set anew (the list's first page loaded again): the page laid out next is set up again. */
    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        lastSelected = -1;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Pages are picked only when scrolling is idle, after the snap has settled. A swipe that
        // snaps back to the same page reports nothing, because of the check against lastSelected.
        if (state == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null) {
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                if (listener != null && position != lastSelected) {
                    lastSelected = position;
                    // For example, with 5 items, snapping to position 4 reports isBottom true.
                    listener.onPageSelected(position, position == getItemCount() - 1);
                }
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
