/*
 * Turns touch sequences into drag callbacks and takes the gesture from its children once the
 * finger moves past the touch slop on either axis. onInterceptTouchEvent sees events on their way
 * to children: it records the down point, reports a start, and on the first move past slop returns
 * true so later events come to onTouchEvent. onTouchEvent also handles gestures no child claimed.
 * The two methods share the down point and the isDragging flag. onDragStart can fire more than
 * once per gesture, at the down point and again where the slop is crossed.
 */
package com.pelvitec.movie.mvp.ui.activity.share

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A FrameLayout that reports drag gestures to an [OnDragListener] and
 * intercepts the touch stream from its children once movement exceeds the touch slop.
 */
class DragFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnDragListener {
        fun onDragStart(rawX: Float, rawY: Float)   // triggered on ACTION_DOWN and when a drag begins
        fun onDragging(rawX: Float, rawY: Float)    // triggered on ACTION_MOVE after slop
        fun onDragEnd(wasDragging: Boolean)         // triggered on ACTION_UP/CANCEL
    }

    /**
     * Slop is in pixels and checked per axis, not as a distance: with a slop of 8, a move of dx 5
     * and dy 9 counts as moved.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isDragging = false
    private var downRawX = 0f
    private var downRawY = 0f

    var dragListener: OnDragListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                downRawX = ev.rawX
                downRawY = ev.rawY
                dragListener?.onDragStart(ev.rawX, ev.rawY)
                // Don't intercept here; allow children to see DOWN first.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = kotlin.math.abs(ev.rawX - downRawX)
                val dy = kotlin.math.abs(ev.rawY - downRawY)
                val moved = (dx > touchSlop || dy > touchSlop)
                if (!isDragging && moved) {
                    // Become the drag interceptor; children will receive ACTION_CANCEL.
                    isDragging = true
                    // The framework turns this event into a cancel for the children and does not
                    // pass it to onTouchEvent, so the first onDragging comes with the next move.
                    return true
                }
            }
        }
        // After interception this stays true, so up and cancel are also routed to onTouchEvent.
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                isDragging = false
                dragListener?.onDragStart(event.rawX, event.rawY)
                // Returning true on down claims the gesture, so its moves and its up arrive here
                // when no child took it.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = kotlin.math.abs(event.rawX - downRawX)
                val dy = kotlin.math.abs(event.rawY - downRawY)
                if (!isDragging && (dx > touchSlop || dy > touchSlop)) {
                    isDragging = true
                    dragListener?.onDragStart(event.rawX, event.rawY)
                }
                if (isDragging) {
                    dragListener?.onDragging(event.rawX, event.rawY)
                }
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Lets the listener tell a tap (false) from a finished drag (true).
                val wasDragging = isDragging
                isDragging = false
                dragListener?.onDragEnd(wasDragging)
                return true
            }
        }
        // Other actions, such as a second pointer going down, fall through to the FrameLayout
        // handling.
        return super.onTouchEvent(event)
    }
}
