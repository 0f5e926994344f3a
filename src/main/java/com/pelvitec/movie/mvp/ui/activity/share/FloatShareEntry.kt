/*
 * A fixed-size handle made of a single arrow image, 20 by 88 dp. Its size is exposed in pixels so
 * callers can build layout params before it is measured, and setSide mirrors the arrow.
 */
package com.pelvitec.movie.mvp.ui.activity.share

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelvitec.movie.R

class FloatShareEntry @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val iconView: ImageView
    private val iconW = dp(20f)
    private val iconH = dp(88f)
    init {
        // 仅图标：强制尺寸与图标一致
        iconView = ImageView(context).apply {
            setImageResource(R.mipmap.share_arrow)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        addView(iconView, LayoutParams(iconW, iconH))
    }
    fun setSide(isRight: Boolean) {
        // Right keeps the image as it is; left mirrors it horizontally.
        iconView.scaleX = if (isRight) 1f else -1f
    }

    fun ballWidth(): Int = iconW
    fun ballHeight(): Int = iconH

    /**
     * Converts dp to pixels, truncating the result.
     */
    private fun dp(v: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics
    ).toInt()
}
