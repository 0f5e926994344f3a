package com.pelvitec.movie.commonres.utils

import android.content.Context
import com.jess.arms.integration.AppManager

/**
 * Whether to buy a paid video at once, without the payment dialog: off (the dialog asks) until the
 * user ticks it there or in the settings, kept across starts.
 */
object VideoBuyTipsManager {

    private const val PREFS = "video_buy_tips"
    private const val KEY = "show_tips"

    private fun prefs() = AppManager.getAppManager().app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getVideoBuyTips(): Boolean = prefs().getBoolean(KEY, false)

    fun setVideoBuyTips(show: Boolean) {
        prefs().edit().putBoolean(KEY, show).apply()
    }
}
