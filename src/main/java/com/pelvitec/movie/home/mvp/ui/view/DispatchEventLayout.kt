/*
 * A NestedScrollView that decides for each gesture whether its parent may take the touches. A down
 * event blocks parent interception and records the start point. Each move compares total
 * horizontal and vertical travel and keeps blocking only while this view can still scroll in the
 * dominant direction. An up or cancel event releases the block, and events always continue through
 * the normal dispatch.
 */
package com.pelvitec.movie.home.mvp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class DispatchEventLayout(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    companion object

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Walks up the parent chain to the nearest ViewPager2 ancestor, or null when there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = if (parent is View) parent as View else null
            while (v != null && v !is ViewPager2) {
                v = if (v.parent is View) v.parent as View else null
            }
            return if (v is ViewPager2) v else null
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x.toInt() - initialX
                val dy = ev.y.toInt() - initialY
                if (abs(dx) > abs(dy)) {
                    // A left swipe with dx -30 and dy 10 asks canScrollHorizontally(30); a
                    // NestedScrollView normally answers false, so the parent may take the swipe.
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally((-dx).toInt()))
                } else {
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically((-dy).toInt()))
                }
            }
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
