package com.pelvitec.movie.im.mvp.model.socket.response

import com.pelvitec.movie.commonservice.game.listener.ImMessageListener

/**
 * Reply to a sent chat message (cmd 1000 / 1006): the stored message as body, or an error code.
 */
class ResponseMessage {
    fun responseData(text: String, imMessageListeners: List<ImMessageListener>) {
        SocketReply(text).answerSent(imMessageListeners) { listener, info -> listener.sendMessageSuccess(info) }
    }
}
