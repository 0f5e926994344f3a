package com.pelvitec.movie.im.mvp.model.socket.response.feedback

import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.im.mvp.model.socket.response.SocketReply

/**
 * Reply to a work-order message (cmd 1003): the stored message as body, or an error code.
 */
class ResponseFeedBackSendMessage {
    fun responseData(text: String, imMessageListeners: List<ImMessageListener>) {
        SocketReply(text).answerSent(imMessageListeners) { listener, info -> listener.feedbackSendMessage(info) }
    }
}
