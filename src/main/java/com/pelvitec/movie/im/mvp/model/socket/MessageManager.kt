/*
 * Runs a websocket chat client: it logs in with a stored token, sends chat, work-order, login and
 * heartbeat commands as JSON frames, and passes incoming frames to response handlers based on
 * their cmd number. init stores the credentials, sets up the socket with a prebuilt heartbeat and
 * registers this object as the socket listener, so it must run before any connect callback.
 * onConnect and onReconnect send the login frame. onMessage clears the pending entry for the
 * reply's seq and then calls responseData, which hands the frame to a lazily created handler
 * together with the shared listener list and messageListener.
 */
package com.pelvitec.movie.im.mvp.model.socket

import android.text.TextUtils
import com.google.gson.Gson
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo
import com.pelvitec.movie.commonservice.im.bean.SendOrderMsgReq
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo
import com.pelvitec.movie.im.mvp.model.socket.request.ChatMessageInfo
import com.pelvitec.movie.im.mvp.model.socket.request.LoginInfo
import com.pelvitec.movie.im.mvp.model.socket.response.ResponseLogin
import com.pelvitec.movie.im.mvp.model.socket.response.ResponseMessage
import com.pelvitec.movie.im.mvp.model.socket.response.ResponseNoLoginSendMessage
import com.pelvitec.movie.im.mvp.model.socket.response.ResponseReceiveMessage
import com.pelvitec.movie.im.mvp.model.socket.response.ResponseRecharge
import com.pelvitec.movie.im.mvp.model.socket.response.feedback.ResponseFeedBackDeleteReceiveMessage
import com.pelvitec.movie.im.mvp.model.socket.response.feedback.ResponseFeedBackReceiveMessage
import com.pelvitec.movie.im.mvp.model.socket.response.feedback.ResponseFeedBackSendMessage
import com.pelvitec.movie.im.websocket.HSocketListener
import com.pelvitec.movie.im.websocket.HSocketSendListener
import com.pelvitec.movie.im.websocket.WebSocketInfo
import com.pelvitec.movie.im.websocket.WebSocketManager
import org.json.JSONObject

class MessageManager : HSocketListener {

    /**
     * Only onError in this class writes this flag, setting it to false; responseData hands this
     * instance to the login handler.
     */
    var isLogin: Boolean = false
    var socketManager: SocketManager = SocketManager()
    var messageListener: MessageListener? = null
    /**
     * Read on every connect and reconnect; when it is null or empty no login is sent and
     * loginTokenError fires instead.
     */
    var token: String? = null
    var userId: Long = 0L

    companion object {
        const val ERROR_CODE_LOGIN_TOKEN = "1"//token失效
        const val ERROR_CODE_SEND_MESSAGE_BLACKLIST_ERROR = "2080"//用户被加入黑名单
        const val ERROR_CODE_LOGIN_IM_MAINTAIN = "2066"//在维护不能登录IM
        const val ERROR_CODE_SEND_MESSAGE_ERROR = "2064"//发送消息错误
    }

      /**
       * Shared with most response handlers and iterated when a send fails; add, remove and clear
       * change it in place.
       */
      var imMessageListeners: ArrayList<ImMessageListener> = ArrayList()

    interface MessageListener {

        fun loginTokenError()

        fun refreshUserInfo()

    }

    /**
     * The heartbeat frame is serialized once here with an empty body, so its uid is the session
     * user id at init time; "/touch" is appended to the given address.
     */
    fun init(webSocketAddress: String, token: String, userId: Long, messageManager: MessageListener) {
        this.messageListener = messageManager
        this.token = token
        this.userId = userId

        val webSocketInfo = WebSocketInfo("$webSocketAddress/touch", heartBeatMsg = getPingMessage(""))

        WebSocketManager.initServer(webSocketInfo)
        WebSocketManager.socketListener = this
    }

    /**
     * Each new connection must authenticate before chat traffic, so login is sent here.
     */
    override fun onConnect() {
        if (!TextUtils.isEmpty(token)) {
            sendLoginMessage(token!!, userId)
        } else {
            messageListener?.loginTokenError()
        }
    }

