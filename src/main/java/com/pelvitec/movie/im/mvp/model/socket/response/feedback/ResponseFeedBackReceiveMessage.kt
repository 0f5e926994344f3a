/*
 * Reads a support reply to a work order from the frame's body and hands it to each listener on the
 * main thread.
 */
package com.pelvitec.movie.im.mvp.model.socket.response.feedback

import com.google.gson.Gson
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.bean.FeedBackReceiveMessageInfo
import com.pelvitec.movie.im.mvp.model.socket.response.SocketReply

/**
 * Support staff answered a work order (cmd 1004).
 */
class ResponseFeedBackReceiveMessage {
    fun responseData(text: String, imMessageListeners: List<ImMessageListener>) {
        val info = Gson().fromJson(SocketReply(text).body, FeedBackReceiveMessageInfo::class.java) ?: return
        // The list is copied before posting, so listeners added or removed after this call are not
        // told.
        val listeners = ArrayList(imMessageListeners)
        SocketReply.onMain { listeners.forEach { it.feedbackReceiveMessage(info) } }
    }
}
