package com.pelvitec.movie.commonres.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The user's promotion level: a bar filled to the invited count out of the count the next level
 * needs, and the two numbers; a new value runs up to its place.
 */
public class PromotionLevelPanelView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView tvValue;
    private ValueAnimator animator;

    public PromotionLevelPanelView(Context context) {
        this(context, null);
    }

    public PromotionLevelPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvValue = new TextView(context);
        tvValue.setGravity(Gravity.END);
        addView(tvValue);
    }

    public void setCreditValueWithAnim(int value, int total) {
        if (animator != null) {
            animator.cancel();
        }
        progressBar.setMax(Math.max(total, 1));
        tvValue.setText(value + "/" + total);
        animator = ValueAnimator.ofInt(0, Math.max(0, Math.min(value, total)));
        animator.setDuration(600);
        animator.addUpdateListener(a -> progressBar.setProgress((int) a.getAnimatedValue()));
        animator.start();
    }
}
