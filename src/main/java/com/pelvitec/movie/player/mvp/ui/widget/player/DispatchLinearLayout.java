package com.pelvitec.movie.player.mvp.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The player's container on the main screen. It remembers whether a finger is down on it, so
 * that the page manager does not turn the screen while the user drags the player.
 */
public class DispatchLinearLayout extends LinearLayout {
    private boolean touching;

    public DispatchLinearLayout(Context context) {
        super(context);
    }

    public DispatchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The player's page added to it fills it: the whole screen at normal size, only the player as
     * the small window.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public boolean isTouch() {
        return touching;
    }
}
