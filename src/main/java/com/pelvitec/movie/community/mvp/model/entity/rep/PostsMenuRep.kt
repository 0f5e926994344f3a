/*
 * Parcelable holder for a post's current sort position and its sort bounds.
 */
package com.pelvitec.movie.community.mvp.model.entity.rep

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so no explicit CREATOR is written.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PostsMenuRep(
    var currentSort:Int,
    var id:Int,
    var  maxSort:Int,
    var minSort:Int
):Parcelable
