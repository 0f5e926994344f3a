/*
 * Footer view for a SmartRefreshLayout list: a centred line of text, by default the loading-more
 * string. setText replaces the text and setFooterBG sets the background.
 */
package com.pelvitec.movie.commonres.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvitec.movie.commonres.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Footer line of a pulled list ("loading more"), with a background colour the list may set.
 */
public class HLWFooter extends LinearLayout implements RefreshFooter {

    private final TextView tvText;

    public HLWFooter(Context context) {
        this(context, null);
    }

    public HLWFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        tvText = new TextView(context);
        tvText.setText(R.string.common_loading_more);
        addView(tvText);
    }

    /** color is a colour resource id. */
    public void setFooterBG(int color) {
        // The id is resolved to an ARGB value before it is applied.
        setBackgroundColor(getContext().getResources().getColor(color));
    }

    public void setText(CharSequence text) {
        tvText.setText(text);
    }

    @Override
    public View getView() {
        return this;
    }
}
