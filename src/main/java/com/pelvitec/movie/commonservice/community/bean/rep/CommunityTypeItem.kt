package com.pelvitec.movie.commonservice.community.bean.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One picture of a post as the preview pages show it; imageShareKey names its shared-element transition.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CommunityTypeItem(
    var imageShareKey: String? = null,
    var url: String = "",
    var postsStatus: Int = 0
) : Parcelable
