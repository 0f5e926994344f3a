/*
 * Formats a creator ranking value as display text by ranking type. Counts are used for popularity
 * and fans, money amounts for the two money rankings, and an empty string for any other type.
 */
package com.pelvitec.movie.commonres.utils

import android.content.Context

import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonservice.utils.MoneyUtils

object CreatorRankUtils {

    fun getTypeName(context: Context, rankType: String, value: Int): String {
        when (rankType) {
            //人气
            "POPULARITY" -> {
                return getNum(context, value) + context.getString(R.string.user_play_num)
            }
            // 粉丝量
            "FANS" -> {
                return getNum(context, value) + context.getString(R.string.svideo_fans)
            }
            //业绩之王
            "CONSUMER" -> {
                return getMoneyNum(context, value).toString()
            }
            //赚钱之王
            "MAKE_MONEY" -> {
                return getMoneyNum(context, value).toString()
            }
            else -> return ""
        }
    }

    private fun getNum(context: Context, num: Int): String {
        // Values up to 9999 show as they are. 12345 becomes keepNumDigits(1.2345, 1) followed by
        // common_w.
        return if (num <= 9999) {
            num.toString()
        } else {
            MoneyUtils.keepNumDigits(num / 10000.toDouble(), 1) + context.getString(R.string.common_w)
        }
    }

    private fun getMoneyNum(context: Context, num: Int): String {
        // num is in hundredths, so 150000 shows keepNumDigits(1500.0, 2). From 999901 on, it is
        // divided by 1000000 and gets common_w, so 2500000 gives keepNumDigits(2.5, 1) plus the
        // suffix.
        return if (num <= (999900)) {
            MoneyUtils.keepNumDigits(num / 100.toDouble(), 2)!!
        } else {
            MoneyUtils.keepNumDigits(num / 1000000.toDouble(), 1) + context.getString(R.string.common_w)
        }
    }
}
