/*
 * Reads a withdrawn work-order message from the frame's body and hands it to each listener on the
 * main thread.
 */
package com.pelvitec.movie.im.mvp.model.socket.response.feedback

import com.google.gson.Gson
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.bean.DeleteMessageInfo
import com.pelvitec.movie.im.mvp.model.socket.response.SocketReply

/**
 * Support staff withdrew a work-order message (cmd 1005).
 */
class ResponseFeedBackDeleteReceiveMessage {
    fun responseData(text: String, imMessageListeners: List<ImMessageListener>) {
        // Gson gives null for an empty body, so a frame with no body reaches no listener.
        val info = Gson().fromJson(SocketReply(text).body, DeleteMessageInfo::class.java) ?: return
        val listeners = ArrayList(imMessageListeners)
        SocketReply.onMain { listeners.forEach { it.feedbackDeleteMessage(info) } }
    }
}
