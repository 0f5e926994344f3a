package com.pelvitec.movie.commonres.utils

import android.content.Context
import android.content.SharedPreferences
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.widget.player.PlayerUserLine

/**
 * Texts of the player settings, and the user's wallet settings kept on this device: the pay
 * password the user last confirmed (checked again with the server before paying), whether a
 * password is set, and the automatic transfer switch.
 */
object SetCacheDataManager {

    private const val PREFS = "set_cache_data"
    private const val KEY_PAY_PASSWORD = "pay_password"
    private const val KEY_SET_PASSWORD = "is_set_password"
    private const val KEY_AUTO_TRANSFER = "auto_transfer"
    private const val KEY_REFRESH_AUTO_TRANSFER = "refresh_auto_transfer"

    private fun prefs(): SharedPreferences =
        AppManager.getAppManager().app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Names of the resolutions (type 1 first), then a last entry that cancels the choice. */
    fun getQualityDatas(): Array<String> =
        AppManager.getAppManager().app.resources.getStringArray(R.array.common_quality_datas)

    fun getLineDatas(lines: List<PlayerUserLine>): Array<String> = lines.map { it.itemName }.toTypedArray()

    /** Position of the selected line, 0 when none is. */
    fun getLineSelectPosition(lines: List<PlayerUserLine>): Int =
        lines.indexOfFirst { it.itemSelect }.coerceAtLeast(0)

    /** Name of the selected line, the first line's when none is. */
    fun getLineSelectData(lines: List<PlayerUserLine>): String =
        if (lines.isEmpty()) "" else lines[getLineSelectPosition(lines)].itemName

    fun savePayPassword(password: String?) {
        prefs().edit().putString(KEY_PAY_PASSWORD, password ?: "").apply()
    }

    /** The saved pay password, "" when none is. */
    val payPassword: String
        get() = prefs().getString(KEY_PAY_PASSWORD, "") ?: ""

    fun hasPayPassword(): Boolean = payPassword.isNotEmpty()

    fun clearPayPassword() {
        prefs().edit().remove(KEY_PAY_PASSWORD).apply()
    }

    fun saveSetPassword(isSet: Boolean) {
        prefs().edit().putBoolean(KEY_SET_PASSWORD, isSet).apply()
    }

    fun getIsSetPassword(): Boolean = prefs().getBoolean(KEY_SET_PASSWORD, false)

    fun clearSetPassword() {
        prefs().edit().remove(KEY_SET_PASSWORD).apply()
    }

    fun saveAutoTransferData(autoTransfer: Boolean) {
        prefs().edit().putBoolean(KEY_AUTO_TRANSFER, autoTransfer).apply()
    }

    fun saveRefreshAutoTransferData(refresh: Boolean) {
        prefs().edit().putBoolean(KEY_REFRESH_AUTO_TRANSFER, refresh).apply()
    }

    fun clearAutoTransfer() {
        prefs().edit().remove(KEY_AUTO_TRANSFER).remove(KEY_REFRESH_AUTO_TRANSFER).apply()
    }
}
