/*
 * Treats its inflated children as the content and lays an overlay over them, built in code with a
 * progress bar, a message and a retry button. The overlay is added on top in onFinishInflate, or
 * on the first setViewState if the view was not inflated. setViewState hides the content for any
 * state other than content and picks which parts of the overlay show. The retry button calls the
 * RefreshListener.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvitec.movie.commonres.R;

/**
 * Shows its content or, over it, a state: 0 content, 1 error, 2 empty, 3 loading. The error
 * state has a retry button that calls the refresh listener.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /**
     * Clickable, so taps on the overlay do not reach the content beneath it.
     */
    private final LinearLayout stateView;
    private final ProgressBar progressBar;
    private final TextView tvText;
    private final TextView tvRetry;
    private int viewState = VIEW_STATE_CONTENT;
    private RefreshListener refreshListener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setClickable(true);
        progressBar = new ProgressBar(context);
        stateView.addView(progressBar);
        tvText = new TextView(context);
        tvText.setGravity(Gravity.CENTER);
        stateView.addView(tvText);
        tvRetry = new TextView(context);
        tvRetry.setText(R.string.common_retry);
        tvRetry.setTextColor(getResources().getColor(R.color.color_main));
        tvRetry.setGravity(Gravity.CENTER);
        tvRetry.setOnClickListener(v -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
        stateView.addView(tvRetry);
        // Hidden until a state other than content is set.
        stateView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated children, so it is the last child and is drawn above them.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    public void setViewState(int state) {
        viewState = state;
        // A view built in code never runs onFinishInflate, so the overlay is added here on first
        // use; the parent check keeps it from being added twice.
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                // INVISIBLE rather than GONE, so the content keeps its space in the layout while
                // the overlay shows.
                child.setVisibility(state == VIEW_STATE_CONTENT ? VISIBLE : INVISIBLE);
            }
        }
        stateView.setVisibility(state == VIEW_STATE_CONTENT ? GONE : VISIBLE);
        progressBar.setVisibility(state == VIEW_STATE_LOADING ? VISIBLE : GONE);
        tvRetry.setVisibility(state == VIEW_STATE_ERROR ? VISIBLE : GONE);
        // Loading and empty get their own text; error, and any other number, get the load-failed
        // text. The content state sets that text too, but the overlay is hidden then.
        tvText.setText(state == VIEW_STATE_LOADING ? R.string.common_loading
                : state == VIEW_STATE_EMPTY ? R.string.common_empty : R.string.common_load_failed);
    }

    /**
     * The retry button reads this at tap time; null makes retry do nothing.
     */
    public void setRefershListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
