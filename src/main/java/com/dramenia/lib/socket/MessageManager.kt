/*
 * Manages one chat session over the shared WebSocketManager2 connection: connect stores the token
 * and callbacks and opens the socket, and each socket event decides whether to log in again.
 * Incoming JSON is routed by its cmd number to a lazily created parser, and the parsers and send
 * failures report through handler. handler then hands each result to every registered
 * ImMessageListener2 on that handler's thread. The connected flag is shared state that login
 * handling sets and errors or disconnect clear.
 */
package com.dramenia.lib.socket

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.dramenia.lib.redpoint.FeedBackRedPoint
import com.dramenia.lib.redpoint.RedPointManager
import com.dramenia.lib.socket.listener.ImMessageListener2
import com.dramenia.lib.socket.request.LoginInfo
import com.dramenia.lib.socket.request.SendMessageInfo
import com.dramenia.lib.socket.request.SendOrderMsgReq
import com.dramenia.lib.socket.request.SocketMessageInfo
import com.dramenia.lib.socket.response.ResponseLogin
import com.dramenia.lib.socket.response.bean.DeleteMessageInfo
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageInfo
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageNewInfo
import com.dramenia.lib.socket.response.feedback.ResponseFeedBackCloseReceiveMessage
import com.dramenia.lib.socket.response.feedback.ResponseFeedBackDeleteReceiveMessage
import com.dramenia.lib.socket.response.feedback.ResponseFeedBackReceiveMessage
import com.dramenia.lib.socket.response.feedback.ResponseFeedBackSendMessage
import com.dramenia.lib.socket.websocket.SendCallback
import com.dramenia.lib.socket.websocket.SocketEventListener
import com.dramenia.lib.socket.websocket.WebSocketInfo2
import com.dramenia.lib.socket.websocket.WebSocketManager2
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Suppresses the lint warning raised by the anonymous Handler subclass assigned to handler.
 */
@SuppressLint("HandlerLeak")
class MessageManager() : SocketEventListener {

    /**
     * Read by onConnected and onDisconnected: a non-empty token triggers a fresh login, and a null
     * or empty one asks the listener to reconnect.
     */
    private var token: String? = null

    /**
     * Stored by connect and handed to sendLogin on every reconnect.
     */
    private var loginSeq: Long = 0

    /**
     * Cleared by onError and disconnect, and set only through setConnected; connect and onConnected leave it
     * unchanged.
     */
    private var connected = false

    interface ConnectionCallback {
        fun loginSuccess()
        fun onReconnect()
    }

    /**
     * Receives any cmd that dispatchResponse does not map to a parser.
     */
    interface ResponseCallback {
        fun onUnhandledResponse(code:Short, response:String)
    }

    private var listener: ConnectionCallback? = null
    private var responseCallback: ResponseCallback? = null

    /**
     * Every dispatch in handler loops over this list in the order listeners were added.
     */
    val imMessageListeners = ArrayList<ImMessageListener2>()

    /**
     * Each parser is built on the first message with its cmd, so unused ones are never created.
     */
    private val responseLogin: ResponseLogin by lazy { ResponseLogin() }
    private val responseFeedBackReceiveMessage: ResponseFeedBackReceiveMessage by lazy { ResponseFeedBackReceiveMessage() }
    private val responseFeedBackSendMessage: ResponseFeedBackSendMessage by lazy { ResponseFeedBackSendMessage() }
    private val responseFeedBackDeleteReceiveMessage: ResponseFeedBackDeleteReceiveMessage by lazy { ResponseFeedBackDeleteReceiveMessage() }
    private val responseFeedBackCloseReceiveMessage: ResponseFeedBackCloseReceiveMessage by lazy { ResponseFeedBackCloseReceiveMessage() }


    private fun dispatchResponse(code: Short, response: String) {
        when (code.toInt()) {
            // heartbeat response
            10001 -> {
            }
            10002 -> {
                // The parser receives this manager and the callbacks, so it can change connected
                // before the check on the next line.
                responseLogin.responseData(response, this, listener, imMessageListeners)
                // Fires only when responseLogin found the login accepted.
                if (connected) listener?.loginSuccess()
            }
            10003 -> {
                // These parsers are given handler, so whatever they post is delivered through
                // handleMessage below.
                responseFeedBackSendMessage.responseData(response, handler)
            }

            20001 -> {
                responseFeedBackReceiveMessage.responseData(response, handler)
            }
            20002 -> {
                responseFeedBackDeleteReceiveMessage.responseData(response, handler)
            }
            20003 -> {
                responseFeedBackCloseReceiveMessage.responseData(response, handler)
            }
            else -> {
                responseCallback?.onUnhandledResponse(code, response)
            }
        }
    }

