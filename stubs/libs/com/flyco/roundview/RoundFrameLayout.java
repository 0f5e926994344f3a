// Stand-in for FlycoRoundView (com.flyco.roundview.RoundFrameLayout), not served: a FrameLayout whose background
// RoundViewDelegate draws with a colour or gradient, corner radius and stroke.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    /** Fills the rounded background with a colour. */
    public void setCornerBackgroundColor(int color) {
        delegate.setBackgroundColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.setBgSelector();
    }
}
