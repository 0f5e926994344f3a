package com.dramenia.lib.socket.response.feedback

import android.os.Handler
import android.os.Message
import org.json.JSONObject

/** A work order was closed (cmd 20003): its work code goes to the listeners (90004). */
class ResponseFeedBackCloseReceiveMessage {
    fun responseData(response: String, handler: Handler) {
        val data = JSONObject(response).optJSONObject("data") ?: return
        val message = Message.obtain()
        message.what = 90004
        message.obj = data.optString("workCode")
        handler.sendMessage(message)
    }
}
