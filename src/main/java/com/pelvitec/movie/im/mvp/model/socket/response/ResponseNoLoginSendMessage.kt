package com.pelvitec.movie.im.mvp.model.socket.response

import com.pelvitec.movie.im.mvp.model.socket.MessageManager

/**
 * The server got a frame before login (cmd 3): the token is fetched again, which logs in anew.
 */
class ResponseNoLoginSendMessage {
    fun responseData(messageListener: MessageManager.MessageListener?) {
        messageListener?.loginTokenError()
    }
}
