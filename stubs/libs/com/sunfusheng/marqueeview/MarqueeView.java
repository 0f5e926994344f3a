// Stand-in for MarqueeView (com.sunfusheng.marqueeview.MarqueeView), not served: shows the items of a list one
// line at a time, turning to the next every few seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    private int textColor = 0xFF000000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(textColor);
        }
    }

    /** Shows the items, turning through them while there is more than one. */
    public void startWithList(List<T> items) {
        stopFlipping();
        removeAllViews();
        for (T item : items) {
            TextView line = new TextView(getContext());
            line.setText(String.valueOf(item));
            line.setTextColor(textColor);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            addView(line);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }
}