    /**
     * Same as onConnect: a reconnected socket logs in again with the token stored by init.
     */
    override fun onReconnect() {
        if (!TextUtils.isEmpty(token)) {
            sendLoginMessage(token!!, userId)
        } else {
            messageListener?.loginTokenError()
        }
    }

    /**
     * 聊天消息
     */
    fun sendMessage(text: String, toUid: Long, msgId: Int) {
        // seq carries msgId so that the server's reply, echoing that seq, clears the pending send
        // in onMessage; uid comes from SessionManager rather than the userId field.
        val sendMessageInfo = SendMessageInfo<ChatMessageInfo>()
        val chatMessageInfo = ChatMessageInfo(toUid, text)
        sendMessageInfo.uid = SessionManager.getDefault().userId
        sendMessageInfo.body = chatMessageInfo
        sendMessageInfo.cmd = 11000
        sendMessageInfo.seq = msgId
        sendMessageInfo.type = 0
        sendMessageInfo.clientVer = 0
        val gson = Gson()
        val json = gson.toJson(sendMessageInfo)
        webSocketSendMessage(json, msgId)
    }

    /**
     * 聊天消息
     */
    fun sendLFMessage(text: String, toUid: Long, msgId: Int) {
        // Built the same way as sendMessage except for cmd 11002.
        val sendMessageInfo = SendMessageInfo<ChatMessageInfo>()
        val chatMessageInfo = ChatMessageInfo(toUid, text)

        sendMessageInfo.uid = SessionManager.getDefault().userId
        sendMessageInfo.body = chatMessageInfo
        sendMessageInfo.cmd = 11002
        sendMessageInfo.seq = msgId
        sendMessageInfo.type = 0
        sendMessageInfo.clientVer = 0
        val gson = Gson()
        val json = gson.toJson(sendMessageInfo)
        webSocketSendMessage(json, msgId)
    }

    /**
     * 登录消息
     */
    fun sendLoginMessage(token: String, toUid: Long) {
        // seq is 0, so onMessage skips deleteSendingMessage for this reply, and a failed send
        // reports msgId 0 to listeners; the toUid argument goes into LoginInfo with the token.
        val sendMessageInfo = SendMessageInfo<LoginInfo>()
        val chatMessageInfo = LoginInfo(toUid, token)

        sendMessageInfo.uid = SessionManager.getDefault().userId
        sendMessageInfo.body = chatMessageInfo
        sendMessageInfo.cmd = 10002
        sendMessageInfo.seq = 0
        sendMessageInfo.type = 0
        sendMessageInfo.clientVer = 0
        val gson = Gson()
        val json = gson.toJson(sendMessageInfo)
        webSocketSendMessage(json, 0)
    }

    /**
     * 提交客服工单消息
     */
    fun sendWorkOrderMessage(sendOrderMsgReq: SendOrderMsgReq, msgId: Int) {
        // The request object is used as the body as it is; seq is msgId, as with chat messages.
        val sendMessageInfo = SendMessageInfo<SendOrderMsgReq>()

        sendMessageInfo.uid = SessionManager.getDefault().userId
        sendMessageInfo.body = sendOrderMsgReq
        sendMessageInfo.cmd = 11001
        sendMessageInfo.seq = msgId
        sendMessageInfo.type = 0
        sendMessageInfo.clientVer = 0
        val gson = Gson()
        val json = gson.toJson(sendMessageInfo)
        webSocketSendMessage(json, msgId)
    }

    /**
     * 心跳包
     */
    fun getPingMessage(text: String): String {
        // Builds the frame without sending it; init passes it to the socket as the heartbeat
        // message with cmd 10001 and seq 0.
        val sendMessageInfo = SendMessageInfo<String>()
        sendMessageInfo.uid = SessionManager.getDefault().userId
        sendMessageInfo.body = text
        sendMessageInfo.cmd = 10001
        sendMessageInfo.seq = 0
        sendMessageInfo.type = 0
        sendMessageInfo.clientVer = 0
        val gson = Gson()
        return gson.toJson(sendMessageInfo)

    }

