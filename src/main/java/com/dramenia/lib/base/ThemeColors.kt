package com.dramenia.lib.base

import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.dramenia.lib.R

/** Colours of the SDK's theme attributes (R.style.FbTheme), as resource ids or colour values. */
class ThemeColors {

    /** The colour resource the attribute names. */
    fun getColorValue(attr: Int): Int {
        val context = ContextThemeWrapper(FBApp.getInstance().app, R.style.FbTheme)
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) value.resourceId else R.color.fb_text_99
    }

    fun getColor(attr: Int): Int = ContextCompat.getColor(FBApp.getInstance().app, getColorValue(attr))

    companion object {
        @JvmField
        val colorAttrs = ThemeColors()
        val instance = colorAttrs
        val system4 = colorAttrs

        fun getColor(attr: Int): Int = colorAttrs.getColor(attr)

        fun getColorResId(attr: Int): Int = colorAttrs.getColorValue(attr)
    }
}
