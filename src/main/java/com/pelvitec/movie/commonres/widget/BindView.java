/*
 * Builds one horizontal row in code with two text views: a dark name on the left and a grey value
 * on the right, both set from outside. The row pads 12dp on all sides and centres its children
 * vertically.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

/**
 * A bound account shown as one row: the account's name on the left, the (masked) number on the
 * right.
 */
public class BindView extends LinearLayout {

    private final TextView tvName;
    private final TextView tvText;

    public BindView(Context context) {
        this(context, null);
    }

    public BindView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12dp to pixels for the current display density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        tvName = new TextView(context);
        tvName.setTextColor(ContextCompat.getColor(context, R.color.text_33));
        // With a width of 0 and a weight of 1, the name takes all the space the value leaves,
        // which pushes the value to the right edge.
        addView(tvName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvText = new TextView(context);
        tvText.setTextColor(ContextCompat.getColor(context, R.color.text_99));
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextName(String name) {
        tvName.setText(name);
    }

    public void setText(String text) {
        tvText.setText(text);
    }
}
