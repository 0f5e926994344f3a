/*
 * A LinearLayout whose background is one GradientDrawable held by its delegate. Each colour setter
 * stores its value, then re-applies the fill, a stroke one density unit wide, and the drawable.
 * The corners stay fixed at 8 dp.
 */
package com.dramenia.lib.widget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout with a rounded background whose colour and stroke the delegate sets. */
public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    /** Background colour, stroke colour and corner radius of a rounded view. */
    public static class RoundViewDelegate {
        private final LinearLayout view;
        private final GradientDrawable background = new GradientDrawable();
        /**
         * Both colours start at 0, which is transparent, so setting only one leaves the other
         * transparent.
         */
        private int backgroundColor;
        private int strokeColor;

        RoundViewDelegate(LinearLayout view) {
            this.view = view;
            // Corner radius is 8 dp in pixels, for example 24 px at density 3.
            background.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
        }

        public void setBackgroundColor(int color) {
            backgroundColor = color;
            apply();
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setStrokeColor(int color) {
            strokeColor = color;
            apply();
        }

        public int getStrokeColor() {
            return strokeColor;
        }

        private void apply() {
            background.setColor(backgroundColor);
            // The stroke width is the density cast to int, so 2.75 gives 2 px and a density below
            // 1 gives 0, meaning no stroke.
            background.setStroke((int) view.getResources().getDisplayMetrics().density, strokeColor);
            // The same drawable is set each time, so the fill and stroke always show together.
            view.setBackground(background);
        }
    }
}
