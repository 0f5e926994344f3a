package com.dramenia.lib.socket.response

import com.dramenia.lib.socket.MessageManager
import com.dramenia.lib.socket.listener.ImMessageListener2
import org.json.JSONObject

/** Reply to the socket login (cmd 10002): code "0000" marks the session connected. */
class ResponseLogin {
    fun responseData(
        response: String,
        manager: MessageManager,
        listener: MessageManager.ConnectionCallback?,
        listeners: List<ImMessageListener2>
    ) {
        val code = JSONObject(response).optString("code")
        manager.setConnected("0000" == code)
    }
}
