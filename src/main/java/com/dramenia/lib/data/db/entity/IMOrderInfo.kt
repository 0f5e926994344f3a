/*
 * Holds one order's question, media and work-stage fields, and derives a shortened description and
 * an age-based expiry check from them; the companion holds the workStatus stage codes.
 */
package com.dramenia.lib.data.db.entity

import com.dramenia.lib.utils.DateUtils
import java.util.Date

data class IMOrderInfo(
    var content: String,
    var coverPath: String,
    var dimension: String,
    var duration: Int,
    var imgs: List<String>,
    var objId: String,
    var qaCfId: Int,
    var qaId: Int,
    var qaName: String,
    var questionDesc : String,
    var rotate: Int,
    var upId: Int,
    var version: Int,
    var vodPath: String,
    var vodSize: Int,
    var workStatus: Int,
    var qaCfName: String,
    var gmtCreate: Long
) {

    /**
     * Text over 50 characters becomes its first 50 plus "...", so 60 characters yield 53; exactly
     * 50 stays whole.
     */
    val questionDescData: String?
        get() = if (questionDesc.length > 50) {
            questionDesc.substring(0, 50) + "..."
        } else {
            questionDesc
        }

    // An order counts as expired once it was created more than 7 days away from now
    fun isExpiredOrder(): Boolean {
        val dateNow = Date()
        val distance = DateUtils.daysBetween(Date(gmtCreate),dateNow)

        // abs ignores date order: a distance of 8 or -8 days expires, 7 does not.
        return Math.abs(distance) > 7
    }

    companion object {
        const val WORK_STATUS_ACCEPT = 1//受理阶段
        const val WORK_STATUS_DEV = 2//开发阶段
        const val WORK_STATUS_MOUNT = 3//上架阶段
        const val WORK_STATUS_FINISH = 4//完结阶段
    }
}