    /**
     * 发送消息
     */
    private fun webSocketSendMessage(text: String, seqId: Int) {
        // Success is ignored; on failure each listener gets its own SocketMessageInfo holding
        // seqId, posted to the top activity's UI thread, so nothing is delivered when there is no
        // top activity.
        WebSocketManager.sendMsg(
            text,
            object : HSocketSendListener {
                override fun onSuccess() {

                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    imMessageListeners.forEach {
                        val socketMessageInfo = SocketMessageInfo()
                        socketMessageInfo.msgId = seqId

                        AppManager.getAppManager().topActivity?.runOnUiThread {
                            it.sendMessageError(socketMessageInfo)
                        }
                    }
                }
            }
        )
    }

    /**
     * Each handler is created the first time a frame with its cmd arrives.
     */
    private val responseLogin: ResponseLogin by lazy {
        ResponseLogin()
    }
    private val responseNoLoginSendMessage: ResponseNoLoginSendMessage by lazy {
        ResponseNoLoginSendMessage()
    }
    private val responseMessage: ResponseMessage by lazy {
        ResponseMessage()
    }
    private val responseReceiveMessage: ResponseReceiveMessage by lazy {
        ResponseReceiveMessage()
    }
    private val responseRecharge: ResponseRecharge by lazy {
        ResponseRecharge()
    }
    private val responseFeedBackReceiveMessage: ResponseFeedBackReceiveMessage by lazy {
        ResponseFeedBackReceiveMessage()
    }
    private val responseFeedBackSendMessage: ResponseFeedBackSendMessage by lazy {
        ResponseFeedBackSendMessage()
    }
    private val responseFeedBackDeleteReceiveMessage: ResponseFeedBackDeleteReceiveMessage by lazy {
        ResponseFeedBackDeleteReceiveMessage()
    }

    /**
     * cmd 1 matches but does nothing, and codes not listed are dropped; 1000 and 1006 share one
     * handler, while 1001 and 1007 pass cmd on so the handler can tell them apart.
     */
    private fun responseData(cmd: Short, text: String) {
        when (cmd.toInt()) {
            1 -> {
            }
            2 -> {
                // The login handler gets this manager along with both kinds of listener.
                responseLogin.responseData(text, this, messageListener, imMessageListeners)
            }
            3 -> {
                responseNoLoginSendMessage.responseData(messageListener)
            }
            1000, 1006 -> {
                responseMessage.responseData(text, imMessageListeners)
            }
            1001, 1007 -> {
                responseReceiveMessage.responseData(text, cmd, imMessageListeners)
            }
            1002 -> {
                responseRecharge.responseData(text, messageListener)
            }
            1003 -> {
                responseFeedBackSendMessage.responseData(text, imMessageListeners)
            }
            1004 -> {
                responseFeedBackReceiveMessage.responseData(text, imMessageListeners)
            }
            1005 -> {
                responseFeedBackDeleteReceiveMessage.responseData(text, imMessageListeners)
            }
        }
    }

    /**
     * Listeners added here receive send errors and the handler callbacks from responseData.
     */
    fun addImListener(imMessageListener: ImMessageListener) {
        imMessageListeners.add(imMessageListener)
    }

    fun removeImListener(imMessageListener: ImMessageListener) {
        imMessageListeners.remove(imMessageListener)
    }

    fun removeAllListener() {
        imMessageListeners.clear()
    }

    /**
     * Only closes the socket; isLogin and the listener list are left unchanged.
     */
    fun onConnectDisconnect() {
        WebSocketManager.closeSocket()
    }

    fun isSocketLogin(): Boolean {
        return isLogin
    }

    /**
     * Expects integer "seq" and "cmd" fields; JSONObject.getInt throws JSONException if either is
     * missing or not numeric. Example: a frame with seq 5 and cmd 1003 clears pending message 5
     * and then reaches the send-feedback handler.
     */
    override fun onMessage(message: String?) {
        val jsonObject = JSONObject(message)
        val seq = jsonObject.getInt("seq")
        val cmd = jsonObject.getInt("cmd").toShort()
        // Only positive seq values name a tracked outgoing message; login and heartbeat use 0.
        if (seq > 0) {
            WebSocketManager.deleteSendingMessage(seq)
        }
        responseData(cmd, message ?: "")
    }

    /**
     * Any socket error drops the login flag; listeners are not told here.
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
        isLogin = false
    }
}
