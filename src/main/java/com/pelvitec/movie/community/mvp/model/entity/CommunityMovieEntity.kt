package com.pelvitec.movie.community.mvp.model.entity

/**
 * 故事/电影列表实体
 *
 */
data class CommunityMovieEntity(
    //封面地址
    var coverImg: String? = null,
    //关联视频收费情况
    var videoPayNum: Int? = null,
    //时长
    var duration: Int? = null
)
