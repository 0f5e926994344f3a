package com.pelvitec.movie.commonres

import android.content.Context
import android.content.SharedPreferences
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.widget.player.PlayerUserLine

/**
 * Player choices kept for the user: the playback resolution (1-based, 1 by default, kept across
 * starts) and the playback line picked for the videos of this session (normal until one is
 * picked).
 */
object CacheManager {

    private const val PREFS = "commonres_cache"
    private const val KEY_RESOLUTION = "resolution_type"
    private const val DEFAULT_RESOLUTION = 1

    private var selectedLine = PlayerUserLine.LINE_NORMAL

    private fun prefs(): SharedPreferences =
        AppManager.getAppManager().app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun fetchResolutionType(): Int = prefs().getInt(KEY_RESOLUTION, DEFAULT_RESOLUTION)

    fun setResolutionType(type: Int) {
        prefs().edit().putInt(KEY_RESOLUTION, type).apply()
    }

    /** The normal, VIP and SVIP lines, the picked one marked selected. */
    fun fetchPlayerUserLine(): List<PlayerUserLine> = lines(false)

    /** The lines for one video address: a video with an address also offers IPFS and CDN. */
    fun fetchPlayerUserLine(url: String?): List<PlayerUserLine> = lines(!url.isNullOrEmpty())

    private fun lines(withProxies: Boolean): List<PlayerUserLine> {
        val context = AppManager.getAppManager().app
        val ids = mutableListOf(PlayerUserLine.LINE_NORMAL, PlayerUserLine.LINE_VIP, PlayerUserLine.LINE_SVIP)
        if (withProxies) {
            ids.add(PlayerUserLine.LINE_IPFS)
            ids.add(PlayerUserLine.LINE_CDN)
        }
        val names = context.resources.getStringArray(R.array.common_player_lines)
        return ids.map { PlayerUserLine(it, names[it], it == selectedLine) }
    }

    fun selectPlayerUserLine(itemId: Int) {
        selectedLine = itemId
    }

    fun cleanPlayUserLine() {
        selectedLine = PlayerUserLine.LINE_NORMAL
    }

    /** Forgets the choices of the user who signs out. */
    fun cleanUserCache() {
        cleanPlayUserLine()
        prefs().edit().clear().apply()
    }
}
