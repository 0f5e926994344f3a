/*
 * Builds a SpannableString that colors and sizes its whole text in one call. It resolves the color
 * resource through ContextCompat and converts the dp size to pixels with DensityUtils, and
 * `instance` simply returns the object itself.
 */
package com.dramenia.lib.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object SpannableUtils {

    val instance: SpannableUtils get() = this

    /**
     * 创建一个带有样式的字符串，可以设置文字颜色和大小。
     *
     * @param context  Android上下文
     * @param s        文字内容
     * @param colorId  文字颜色的资源ID
     * @param textSize 文字大小，单位dp
     * @return 带有文字颜色和大小的SpannableString对象
     */
    fun createStyledText(
        context: Context,
        s: String?,
        @ColorRes colorId: Int,
        textSize: Int
    ): SpannableString {
        // Empty input returns before the color is resolved, so colorId is never looked up for it.
        if (s.isNullOrEmpty()) {
            // 如果传入的字符串为空或null，则返回一个空的SpannableString对象
            return SpannableString("")
        }

        // 获取指定资源ID对应的颜色值
        val color = ContextCompat.getColor(context, colorId)

        // 创建SpannableString对象，并设置文字颜色和大小
        val spannableString = SpannableString(s).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Unlike the color span, the size span is inclusive at its end, so text appended later
            // to an editable copy takes this size but not the color.
            setSpan(
                AbsoluteSizeSpan(DensityUtils.dpToPx(context, textSize)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return spannableString
    }

}
