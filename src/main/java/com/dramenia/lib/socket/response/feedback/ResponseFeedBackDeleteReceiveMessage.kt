package com.dramenia.lib.socket.response.feedback

import android.os.Handler
import com.dramenia.lib.socket.response.bean.DeleteMessageInfo

/** Messages withdrawn by the staff (cmd 20002, 90003). */
class ResponseFeedBackDeleteReceiveMessage {
    fun responseData(response: String, handler: Handler) {
        postData(response, handler, 90003, DeleteMessageInfo::class.java)
    }
}
