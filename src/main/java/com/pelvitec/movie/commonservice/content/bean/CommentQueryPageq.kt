package com.pelvitec.movie.commonservice.content.bean

/**
 * Query of a comment page: the kind of comments, the object they belong to, and the parent
 * comment for replies (null for top-level comments).
 */
data class CommentQueryPageq(
    var commentType: Int = 0,
    var objId: Int = 0,
    var parentId: Int? = null
)
