/*
 * A small centred 10dp label. Its background is one GradientDrawable owned by the view, rounded by
 * the same 4dp used as side padding. The setters recolour that drawable or the text.
 */
package com.pelvitec.movie.commonres.widget.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small corner label of a poster card: a text on a rounded coloured background.
 */
public class LabelView extends AppCompatTextView {

    /**
     * Created once per view, so every colour change goes to this same instance.
     */
    private final GradientDrawable background = new GradientDrawable();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // 4dp in pixels, for example 8 at density 2.0; it serves as both the horizontal padding
        // and the corner radius.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        background.setCornerRadius(pad);
        setBackground(background);
    }

    public void setTextContent(String text) {
        setText(text);
    }

    /** color is an ARGB value. */
    public void setLabelBackGroundColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    /** color is an ARGB value. */
    public void setContentColor(int color) {
        setTextColor(color);
    }
}
