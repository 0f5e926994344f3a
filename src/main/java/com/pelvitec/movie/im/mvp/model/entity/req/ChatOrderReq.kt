package com.pelvitec.movie.im.mvp.model.entity.req

/**
 * A page of a work order's messages: those below minMsgId (0 for the latest).
 */
class ChatOrderReq {
    var workCode: String? = ""
    var minMsgId: Int = 0
}
