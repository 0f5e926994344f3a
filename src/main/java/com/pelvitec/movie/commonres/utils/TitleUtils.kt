/*
 * Reads tab titles from a string array resource. All three methods return the same titles: two as
 * an array, and one copied into a list.
 */
package com.pelvitec.movie.commonres.utils

import android.content.Context

/**
 * Tab titles read from a string array resource.
 */
object TitleUtils {

    fun providerTitles(context: Context, arrayId: Int): Array<String> = context.resources.getStringArray(arrayId)

    fun providerMyWorkTitles(context: Context, arrayId: Int): Array<String> = providerTitles(context, arrayId)

    fun providerListTitles(context: Context, arrayId: Int): List<String> = providerTitles(context, arrayId).toList()
}
