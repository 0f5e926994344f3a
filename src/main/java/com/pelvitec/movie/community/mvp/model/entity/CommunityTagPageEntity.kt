package com.pelvitec.movie.community.mvp.model.entity

/**
 * 社区所有标签 page 页面 Entity
 *
 */
data class CommunityTagPageEntity(
    // 标签id
    var id: Int,
    // 标签类型
    var tagType: Int,
    // 标签名称
    var tagName: String
)
