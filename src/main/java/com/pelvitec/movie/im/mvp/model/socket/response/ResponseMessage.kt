package com.pelvitec.movie.im.mvp.model.socket.response

import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo

/**
 * Reply to a sent chat message (cmd 1000 / 1006): the stored message as body, or an error code.
 */
class ResponseMessage {
    fun responseData(text: String, imMessageListeners: List<ImMessageListener>) {
        val reply = SocketReply(text)
        val listeners = ArrayList(imMessageListeners)
        if (reply.isSuccess()) {
            val info = SendMessageInfo<String>()
            info.cmd = reply.cmd
            info.seq = reply.seq
            info.body = reply.body
            SocketReply.onMain { listeners.forEach { it.sendMessageSuccess(info) } }
        } else {
            val info = SocketMessageInfo()
            info.msgId = reply.seq
            info.cmd = reply.cmd
            info.body = reply.code
            SocketReply.onMain { listeners.forEach { it.sendMessageError(info) } }
        }
    }
}
