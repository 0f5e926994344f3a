/*
 * Replaces the base banner's indicator with a ProgressIndicator2 placed at the bottom centre, 8dp
 * above the edge. It hides the base indicator while keeping the caller's style, and tells the bars
 * about each selected page.
 */
package com.ms.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ms.banner.indicator.ProgressIndicator2;

/**
 * A banner whose indicator is a row of bars, the current one filling up over the time until the
 * next page.
 */
public class BannerProgress extends Banner {
    private final ProgressIndicator2 progressIndicator;

    public BannerProgress(Context context) {
        this(context, null);
    }

    public BannerProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressIndicator = new ProgressIndicator2(context);
        progressIndicator.setIndicatorConfig(dp(6), dp(18), dp(4), Color.WHITE, 0x80FFFFFF);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(progressIndicator, params);
    }

    @Override
    protected void setUpIndicator(int count) {
        int style = bannerStyle;
        // The style is set to NOT_INDICATOR only for the base call, so that call hides the title,
        // dots and number. It is restored afterwards, so the stored style stays as the caller set
        // it.
        bannerStyle = BannerConfig.NOT_INDICATOR;
        super.setUpIndicator(count);
        bannerStyle = style;
        progressIndicator.setPageCount(count);
        // With one page or none the bars are hidden, as the base banner does with its dots.
        progressIndicator.setVisibility(count > 1 ? VISIBLE : GONE);
    }

    @Override
    protected void selectIndicator(int position) {
        super.selectIndicator(position);
        // Passes the banner's delay in milliseconds as the time for the current bar.
        progressIndicator.onPageSelected(position, delayTime, null);
    }
}
