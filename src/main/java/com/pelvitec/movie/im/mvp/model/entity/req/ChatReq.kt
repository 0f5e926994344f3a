package com.pelvitec.movie.im.mvp.model.entity.req

/**
 * A chat's messages: new ones above maxMsgId, older ones below minMsgId; otherUid opens a chat.
 */
class ChatReq {
    var chatId: String? = null
    var maxMsgId: Int = 0
    var minMsgId: Int = 0
    var otherUid: Int = 0
}
