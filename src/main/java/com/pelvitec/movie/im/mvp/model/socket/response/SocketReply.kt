package com.pelvitec.movie.im.mvp.model.socket.response

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo

/**
 * A server frame: {"cmd", "seq", "code", "body"}; code "0000" is success. Handlers hand their
 * results to the listeners on the main thread.
 */
class SocketReply(text: String) {
    private val json: JsonObject = JsonParser.parseString(text).asJsonObject
    val cmd: Short = json.get("cmd").asShort
    val seq: Int = json.get("seq").asInt
    val code: String = if (json.has("code")) json.get("code").asString else SUCCESS
    val body: String = when {
        !json.has("body") || json.get("body").isJsonNull -> ""
        json.get("body").isJsonPrimitive -> json.get("body").asString
        else -> json.get("body").toString()
    }

    fun isSuccess() = code == SUCCESS

    /** The reply to a sent message: the stored message goes to [onSent] of each listener, an error code to sendMessageError. */
    fun answerSent(imMessageListeners: List<ImMessageListener>, onSent: (ImMessageListener, SendMessageInfo<String>) -> Unit) {
        val listeners = ArrayList(imMessageListeners)
        if (isSuccess()) {
            val info = SendMessageInfo<String>()
            info.cmd = cmd
            info.seq = seq
            info.body = body
            onMain { listeners.forEach { onSent(it, info) } }
        } else {
            val info = SocketMessageInfo()
            info.msgId = seq
            info.cmd = cmd
            info.body = code
            onMain { listeners.forEach { it.sendMessageError(info) } }
        }
    }

    companion object {
        const val SUCCESS = "0000"
        private val mainHandler = Handler(Looper.getMainLooper())

        fun onMain(block: () -> Unit) {
            mainHandler.post(block)
        }
    }
}
