package com.pelvitec.movie.commonservice.app.bean;

import android.view.MotionEvent;

/**
 * Receives the touch events the main activity dispatches; true when it consumed the event.
 */
public interface DispatchOnTouchListener {

    boolean onTouch(MotionEvent event);
}
