/*
 * Turns theme attributes and text-appearance styles into colour values or resource ids, using the
 * application held by AppManager. getThemeColor and getThemeColorId read the theme of the current
 * top activity, so their results depend on which activity is in front. getThemeColor2 and
 * getThemeTextAppearanceId instead read fixed styles through the them_declare styleable. Resource
 * colours are fetched with the application theme rather than the activity theme, and getThemeColor
 * falls back to the transparent colour resource.
 */
package com.pelvitec.movie.commonres.theme

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue

import androidx.annotation.StyleRes

import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.commonres.R

object HThemeCompat {
    fun getThemeColor(attrId: Int): Int {
        val resolve = TypedValue()
        try {
            // resolveRefs is true, so references are followed to the final resource. Its id lands
            // in resolve.resourceId, which the colour lookup below reads, so the attribute must
            // end in a colour resource.
            AppManager.getAppManager().topActivity?.theme?.resolveAttribute(
                attrId,
                resolve,
                true
            )

            // Gives the transparent colour when there is no top activity. Any lookup exception
            // reaches the same return below.
            return AppManager.getAppManager().topActivity?.resources?.getColor(
                resolve.resourceId,
                AppManager.getAppManager().app.theme
            )
                ?: ArmsUtils.getColor(AppManager.getAppManager().app, R.color.transparent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ArmsUtils.getColor(AppManager.getAppManager().app, R.color.transparent)
    }

    fun getThemeColorId(attrId: Int): Int {
        val resolve = TypedValue()
        // With no top activity, resolve stays untouched and the result is 0, the resourceId of a
        // fresh TypedValue.
        AppManager.getAppManager().topActivity?.theme?.resolveAttribute(
            attrId, resolve, true
        )
        return resolve.resourceId
    }

    fun getThemeColor2(attrId: Int): Int {
        val defaultTypeArray: TypedArray = AppManager.getAppManager().app.obtainStyledAttributes(
            R.style.them_dark,
            R.styleable.them_declare
        )
        // attrId is used as an index into the them_declare array, not as an attribute id. An entry
        // that them_dark leaves unset gives 0, which getColor rejects with
        // Resources.NotFoundException.
        val resource = defaultTypeArray.getResourceId(attrId, 0)
        defaultTypeArray.recycle()
        return AppManager.getAppManager().app.resources.getColor(
            resource,
            AppManager.getAppManager().app.theme
        )
    }

    fun getThemeTextAppearanceId(attrId: Int) {
        val defaultTypeArray: TypedArray = AppManager.getAppManager().app.obtainStyledAttributes(
            R.style.them_light,
            R.styleable.them_declare
        )
        defaultTypeArray.getResourceId(attrId, 0)
        defaultTypeArray.recycle()
    }

    fun isThemeDay(): Boolean {
        return true
    }

    fun isThemeDark(): Boolean {
        return false
    }

    fun getTextAppearanceColor(context: Context, @StyleRes resId: Int): Int {
        val typeArray = context.obtainStyledAttributes(resId, R.styleable.text_appearance)
        // Falls back to color_e5e5e5 when the style sets no android:textColor.
        val color = typeArray.getColor(
            R.styleable.text_appearance_android_textColor,
            ArmsUtils.getColor(context, R.color.color_e5e5e5)
        )
        typeArray.recycle()
        return color
    }

}
