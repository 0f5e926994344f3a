package com.pelvitec.movie.im.mvp.model.entity.req

/**
 * A chat message sent over http; seq is the send time in milliseconds.
 */
class SendMsgReq {
    var content: String? = null
    var seq: Long = 0
    var toUid: Int = 0
}
