package com.pelvitec.movie.im.mvp.model.entity.req

/**
 * Marks the messages of a chat read.
 */
class MsgReadReq {
    var chatId: String? = null
    var idList: List<Int>? = null
}
