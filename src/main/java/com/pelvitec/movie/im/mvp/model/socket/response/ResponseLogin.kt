/*
 * Handles the login reply: success sets isLogin and tells each listener on the main thread, while
 * failure clears isLogin.
 */
package com.pelvitec.movie.im.mvp.model.socket.response

import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.im.mvp.model.socket.MessageManager

/**
 * Reply to the login frame (cmd 2): marks the socket logged in, or reports a refused token.
 */
class ResponseLogin {
    fun responseData(text: String, messageManager: MessageManager, messageListener: MessageManager.MessageListener?,
                     imMessageListeners: List<ImMessageListener>) {
        val reply = SocketReply(text)
        if (reply.isSuccess()) {
            messageManager.isLogin = true
            // The listener list is copied inside the posted block, so it is read when the main
            // thread runs it.
            SocketReply.onMain { ArrayList(imMessageListeners).forEach { it.loginSuccess() } }
        } else {
            messageManager.isLogin = false
            if (reply.code == MessageManager.ERROR_CODE_LOGIN_TOKEN) {
                messageListener?.loginTokenError()
            }
        }
    }
}
