package com.pelvitec.movie.commonservice.content.bean

/**
 * Like or delete of one comment: opeType 0 likes, 1 deletes.
 */
data class CommentLikeq(
    var commentType: Int = 0,
    var commentId: Int = 0,
    var objId: Int = 0,
    var opeType: Int = 0
)
