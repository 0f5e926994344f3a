package com.pelvitec.movie.comment.mvp.model.entity

/**
 * The id the server gave a new comment.
 */
class PSubmitComment {
    var id: Int = 0
}
