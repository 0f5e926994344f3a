package com.pelvitec.movie.cachemovie.mvp.ui.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row that slides left to uncover what lies under it: the first child is the bottom view (e.g.
 * a delete button, at the right edge), the last child the surface. A drag moves the surface by
 * at most the bottom view's width; on release it snaps open past half of that width, else
 * closed. close() snaps it back; with swiping off it stays where it is.
 */
public class SwipeLayout extends FrameLayout {

    private boolean swipeEnabled = true;
    private final int touchSlop;
    private float downX, downY;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void close() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(0);
        }
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getDragRange() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getDragRange() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = getSurfaceView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getDragRange() == 0) {
            return super.onTouchEvent(ev);
        }
        View surface = getSurfaceView();
        int range = getDragRange();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = Math.max(-range, Math.min(0, startOffset + ev.getX() - downX));
                surface.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                surface.setTranslationX(surface.getTranslationX() < -range / 2f ? -range : 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
