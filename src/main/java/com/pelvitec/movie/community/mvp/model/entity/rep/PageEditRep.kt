/*
 * Holds a post's editable data: ids, type, title, content, visibility and audit state, cover,
 * images, tags and timing. convertPageResponse copies these values into a PageResponse. Where
 * PageResponse has a field this class lacks, it passes an empty string, zero, null, a fresh empty
 * list or false instead.
 */
package com.pelvitec.movie.community.mvp.model.entity.rep

import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.bean.rep.TagDto

/**
 * The conversion passes arguments by position, so their order must match PageResponse's
 * constructor exactly. For example, lessFlag goes in the eighth slot and postsStatus in the last.
 * auditStatus, auditRefushMsg, gmtModified and postsLess are never passed on.
 */
data class PageEditRep(

    /**
     * 资源id
     */
    var id: Int,
    /**
     * 用户id
     */
    var upId: Int,
    /**
     * 资源类型
     */
    var postsType: Int,

    /**
     * 消息类型
     */
    var postsMsgType: Int,

    /**
     * 品牌id
     */
    var brandId: Int,

    /**
     * 标题
     */
    var postsTitle: String? = null,

    /**
     * 文字描述
     */
    var postsContent: String? = null,

    /**
     * 状态(可见)
     */
    var postsStatus: Int,

    /**
     * 审核状态
     */
    var auditStatus: Int,

    /**
     * 时长
     */
    var duration: Int? = null,

    /**
     * 封面路径
     */
    var coverImg: String? = null,

    /**
     * 视频加金币播放
     */
    var videoPayNum: Int? = null,

    /**
     * 图片集合
     */
    var imgSet: String? = null,

    /**
     * 审核不通过的原因
     */
    var auditRefushMsg: String? = null,


    /**
     * 标签Ids
     */
    var tagIds: String? = null,

    var tagList: List<TagDto> = mutableListOf(),

    /**
     * 更新时间
     */
    var upTime: String? = null,

    var gmtModified: String? = null,

    var lessFlag: Int = 1,


    var postsLess: String? = null,

    var vodId: Int = 0
) {

    /**
     * 转换为 PageResponse，未知的字段传空值
     */
    fun convertPageResponse() = PageResponse(
        id,
        upId,
        postsType,
        postsMsgType,
        brandId,
        postsTitle,
        postsContent,
        lessFlag,
        "",
        "",
        coverImg,
        "",
        duration,
        videoPayNum,
        0,
        tagIds,
        tagList,
        imgSet,
        upTime,
        null,
        mutableListOf(),
        0,
        null,
        null,
        null,
        null,
        vodId,
        false,
        postsStatus

    )
}
