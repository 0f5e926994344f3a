/*
 * A centered text tab with two fixed looks: selectedStyle sets 18sp bold text in the selected
 * color, and defaultStyle sets 15sp regular text in the normal color. Callers switch between the
 * looks as the selection moves, because the view keeps no selected flag of its own.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.lvideo.R;

/**
 * The title of a tab of the short-video page: larger and bold when selected.
 */
public class LVideoTabView extends AppCompatTextView {

    public LVideoTabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Every new tab starts in the unselected look.
        defaultStyle();
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void selectedStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(ContextCompat.getColor(getContext(), R.color.lvideo_tab_selected));
    }

    public void defaultStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTypeface(Typeface.DEFAULT);
        setTextColor(ContextCompat.getColor(getContext(), R.color.lvideo_tab_normal));
    }
}
