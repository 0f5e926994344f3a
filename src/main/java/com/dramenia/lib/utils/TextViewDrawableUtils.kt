package com.dramenia.lib.utils

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dramenia.lib.R

/**
 * setCompoundDrawables draws each icon at its own bounds, not its intrinsic size, so the icon is
 * sized with setBounds first; a resource that fails to load leaves the left slot empty.
 */
object TextViewDrawableUtils {

    /**
     * 设置TextView的左侧图标和文字，并控制图标与文字之间的间距及图标大小
     *
     * @param tv         目标TextView
     * @param sizeDp     图标的大小（单位为dp）
     * @param padding    图标与文字的间距（单位为dp）
     * @param text       文字内容
     * @param drawableId 图标资源ID
     */
    fun setCompoundDrawableText(
        tv: TextView,
        sizeDp: Int,
        padding: Int,
        text: String?,
        @DrawableRes drawableId: Int
    ) {
        // 从资源ID获取图标，如果找不到资源则返回null
        val drawable: Drawable? = ContextCompat.getDrawable(tv.context, drawableId)
        // 将dp转换为px
        val px: Int = DensityUtils.dpToPx(tv.context, sizeDp)
        // 设置图标的边界，如果图标不为null的话
        drawable?.setBounds(0, 0, px, px)
        // 设置图标和文字的间距
        tv.compoundDrawablePadding = DensityUtils.dpToPx(tv.context, padding)
        // 设置图标
        tv.setCompoundDrawables(drawable, null, null, null)
        // 设置文字，如果text为null的话，设置为空字符串
        tv.text = text ?: ""
    }

    /**
     * 设置带有图标的文本，图标为金币，资源ID为R.mipmap.fb_common_coin。
     *
     * @param tv   目标TextView
     * @param text 显示的文本内容
     */
    fun setCoinText(tv: TextView, text: String?) {
        // The coin icon is 14dp square with a 2dp gap before the text; a null text shows the icon
        // alone.
        setCompoundDrawableText(tv, 14, 2, text, R.mipmap.fb_common_coin)
    }

}
