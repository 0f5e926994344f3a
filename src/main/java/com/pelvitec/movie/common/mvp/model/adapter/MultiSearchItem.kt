package com.pelvitec.movie.common.mvp.model.adapter

import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean
import com.pelvitec.movie.commonservice.user.bean.SearchResultUserInfop

/**
 * Holds one search entry: its view type, an untyped payload and its run count. Each getter casts
 * the payload, so use only the getter that matches itemType.
 */
class MultiSearchItem(val itemType: Int, private val data: Any?, private val groupCount: Int) {

    val videoPage: LVideoPage
        get() = data as LVideoPage

    val videoData : VideoDataBean
        get() = data as VideoDataBean

    val userInfo: SearchResultUserInfop
        get() = data as SearchResultUserInfop


    companion object
}
