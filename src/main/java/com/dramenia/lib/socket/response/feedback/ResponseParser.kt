package com.dramenia.lib.socket.response.feedback

import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import org.json.JSONObject

/** Hands the "data" of a socket frame, as the given type, to the handler under what. */
internal fun <T> postData(response: String, handler: Handler, what: Int, type: Class<T>) {
    val data = JSONObject(response).optJSONObject("data") ?: return
    val message = Message.obtain()
    message.what = what
    message.obj = Gson().fromJson(data.toString(), type)
    handler.sendMessage(message)
}
