package com.dramenia.lib.socket

import android.os.Handler
import android.os.Looper
import com.dramenia.lib.data.FBSession
import com.dramenia.lib.net.entity.biz.response.Client
import com.dramenia.lib.socket.listener.ImMessageListener2
import com.dramenia.lib.socket.request.SendOrderMsgReq

object SocketService {

    private val messageManager by lazy { MessageManager() }

    private val reconnectHandler by lazy { Handler(Looper.getMainLooper()) }

    private val reconnectRunnable = Runnable { connect(FBSession.client) }

    /**
     * 建立 WebSocket 连接（使用内部默认监听器）
     */
    fun connect(client: Client?) {
        // A null client or missing field is passed on as an empty host or token and user id 0L, so
        // connect is always attempted.
        messageManager.connect(
            client?.wsHost ?: "",
            client?.token ?: "",
            client?.userId?.toLong() ?: 0L,
            connectionListener
        )
    }

    /**
     * 建立 WebSocket 连接（需自定义监听器）
     */
    fun connectWithListener(client: Client?, listener: MessageManager.ConnectionCallback) {
        messageManager.connect(
            client?.wsHost ?: "",
            client?.token ?: "",
            client?.userId?.toLong() ?: 0L,
            listener
        )
    }

    /**
     * 注册接收 IM 消息监听器
     */
    fun registerListener(listener: ImMessageListener2?) {
        // A null listener is ignored here and in unregisterListener.
        listener?.let { messageManager.addMessageListener(it) }
    }

    /**
     * 发送订单消息
     *
     * @param sendOrderMsgReq 消息请求体
     * @param seq 消息序列号
     */
    fun sendOrderMsg(sendOrderMsgReq: SendOrderMsgReq, seq: Long) {
        messageManager.sendOrderMessage(sendOrderMsgReq, seq)
    }

    /**
     * 注销接收 IM 消息监听器
     */
    fun unregisterListener(listener: ImMessageListener2?) {
        listener?.let { messageManager.removeMessageListener(it) }
    }

    /**
     * 判断当前是否已连接
     *
     * @return true 表示 WebSocket 已连接
     */
    fun isConnected() = messageManager.isConnected()

    /**
     * 手动断开 WebSocket 连接
     */
    fun disconnect() {
        reconnectHandler.removeCallbacks(reconnectRunnable)
        messageManager.disconnect()
    }

    /**
     * 释放监听器资源
     */
    fun release() {
        // Only message listeners are cleared; the connection stays as it is until disconnect is
        // called.
        messageManager.clearMessageListeners()
    }

    /**
     * 默认连接监听器
     * 连接断开时 10 秒后尝试重连
     */
    private var connectionListener: MessageManager.ConnectionCallback =
        object : MessageManager.ConnectionCallback {
            override fun loginSuccess() {}

            // The client is read again from FBSession when the delayed connect runs, 10 s later.
            // Each call replaces any pending connect, and disconnect cancels it.
            override fun onReconnect() {
                reconnectHandler.removeCallbacks(reconnectRunnable)
                reconnectHandler.postDelayed(reconnectRunnable, 10 * 1000)
            }
        }
}
