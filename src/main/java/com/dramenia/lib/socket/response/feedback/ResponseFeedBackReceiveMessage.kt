package com.dramenia.lib.socket.response.feedback

import android.os.Handler
import com.dramenia.FBSdk
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageInfo
import com.google.gson.Gson
import org.json.JSONObject

/** A staff reply (cmd 20001): told to the host app, then to the listeners (90002). */
class ResponseFeedBackReceiveMessage {
    fun responseData(response: String, handler: Handler) {
        val data = JSONObject(response).optJSONObject("data") ?: return
        FBSdk.fbMessageCallback?.receiveMessage(Gson().fromJson(data.toString(), FeedBackReceiveMessageInfo::class.java))
        postData(response, handler, 90002, FeedBackReceiveMessageInfo::class.java)
    }
}
