/*
 * Builds the home tab bar in code as one horizontal row: a hidden page icon, the plate tabs
 * stretched over the free width, then the icon buttons, then a channel button carrying a red
 * point. Each button forwards its tap to the ClickTabListener given to setClickTabListener, and
 * taps before a listener is set do nothing. The show methods only toggle visibility. The tabs
 * themselves are reached through getSmartTabLayout, and nothing here calls onTabChange.
 */
package com.pelvitec.movie.commonres.widget.avtab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;

/**
 * Home tab bar: an optional page icon on the left, the plate tabs, and buttons for search,
 * filter, downloads, history, upload scan and the channel editor (with a point when there are
 * new channels). Button taps go to the {@link ClickTabListener}.
 */
public class MovieTabLayout extends LinearLayout {

    private final ImageView ivPage;
    private final SmartTabLayout smartTabLayout;
    private final ImageView ivSearch;
    private final ImageView ivFilter;
    private final ImageView ivDownload;
    private final ImageView ivHistory;
    private final ImageView ivScan;
    private final View newPoint;
    /**
     * Null until setClickTabListener; every tap handler checks it before calling.
     */
    private ClickTabListener clickTabListener;

    public MovieTabLayout(Context context) {
        this(context, null);
    }

    public MovieTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The back arrow is a first image only; showPageIcon replaces it and makes the icon
        // visible.
        ivPage = icon(R.mipmap.common_nav_back_black);
        ivPage.setVisibility(GONE);
        addView(ivPage);
        smartTabLayout = new SmartTabLayout(context);
        // Width 0 with weight 1 gives the tabs all the width the icons leave over.
        addView(smartTabLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // These lambdas call the listener without their own null check because button wraps each
        // one in a handler that runs it only when a listener is set.
        ivSearch = button(R.mipmap.common_nav_search_black, v -> clickTabListener.onSearchTabClick());
        ivFilter = button(R.mipmap.common_tab_filter, v -> clickTabListener.onFilterTabClick());
        ivDownload = button(R.mipmap.common_tab_download, v -> clickTabListener.onDownLoadTabClick());
        ivHistory = button(R.mipmap.common_tab_history, v -> clickTabListener.onHistoryTabClick());
        ivScan = button(R.mipmap.common_tab_scan, v -> clickTabListener.onScanTabClick());
        // Only search starts visible; the others stay hidden until showFilter, showDownHistory and
        // showScan turn them on.
        ivFilter.setVisibility(GONE);
        ivDownload.setVisibility(GONE);
        ivHistory.setVisibility(GONE);
        ivScan.setVisibility(GONE);
        // The channel icon and its point share a FrameLayout so the point can sit on the icon's
        // top-end corner; the frame, not the icon, takes the tap.
        FrameLayout channel = new FrameLayout(context);
        ImageView ivChannel = icon(R.mipmap.common_tab_channel);
        channel.addView(ivChannel);
        newPoint = new View(context);
        newPoint.setBackgroundColor(getResources().getColor(R.color.red_point));
        newPoint.setVisibility(GONE);
        // The point is a 6dp square; for example, at density 2.0 that is 12 pixels.
        int dot = dp(6);
        channel.addView(newPoint, new FrameLayout.LayoutParams(dot, dot, Gravity.TOP | Gravity.END));
        channel.setOnClickListener(v -> {
            if (clickTabListener != null) {
                clickTabListener.onChannelClick();
            }
        });
        addView(channel);
    }

    /**
     * Converts dp to pixels and truncates the fraction; for example, 6dp at density 1.5 gives 9.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private ImageView icon(int resId) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(resId);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        // Every icon is a 40dp square with its image centred and unscaled.
        iv.setLayoutParams(new LayoutParams(dp(40), dp(40)));
        return iv;
    }

    /**
     * Adds the icon to the row at once, so the order of button calls in the constructor is the
     * left-to-right order of the buttons.
     */
    private ImageView button(int resId, OnClickListener onClick) {
        ImageView iv = icon(resId);
        iv.setOnClickListener(v -> {
            if (clickTabListener != null) {
                onClick.onClick(v);
            }
        });
        addView(iv);
        return iv;
    }

    public SmartTabLayout getSmartTabLayout() {
        return smartTabLayout;
    }

    public void setClickTabListener(ClickTabListener listener) {
        clickTabListener = listener;
    }

    public void showFilter(boolean show) {
        ivFilter.setVisibility(show ? VISIBLE : GONE);
    }

    /** Download and history buttons. */
    public void showDownHistory(boolean show) {
        ivDownload.setVisibility(show ? VISIBLE : GONE);
        ivHistory.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScan(boolean show) {
        ivScan.setVisibility(show ? VISIBLE : GONE);
    }

    /** The point on the channel button that tells of new channels. */
    public void showNew(boolean show) {
        newPoint.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the page icon on the left with its tap action. */
    public void showPageIcon(int resId, OnClickListener listener) {
        ivPage.setImageResource(resId);
        ivPage.setOnClickListener(listener);
        ivPage.setVisibility(VISIBLE);
    }
}
