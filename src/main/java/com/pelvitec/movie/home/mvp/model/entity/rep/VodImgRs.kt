/*
 * Parcelable holder of several optional image path strings plus a subscript id.
 */
package com.pelvitec.movie.home.mvp.model.entity.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize supplies the CREATOR that this lint check would otherwise demand.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class VodImgRs(
    var cycleLarge: String? = null,
    var horizontalLarge: String? = null,
    var horizontalPath: String? = null,
    var subScriptId: Int? = 0,
    var verticalLarge: String? = null,
    var verticallyPath: String? = null
) : Parcelable
