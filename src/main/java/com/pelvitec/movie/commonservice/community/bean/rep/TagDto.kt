/*
 * Holds a tag's id and name as a Parcelable value for passing in Android bundles.
 */
package com.pelvitec.movie.commonservice.community.bean.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TagDto(
    var tagId: Int,
    var tagName: String
) : Parcelable
