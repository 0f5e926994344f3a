/*
 * Shows a coin or USDT icon next to an amount in a TextView. The icon is either a left compound
 * drawable sized and spaced in dp, or an ImageSpan inside the text. The setMoneyUnit,
 * setMoneyUnitDefault and Flash setters differ only in icon, icon size and padding, and all call
 * the five-argument setIconText. setNoMoneyUnitDefault removes the icon again. A null amount shows
 * as empty text.
 */
package com.pelvitec.movie.commonres.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonres.R

object MoneyUnitUtils {

    fun setMoneyUnit(tv: TextView, size: Int, money: String?) {
        setIconText(tv, size, 4, money, R.mipmap.common_coin)
    }

    fun setMoneyUnit(tv: TextView, size: Int, padding: Int, money: String?) {
        setIconText(tv, size, padding, money, R.mipmap.common_coin)
    }

    fun setMoneyUnit(tv: TextView, money: String?) {
        setIconText(tv, 14, 4, money, R.mipmap.common_coin)
    }

    fun setMoneyUnitDefault(tv: TextView, money: String?) {
        setIconText(tv, 14, 2, money, R.mipmap.common_coin)
    }

    fun setNoMoneyUnitDefault(tv: TextView, money: String?) {
        // Padding and drawables are cleared so that a TextView that showed an icon before shows
        // plain text.
        tv.compoundDrawablePadding = 0
        tv.setCompoundDrawables(null, null, null, null)
        tv.text = money ?: ""
    }

    fun setFlashUsdt(tv: TextView, money: String?){
        setIconText(tv, 14, 2, money, R.mipmap.wd_submit_usdt_ic)
    }

    fun setFlashDialogUsdt(tv: TextView, money: String?){
        setIconText(tv, 24, 4, money, R.mipmap.wd_submit_usdt_ic)
    }

    fun setIconText(tv: TextView, size: Int, padding: Int, money: String?, icon: Int) {
        val drawable = ContextCompat.getDrawable(tv.context, icon)
        // size is in dp: 14 dp at a density of 3 gives a 42 px square.
        val px = DeviceUtils.dpToPixel(tv.context, size.toFloat()).toInt()
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds must be
        // set first.
        drawable?.setBounds(0, 0, px, px)
        tv.compoundDrawablePadding = DeviceUtils.dpToPixel(tv.context, padding.toFloat()).toInt()
        tv.setCompoundDrawables(drawable, null, null, null)
        tv.text = money ?: ""
    }

    /**
     * 设置前缀带单位提示 比如：余额 1000
     *
     */
    fun setIconText(tv: TextView, text: String?, money: String?) {
        val str = "$text ${money ?: ""}"
        val stringBuilder = SpannableString(str)
        val drawable = ContextCompat.getDrawable(tv.context, R.mipmap.common_coin)
        val px = DeviceUtils.dpToPixel(tv.context, 14f).toInt()
        drawable?.setBounds(0, 0, px, px)
        drawable?.also {
            val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            // The span covers the one space between text and money. For "Balance" and "1000", str
            // has length 12 and the icon replaces index 7.
            stringBuilder.setSpan(
                imageSpan, (str.length - (money?.length ?: 0)) - 1,
                str.length - (money?.length ?: 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        tv.text = stringBuilder
    }
}
