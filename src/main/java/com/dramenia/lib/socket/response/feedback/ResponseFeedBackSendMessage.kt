package com.dramenia.lib.socket.response.feedback

import android.os.Handler
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageNewInfo
import org.json.JSONObject

/** The server's answer to a sent message (cmd 10003), with the frame's seq (90001). */
class ResponseFeedBackSendMessage {
    fun responseData(response: String, handler: Handler) {
        val json = JSONObject(response)
        json.optJSONObject("data")?.put("seq", json.optLong("seq"))
        postData(json.toString(), handler, 90001, FeedBackReceiveMessageNewInfo::class.java)
    }
}
