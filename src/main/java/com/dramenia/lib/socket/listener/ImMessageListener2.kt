package com.dramenia.lib.socket.listener

import com.dramenia.lib.socket.request.SocketMessageInfo
import com.dramenia.lib.socket.response.bean.DeleteMessageInfo
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageInfo
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageNewInfo

/** Support chat events from the web socket, delivered on the main thread. */
interface ImMessageListener2 {
    /** A reply of the support staff. */
    fun feedbackReceiveMessage(info: FeedBackReceiveMessageInfo) {}

    /** The server took a message of ours and gave it an id. */
    fun feedbackSendMessage(info: FeedBackReceiveMessageNewInfo) {}

    /** A message of ours could not be sent; msgId is the request's seq. */
    fun sendMessageError(info: SocketMessageInfo) {}

    /** The staff withdrew a message. */
    fun feedbackDeleteMessage(info: DeleteMessageInfo) {}

    /** The order with this work code was closed. */
    fun feedbackOrderClose(workCode: String) {}
}
