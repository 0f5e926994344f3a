package com.pelvitec.movie.im.mvp.model.entity.rep

/**
 * The answer to entering a work order's chat: the order and its latest messages.
 */
class EnterChatOrder {
    var orderVo: IMOrderInfo? = null
    var lastMsgList: MutableList<MsgOrderInfo>? = null
}
