/*
 * Parcelable data holder for one page entry: image, ordering, target and a nested list of module
 * videos, so it can travel in a Bundle or Intent.
 */
package com.pelvitec.movie.home.mvp.model.entity.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR, so lint's missing-CREATOR warning is suppressed; each ModuleVod
 * must itself be parcelable.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PageItem(
    var homepageId: Int? = 0,
    var id: Int? = 0,
    var imgSize: Int = 0,
    var imgUrl: String? = null,
    var moduleId: Int? = 0,
    var moduleVods: MutableList<ModuleVod>? = arrayListOf(),
    var name: String? = null,
    var orderNum: Int? = 0,
    var targetType: Int? = 0,
    var targetValue: String? = null,
    var paramsSwitch: Int = 1, //1表示开启，否则是关闭
    var type: Int? = 0,
    var validTime: String? = null,
) : Parcelable
