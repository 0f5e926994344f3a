/*
 * Keeps the last agent payment time in the session common cache and tells whether a given number
 * of seconds has passed since it.
 */
package com.pelvitec.movie.commonres.utils

import com.pelvitec.movie.commonservice.cache.session.SessionManager

object DelayDataHelper {

    const val KEY = "agent_pay_time"

    fun saveAgentPayTime(time: Long) {
        SessionManager.getDefault().putCommonCache(KEY, time)
    }

    fun getAgentPayTime(): Long {
        return SessionManager.getDefault().getCommonLongCache(KEY)
    }

    fun isCanAgentPay(time: Int): Boolean {
        // time is in seconds. isCanAgentPay(60) is true once more than 60000 ms have passed since
        // the stored value.
        return System.currentTimeMillis() - getAgentPayTime() > (time * 1000)
    }

    fun clearAgentPayTime() {
        SessionManager.getDefault().clearCommonKey(KEY)
    }
}
