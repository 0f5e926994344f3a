/*
 * Stateless playback helpers: they pick the stream URL for a resolution code, decide whether the
 * signed-in user may use a resolution, turn a saved time or index into a start position, and tag
 * certain live URLs. Codes 1 to 4 mean 360P to 1080P and 5 means free.
 */
package com.pelvitec.movie.home.mvp.ui.utils

import com.common.use.util.StringUtils
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity
import com.pelvitec.movie.commonservice.cache.session.SessionManager

object PlayerTransform {

    fun provideUrl(resolutionType: Int, pVideoAddr: PVideoAddr): String {
        // Any unknown code, such as 0 or 6, falls back to the 360P stream.
        return when (resolutionType) {
            1 -> SessionManager.getDefault()
                .getVideoHost(pVideoAddr.m3u8FormatMap.v360P)
            2 -> SessionManager.getDefault()
                .getVideoHost(pVideoAddr.m3u8FormatMap.v480P)
            3 -> SessionManager.getDefault()
                .getVideoHost(pVideoAddr.m3u8FormatMap.v720P)
            4 -> SessionManager.getDefault()
                .getVideoHost(pVideoAddr.m3u8FormatMap.v1080P)
            5 -> SessionManager.getDefault()
                .getVideoHost(pVideoAddr.m3u8FormatMap.free)
            else -> SessionManager.getDefault()
                .getVideoHost(pVideoAddr.m3u8FormatMap.v360P)
        }
    }

    /**
     * Code 1 passes even with no session; codes 2 to 4 also need a signed-in user, a URL and the
     * matching flag, so code 3 with isFullHdHigh true passes; code 5 never passes.
     */
    fun checkClarity(resolution: ResourceEntity): Boolean {
        val sessionUser = SessionManager.getDefault().getSessionUser()
        //360p
        if (resolution.getResolution() == 1) {
            return true
        }
        if ((sessionUser != null) && ("" != resolution.getUrl())) {
            if ((resolution.getResolution() == 2) && sessionUser.isHdHigh()) {
                return true
            }
            if ((resolution.getResolution() == 3) && sessionUser.isFullHdHigh()) {
                return true
            }
            if ((resolution.getResolution() == 4) && sessionUser.isHigh()) {
                return true
            }
        }
        return false
    }

    /**
     * With time "" and position 12 the result is 12000; time "4500" returns 4500 unchanged; "abc"
     * fails to parse and falls back to 12000.
     */
    fun getPosition(time: String, position: Int): Int {
        var playPoz = position * 1000
        if (StringUtils.isNotEmpty(time)) {
            try {
                playPoz = time.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return playPoz
    }
    fun checkLiveUrl(url: String):String{
        return if(url.contains("/_s3/")) "$url#SearchImg" else url
    }


}
