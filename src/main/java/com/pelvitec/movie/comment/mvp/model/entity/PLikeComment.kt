package com.pelvitec.movie.comment.mvp.model.entity

/**
 * operate is false when the server did not take the like (too frequent).
 */
class PLikeComment {
    private var operate: Boolean = false

    fun isOperate(): Boolean = operate
}
