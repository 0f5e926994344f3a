// Stand-in for FlycoRoundView (com.flyco.roundview.RoundViewDelegate), not served: draws a round view's
// background: a fill colour or a two-colour gradient, a corner radius and a stroke, read from the view's
// rv_* attributes (res/values/stubs_attrs.xml) or a style, and changeable from code.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class RoundViewDelegate {

    /** The attributes read, by name; looked up at run time in the app's resources. */
    private static final String[] ATTRS = {
            "rv_backgroundColor", "rv_cornerRadius", "rv_strokeWidth", "rv_strokeColor", "rv_isRadiusHalfHeight",
            "rv_gradientStartColor", "rv_gradientEndColor", "rv_gradientOrientation"};

    private final View view;
    private final Context context;
    private int backgroundColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;
    private int[] gradientColors;
    private int gradientOrientation;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        read(attrs, 0, false);
    }

    /** Reads the rv_* values of the attribute set, or of the style. */
    private void read(AttributeSet attrs, int styleRes, boolean fromStyle) {
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray ta = !fromStyle ? context.obtainStyledAttributes(attrs, sorted)
                : context.obtainStyledAttributes(styleRes, sorted);
        int[] index = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            index[i] = ids[i] == 0 ? -1 : Arrays.binarySearch(sorted, ids[i]);
        }
        try {
            if (index[0] >= 0 && ta.hasValue(index[0])) backgroundColor = ta.getColor(index[0], 0);
            if (index[1] >= 0 && ta.hasValue(index[1])) cornerRadius = ta.getDimensionPixelSize(index[1], 0);
            if (index[2] >= 0 && ta.hasValue(index[2])) strokeWidth = ta.getDimensionPixelSize(index[2], 0);
            if (index[3] >= 0 && ta.hasValue(index[3])) strokeColor = ta.getColor(index[3], 0);
            if (index[4] >= 0 && ta.hasValue(index[4])) isRadiusHalfHeight = ta.getBoolean(index[4], false);
            if (index[5] >= 0 && index[6] >= 0 && ta.hasValue(index[5]) && ta.hasValue(index[6])) {
                gradientColors = new int[]{ta.getColor(index[5], 0), ta.getColor(index[6], 0)};
            }
            if (index[7] >= 0 && ta.hasValue(index[7])) gradientOrientation = ta.getInt(index[7], 0);
        } finally {
            ta.recycle();
        }
    }

    /** Takes the rv_* values that a style gives, keeping the others, and redraws. */
    public void changeStyle(int styleRes) {
        gradientColors = null;
        read(null, styleRes, true);
        setBgSelector();
    }

    /** Fills with the gradient a style gives (rv_gradientStartColor to rv_gradientEndColor). */
    public void setGradient(int styleRes) {
        changeStyle(styleRes);
    }

    /** Fills with a left-to-right gradient between two colours. */
    public void setGradient(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        gradientOrientation = 0;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Fills with a plain colour, dropping any gradient. */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.gradientColors = null;
        setBgSelector();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** The corner radius in pixels. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    /** The stroke width in pixels. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    /** Sets the view's background to the drawable these values describe. */
    public void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null) {
            drawable.setOrientation(gradientOrientation == 1
                    ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(backgroundColor);
        }
        float radius = isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius;
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
