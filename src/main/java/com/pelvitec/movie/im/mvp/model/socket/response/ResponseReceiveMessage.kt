package com.pelvitec.movie.im.mvp.model.socket.response

import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo

/**
 * A message pushed to this user (cmd 1001 chat, 1007 the other chat kind); cmd tells them apart.
 */
class ResponseReceiveMessage {
    fun responseData(text: String, cmd: Short, imMessageListeners: List<ImMessageListener>) {
        val reply = SocketReply(text)
        val info = SocketMessageInfo()
        info.msgId = reply.seq
        info.cmd = cmd
        info.body = reply.body
        val listeners = ArrayList(imMessageListeners)
        SocketReply.onMain { listeners.forEach { it.receiveMessage(info) } }
    }
}
