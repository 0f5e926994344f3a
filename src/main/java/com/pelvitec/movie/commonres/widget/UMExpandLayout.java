/*
 * Collapses and expands a RelativeLayout by animating its layout height between 0 and a remembered
 * full height. The full height is captured from the view's measured height, either in a posted
 * runnable after the first layout pass or when expand or collapse is first called. Each expand or
 * collapse sets the target state and then runs animateToggle, which sets the height frame by frame
 * and reports the final state to an optional StateChangeListener.
 */
package com.pelvitec.movie.commonres.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Describe:
 * 增强的ExpandableLayout
 *
 *
 */
public class UMExpandLayout extends RelativeLayout {
    private View layoutView;

    /**
     * Full expanded height in pixels; 0 until measured, and values of 0 or less are treated as not
     * yet known.
     */
    private int viewHeight;
    /**
     * Starts true, so the layout is expanded unless initExpand(false) or collapse is called.
     */
    private boolean isExpand;
    private long animationDuration;
    private StateChangeListener stateChangeListener;

    public UMExpandLayout(Context context) {
        this(context, null);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UMExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setStateChangeListener(StateChangeListener layoutExpandListener) {
        this.stateChangeListener = layoutExpandListener;
    }

    private void initView() {
        layoutView = this;
        isExpand = true;
        // Default total time in milliseconds, split between waiting and animating in
        // animateToggle.
        animationDuration = 300;
        setViewDimensions();
    }

    public void initExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            // A value of 10 gives a 5 ms delay and a 5 ms animation, so the view drops to height 0
            // almost at once; viewHeight may still be 0 here if the posted measurement has not run
            // yet.
            animateToggle(10);
        }
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    private void setViewDimensions() {
        // Posting defers the read until after layout, when getMeasuredHeight has a real value. An
        // already known height is not overwritten.
        layoutView.post(new Runnable() {
            @Override
            public void run() {
                if (viewHeight <= 0) {
                    viewHeight = layoutView.getMeasuredHeight();
                }
            }
        });
    }

    public static void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * Direction comes from isExpand, so callers must set the target state before calling. Example:
     * with viewHeight 400 and 300 ms, the view waits 150 ms and then goes from 400 to 0 over 150
     * ms when collapsing.
     */
    private void animateToggle(long startDelay) {
        ValueAnimator animator;
        if (isExpand) {
            animator = ValueAnimator.ofFloat(0, viewHeight);
        } else {
            animator = ValueAnimator.ofFloat(viewHeight, 0);
        }
        // half of the time is spent waiting, the other half animating
        animator.setDuration(startDelay / 2);
        animator.setStartDelay(startDelay / 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setViewHeight(layoutView, (int) value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Reports isExpand as it is when the animation ends, which could differ from the
                // start if another toggle ran in between.
                if (stateChangeListener != null)
                    stateChangeListener.onStateChange(isExpand);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void collapse() {
        // Measures on demand in case the posted measurement has not run yet.
        if (viewHeight <= 0) {
            viewHeight = layoutView.getMeasuredHeight();
        }
        isExpand = false;
        animateToggle(animationDuration);
    }

    public void expand() {
        if (viewHeight <= 0) {
            viewHeight = layoutView.getMeasuredHeight();
        }
        isExpand = true;
        animateToggle(animationDuration);
    }

    public void toggleExpand() {
        if (isExpand) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Unlike setViewDimensions, this replaces an existing height, but only with a positive
     * measurement, so it can pick up content that grew or shrank.
     */
    public void reSetViewDimensions() {
        layoutView.post(new Runnable() {
            @Override
            public void run() {
                if (layoutView.getMeasuredHeight() > 0) {
                    viewHeight = layoutView.getMeasuredHeight();
                }
                Log.e("viewHeight", "viewHeight:" + viewHeight);
            }
        });
    }

    public interface StateChangeListener {
        void onStateChange(boolean isExpand);
    }
}
