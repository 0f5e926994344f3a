package com.pelvitec.movie.commonservice.community.bean

/**
 * One operation on a post: type 0 is a like, 1 a share, 2 a play record.
 */
data class OperationRep(
    var id: Int = 0,
    var userId: Int = 0,
    var type: Int = 0
)