    /**
     * The seq goes to SendErrorCallback, so a failed send of an order message with seq 42 reaches
     * listeners as sendMessageError carrying msgId 42.
     */
    private fun sendRequest(request: String, seq: Long) {
        WebSocketManager2.instance.sendMessage(request, SendErrorCallback(seq, this))
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so the force unwrap below only runs on a
     * non-empty token.
     */
    override fun onConnected() {
        val currentToken = token
        if (!TextUtils.isEmpty(currentToken)) {
            sendLogin(currentToken!!, loginSeq)
        } else {
            listener?.onReconnect()
        }
    }

    /**
     * Takes the same path as onConnected, logging in again whenever a token is stored.
     */
    override fun onDisconnected() {
        val currentToken = token
        if (!TextUtils.isEmpty(currentToken)) {
            sendLogin(currentToken!!, loginSeq)
        } else {
            listener?.onReconnect()
        }
    }

    override fun onMessage(message: String?) {
        // The message must be JSON with integer seq and cmd fields, or getInt throws
        // JSONException.
        val jsonObject = JSONObject(message)
        val seqValue = jsonObject.getInt("seq")
        val cmdValue = jsonObject.getInt("cmd")
        // A seq of 0 or below leaves the pending messages untouched.
        if (seqValue > 0) {
            WebSocketManager2.instance.removePendingMessage(seqValue)
        }
        // Narrowing to Short keeps every code used here, since the largest, 20003, is below 32767.
        dispatchResponse(cmdValue.toShort(), message ?: "")
    }

    override fun onError(code: Int, errorMessage: String?) {
        // Only clears the flag; no login or reconnect is attempted here.
        connected = false
    }

    /**
     * Sends nothing on success and, on failure, turns the request seq into a 90005 message posted
     * to the manager's handler.
     */
    class SendErrorCallback(
        private val seq: Long,
        private val manager: MessageManager
    ) :
        SendCallback {
        override fun onSuccess() {

        }

        override fun onError(code: Int, msg: String?) {
            val msgInfo = SocketMessageInfo()
            msgInfo.msgId = seq
            val message = Message()
            message.what = 90005
            message.obj = msgInfo
            manager.handler.sendMessage(message)
        }
    }


    fun addMessageListener(imMessageListener: ImMessageListener2) {
        imMessageListeners.add(imMessageListener)
    }

    fun removeMessageListener(imMessageListener: ImMessageListener2) {
        imMessageListeners.remove(imMessageListener)
    }

    /**
     * Handler() without a Looper binds to the thread that constructs this manager, so every
     * listener call below runs on that thread.
     */
    open val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //新消息
                90002 -> {
                    // The red point is refreshed before any listener hears of the new message.
                    RedPointManager.getRedPoint(FeedBackRedPoint::class.java).refresh(2000)
                    imMessageListeners?.let {
                        for (listener in it) {
                            val infoMsg = msg.obj as FeedBackReceiveMessageInfo
                            listener.feedbackReceiveMessage(infoMsg)
                        }
                    }
                }
                //发送消息消息返回
                90001 -> {
                    imMessageListeners?.let {
                        for (listener in it) {
                            val infoMsg = msg.obj as FeedBackReceiveMessageNewInfo
                            listener.feedbackSendMessage(infoMsg)
                        }
                    }


                }

                //发送发生错误
                90005 -> {
                    imMessageListeners?.let {
                        for (listener in it) {
                            val infoMsg = msg.obj as SocketMessageInfo
                            listener.sendMessageError(infoMsg)
                        }
                    }
                }

                //删除一条聊天历史
                90003 -> {
                    imMessageListeners?.let {
                        for (listener in it) {
                            val infoMsg = msg.obj as DeleteMessageInfo
                            listener.feedbackDeleteMessage(infoMsg)
                        }
                    }
                }
                //工单关闭事件
                90004 -> {
                    imMessageListeners?.let {
                        for (listener in it) {
                            val infoMsg = msg.obj as String
                            listener.feedbackOrderClose(infoMsg)
                        }
                    }
                }

            }
        }
    }


    fun sendOrderMessage(sendOrderMsgReq: SendOrderMsgReq, seq: Long) {
        val request = SendMessageInfo<SendOrderMsgReq>()
        // Stamps the caller's request object with the current time before it is serialized.
        sendOrderMsgReq.sendTime = System.currentTimeMillis()

        request.data = sendOrderMsgReq
        request.cmd = 10003
        request.seq = seq
        sendRequest(Gson().toJson(request), seq)
    }

    /**
     * Built once per connect call, so its seq holds the time that connect ran.
     */
    fun buildHeartbeatMessage(): String {
        val request = SendMessageInfo<Any>()
        request.cmd = 10001
        request.seq = System.currentTimeMillis()
        return Gson().toJson(request)
    }

    fun sendLogin(token: String, seq: Long) {

        val request = SendMessageInfo<LoginInfo>()
        val loginInfo = LoginInfo(token)

        request.cmd = 10002
        // The body's seq is the current time, while the callback gets 0, so a failed login reaches
        // listeners as a send error with msgId 0.
        request.seq = System.currentTimeMillis()

        request.data = loginInfo

        sendRequest(Gson().toJson(request), 0L)
    }

    fun connect(
        webSocketAddress: String,
        token: String,
        loginSeq: Long,
        messageManager: ConnectionCallback
    ) {
        // The token, seq and callback are stored before the socket opens, so onConnected finds
        // them.
        listener = messageManager
        this.token = token
        this.loginSeq = loginSeq
        val webSocketInfo = WebSocketInfo2(
            webSocketAddress + "/touch"
            , heartBeatMsg = buildHeartbeatMessage()
        )
        val manager = WebSocketManager2.instance
        manager.connect(webSocketInfo)
        manager.setListener(this)
    }

    fun disconnect() {
        // Leaves the token and the listeners as they are, and clears the connected flag.
        WebSocketManager2.instance.shutdown()
        connected = false
    }

    /**
     * Lets the login parser, which receives this manager, mark the session as logged in.
     */
    fun setConnected(value: Boolean) {
        connected = value
    }

    fun isConnected(): Boolean = connected

    /**
     * Removes every listener, so later results in handler reach nobody until listeners are added
     * again.
     */
    fun clearMessageListeners() {
        imMessageListeners.clear()
    }
}
