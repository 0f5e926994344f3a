package com.pelvitec.movie.im.mvp.model.entity.req

/**
 * Blocks (isBlock true) or unblocks the other user.
 */
class UserReq {
    var isBlock: Boolean = false
    var otherUid: Int = 0
}
