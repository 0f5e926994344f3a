package com.pelvitec.movie.im.mvp.model.socket.response

import com.pelvitec.movie.im.mvp.model.socket.MessageManager

/**
 * A recharge landed (cmd 1002): the user's info (balance) is read again.
 */
class ResponseRecharge {
    fun responseData(text: String, messageListener: MessageManager.MessageListener?) {
        if (SocketReply(text).isSuccess()) {
            SocketReply.onMain { messageListener?.refreshUserInfo() }
        }
    }
}
