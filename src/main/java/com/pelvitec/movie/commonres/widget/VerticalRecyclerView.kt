/*
 * A RecyclerView that decides on each touch whether its parent may intercept the gesture.
 * ACTION_DOWN records the start point and blocks the parent. Each ACTION_MOVE then lets the parent
 * take over only when this list can no longer scroll along the dominant axis.
 */
package com.pelvitec.movie.commonres.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class VerticalRecyclerView : RecyclerView {

    private var startX = 0
    private var startY = 0

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    /**
     * 滑动冲突处理
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                run {
                    startX = ev.x.toInt()
                    startY = ev.y.toInt()
                }
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                // Ties count as vertical.
                if (disX > disY){
                    // If the start is 100 and the finger is now at 60, the value passed is 40,
                    // which asks whether the content can still scroll toward its end.
                    parent.requestDisallowInterceptTouchEvent(this.canScrollHorizontally(startX - endX))
                }else {
                    parent.requestDisallowInterceptTouchEvent(this.canScrollVertically(startY - endY))
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
