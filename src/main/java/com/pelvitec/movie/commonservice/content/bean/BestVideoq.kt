package com.pelvitec.movie.commonservice.content.bean

/**
 * Marks a comment's video as the best answer to a video request.
 */
data class BestVideoq(
    var objId: Int = 0,
    var id: Int = 0
)
