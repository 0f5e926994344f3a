/*
 * Applies the same touch arbitration as DispatchEventLayout to a RecyclerView: while the list can
 * still scroll in a gesture's dominant direction it keeps the touches, and once it reaches that
 * edge its parent may intercept.
 */
package com.pelvitec.movie.home.mvp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class DispatchEventRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var initialX = 0f
    private var initialY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x.toInt() - initialX
            // Travel is measured from the down point, not from the previous move, so a gesture's
            // direction is judged on its total displacement.
            val dy = ev.y.toInt() - initialY
            if (abs(dx) > abs(dy)) {
                parent.requestDisallowInterceptTouchEvent(canScrollHorizontally((-dx).toInt()))
            } else {
                parent.requestDisallowInterceptTouchEvent(canScrollVertically((-dy).toInt()))
            }
        } else if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
            parent.requestDisallowInterceptTouchEvent(false)
        }

        return super.dispatchTouchEvent(ev)
    }
}
