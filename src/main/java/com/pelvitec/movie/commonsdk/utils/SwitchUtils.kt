package com.pelvitec.movie.commonsdk.utils

import com.common.use.util.Utils
import android.content.Context

/**
 * The offline feature switches ("1" upload, "2" short video, "3" download, ... "12" agent) that
 * the switch screen sets. A key never saved is on. Kept in the shared preferences "offline_switch".
 */
object SwitchUtils {

    private const val SP_NAME = "offline_switch"
    private const val KEY_COUNT = 12

    private val switches = HashMap<String, Boolean>()

    private fun prefs() = Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** Loads the saved switches. */
    @Synchronized
    fun initSwitch() {
        switches.clear()
        val prefs = prefs()
        for (i in 1..KEY_COUNT) {
            switches[i.toString()] = prefs.getBoolean(i.toString(), true)
        }
    }

    @Synchronized
    fun isKey(key: String): Boolean {
        return switches[key] ?: prefs().getBoolean(key, true)
    }

    @Synchronized
    fun saveKey(key: String, on: Boolean) {
        switches[key] = on
        prefs().edit().putBoolean(key, on).apply()
    }
}
