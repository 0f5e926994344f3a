package com.pelvitec.movie.commonres.utils

import android.content.Context
import android.content.res.Resources

/**
 * Screen size helpers.
 */
object DisplayUtil {

    /** Long side to short side above which a screen counts as a tall full-view screen (18:9 and up). */
    private const val FULL_SCREEN_RATIO = 1.86f

    /** dp in pixels on this screen. */
    @JvmStatic
    fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** Whether the phone has a tall full-view screen. */
    @JvmStatic
    fun isFullScreen(context: Context?): Boolean {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        val long = maxOf(metrics.widthPixels, metrics.heightPixels).toFloat()
        val short = minOf(metrics.widthPixels, metrics.heightPixels).toFloat()
        return short > 0 && long / short > FULL_SCREEN_RATIO
    }
}
