/*
 * Makes one rounded TextView per item in setLabels, keeps the items in a list that runs parallel
 * to the children, and lays the views out left to right in rows that wrap at the available width.
 * onMeasure decides the rows. It also sets every child past maxLine rows to GONE and sums the
 * heights of the rows still shown. onLayout then applies the same wrap rule to the children that
 * are still visible and places them. A tap on a tag looks up its item by the position fixed when
 * the tag was made and passes both to the current listener.
 */
package com.pelvitec.movie.commonres.widget.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in wrapping rows, at most maxLine rows (the rest are not shown). Each tag shows
 * its item's text (or the text a provider gives for it); a tap reports the tag, its item and its
 * position.
 */
public class TagView extends ViewGroup {

    /**
     * Spacing in pixels, taken from 8dp; it separates tags and rows and also sizes each tag's
     * padding and corners.
     */
    private final int gap;
    /**
     * Number of rows kept; Integer.MAX_VALUE means no limit.
     */
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Items in child order: index i belongs to child i, and the click handlers depend on that.
     */
    private final List<Object> items = new ArrayList<>();
    private OnLabelClickListener listener;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        // requestLayout reruns onMeasure, which is where children past the limit are hidden or
        // shown again.
        requestLayout();
    }

    public <T> void setLabels(List<T> labels) {
        // The default text is String.valueOf of the item, so a null item shows "null".
        setLabels(labels, (label, position, data) -> String.valueOf(data));
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old views and items are dropped first, so a null list leaves the view empty.
        removeAllViews();
        items.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setText(provider.getLabelText(label, i, data));
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.text_33));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            // At density 2 the gap is 16px, so each tag gets 24px padding left and right and 8px
            // top and bottom, and the corner radius below is 32px.
            label.setPadding(gap + gap / 2, gap / 2, gap + gap / 2, gap / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ContextCompat.getColor(getContext(), R.color.bg_color));
            bg.setCornerRadius(gap * 2);
            label.setBackground(bg);
            final int position = i;
            label.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener is read at tap time, so setting it after setLabels still takes
                    // effect.
                    listener.onLabelClick((TextView) v, items.get(position), position);
                }
            });
            items.add(data);
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row width excludes padding; with an UNSPECIFIED width it becomes MAX_VALUE and rows
        // never wrap.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int lines = 1;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps at least one tag on every row, even a tag wider than the row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                // Only rows within maxLine add height, each adding its own height plus the gap
                // below it.
                if (lines <= maxLine) {
                    height += lineHeight + gap;
                }
                lines++;
                x = 0;
                lineHeight = 0;
            }
            // Visibility is set during measuring so that onLayout skips the children beyond
            // maxLine rows.
            child.setVisibility(lines > maxLine ? GONE : VISIBLE);
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // With maxLine 2 and three rows, the two wraps add h1+gap and h2+gap, lines ends at 3, and
        // the trailing gap is removed, giving h1+gap+h2; with maxLine 0 every tag is GONE and the
        // height clamps to 0.
        if (lines <= maxLine) {
            height += lineHeight;
        } else {
            height -= gap;
        }
        // The width asks for the whole available row width, not the widest row; MAX_VALUE/2 keeps
        // the padding sum from overflowing in the UNSPECIFIED case.
        setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight() + Math.min(maxWidth, Integer.MAX_VALUE / 2), widthMeasureSpec),
                resolveSize(getPaddingTop() + getPaddingBottom() + Math.max(height, 0), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the actual bounds, so rows match the measure pass when the bar gets
        // the width it measured for.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Same wrap rule as onMeasure, shifted by the left padding.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > getPaddingLeft() + maxWidth) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /** The text a tag shows for its item. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener<T> {
        void onLabelClick(TextView label, T data, int position);
    }
}
