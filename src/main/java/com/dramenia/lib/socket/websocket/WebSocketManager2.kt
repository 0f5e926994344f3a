/*
 * Runs one WebSocket connection on a lazily started worker HandlerThread, with heartbeat, backoff
 * reconnect and send timeouts, and posts every event to a single listener on the main looper.
 * connect stores webSocketInfo, which later steps read, then closes and reconnects on the worker.
 * A successful connect starts the heartbeat and the 5 s timeout check, and a failure reports error
 * 99 and schedules a reconnect. Messages with a positive seq wait in pendingCallbacks until
 * removePendingMessage, the timeout check or a close removes them.
 */
package com.dramenia.lib.socket.websocket

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.dramenia.lib.R
import com.dramenia.lib.base.FBApp
import org.java_websocket.drafts.Draft_6455
import org.json.JSONObject
import timber.log.Timber
import java.net.URI
import java.util.concurrent.ConcurrentHashMap

/**
 * WebSocket 统一管理器
 *
 * 提供连接、心跳、重连、消息发送等核心功能
 */
object WebSocketManager2 : SocketEventListener {

    val instance: WebSocketManager2 get() = this

    // region === 初始化配置 ===

    /** WebSocket 配置信息 */
    lateinit var webSocketInfo: WebSocketInfo2

    /** 初始重连时间间隔（毫秒） */
    private var reconnectDelay = 2000L

    // endregion

    // region === 状态标志 ===

    /** WebSocket 连接对象 */
    private var connection: WebSocketConnection? = null

    /** Socket 是否准备好 */
    @Volatile
    private var socketReady = false

    /**
     * While this is true, requestReconnect ignores calls; closeSocket, reconnectNow and a
     * successful connect clear it.
     */
    @Volatile
    private var reconnecting = false

    // endregion

    // region === 线程处理 ===

    // 外部监听
    private var listener: SocketEventListener? = null

    // WebSocket 工作线程
    private var workerThread: HandlerThread? = null
    /**
     * Null until ensureWorkerThread runs and again after shutdownWorker; posts made while it is
     * null are skipped by the ?. calls.
     */
    private var workerHandler: Handler? = null

    // 主线程回调
    private val mainHandler = Handler(Looper.getMainLooper())

    // endregion

    // region === 消息管理 ===

    /** 存储待确认的发送消息 */
    private val pendingCallbacks = ConcurrentHashMap<Int, Pair<Long, SendCallback>>()

    // endregion

    // region === 定时任务 ===

    /** 心跳定时任务 */
    private val heartbeatTask = Runnable {
        this.sendHeartbeat()
    }

    /** 消息超时检测任务 */
    private val timeoutTask = Runnable {
        this.checkMessageTimeouts()
    }

    // endregion

    // region === 公共接口 ===

    /**
     * 设置 Socket 事件监听器
     */
    fun setListener(listener: SocketEventListener?) {
        // A later call replaces the single listener, and null stops event delivery.
        this.listener = listener
    }

    /**
     * 初始化并连接 WebSocket 服务器
     *
     * @param webSocketInfo 连接配置信息
     */
    fun connect(webSocketInfo: WebSocketInfo2) {
        this.webSocketInfo = webSocketInfo
        ensureWorkerThread()
        // Runs close-then-connect on the worker, which is created first if absent, so connect also
        // revives a shut-down manager.
        workerHandler?.post { this.restartSocket() }
    }

    /**
     * 发送消息到服务器
     *
     * @param content 消息内容（JSON 格式）
     * @param sendListener 发送回调，用于通知发送成功或失败
     */
    fun sendMessage(content: String, sendListener: SendCallback) {
        // The failure codes used here are 100 for not connected, 101 for an exception and 0 for a
        // timeout.
        if (!isConnected()) {
            sendListener.onFailure(100, FBApp.getInstance().getApp().getString(R.string.error_connect_close))
            return
        }

        try {
            // content must be a JSON object or onFailure 101 follows. A message with seq 7 is
            // tracked under key 7, a missing or non-positive seq is not tracked, and a repeated
            // seq replaces the earlier entry.
            val json = JSONObject(content)
            val seq = json.optInt("seq", -1)
            if (seq > 0) {
                pendingCallbacks[seq] = System.currentTimeMillis() to sendListener
            }
            // The send and its callback run later on the worker thread.
            workerHandler?.post { this.sendRawMessage(content, seq, sendListener) }
        } catch (e: Exception) {
            sendListener.onFailure(101, e.message)
        }
    }

    /**
     * 检查 WebSocket 连接状态
     *
     * @return true 表示连接正常
     */
    fun isConnected(): Boolean {
        // Reading the field once keeps the check on a single object even if the worker nulls the
        // field meanwhile.
        val conn = connection
        return conn != null && !conn.isClosed && conn.isOpen
    }

    /**
     * 关闭 WebSocket 连接并释放资源
     */
    fun shutdown() {
        workerHandler?.post { this.shutdownWorker() }
    }

    /**
     * 获取当前连接是否准备就绪
     *
     * @return true 表示连接已准备好
     */
    fun isSocketReady(): Boolean = socketReady

    /**
     * 请求重连（防止重复操作）
     */
    fun requestReconnect() {
        // Only the first request starts a backoff timer; later ones return here until the flag is
        // cleared.
        if (reconnecting) {
            Timber.tag("FBWebSocket").i("Reconnection already in progress. Ignore.")
            return
        }
        reconnecting = true
        ensureWorkerThread()
        workerHandler?.post { this.scheduleReconnect() }
    }

    // endregion

    // region === 内部逻辑 ===

    private fun ensureWorkerThread() {
        if (workerThread == null) {
            workerThread = HandlerThread("WebSocket-Worker").apply { start() }
            workerHandler = Handler(workerThread!!.looper)
        }
    }

    private fun connectSocket() {
        if (isConnected()) {
            Timber.tag("FBWebSocket").i("Socket already connected, skip connect.")
            return
        }

        try {
            Timber.tag("FBWebSocket").i("Connecting to: ${webSocketInfo.serverUri}")

            val uri: URI = URI.create(webSocketInfo.serverUri)
            val draft = Draft_6455()

            connection = WebSocketConnection(uri, draft, null, webSocketInfo.connectTimeout)
            connection!!.setListener(this)

            // The boolean from connectBlocking decides success and becomes socketReady.
            socketReady = connection!!.connectBlocking()
            Timber.tag("FBWebSocket").i("Connect result: $socketReady")

            if (socketReady) handleConnected() else handleConnectFailure()
        } catch (e: Exception) {
            Timber.tag("FBWebSocket").e(e, "Connect failed with exception")
            // Any exception, such as one from a malformed serverUri, is treated as a failed
            // connect.
            handleConnectFailure()
        }
    }

    private fun handleConnected() {
        resetReconnectDelay()
        scheduleHeartbeat()
        scheduleTimeoutCheck()
    }

    private fun handleConnectFailure() {
        socketReady = false
        // The listener gets code 99 with the error_connect string on the main thread.
        mainHandler.post { notifyConnectError() }
        requestReconnect()
    }

    private fun resetReconnectDelay() {
        reconnectDelay = 2000
        reconnecting = false
    }

    private fun scheduleHeartbeat() {
        // Removing the task first keeps at most one heartbeat queued.
        workerHandler?.removeCallbacks(heartbeatTask)
        workerHandler?.postDelayed(heartbeatTask, webSocketInfo.heartBeatRate)
    }

    private fun scheduleTimeoutCheck() {
        workerHandler?.removeCallbacks(timeoutTask)
        workerHandler?.postDelayed(timeoutTask, 5 * 1000)
    }

    private fun scheduleReconnect() {
        Timber.tag("FBWebSocket").w("Reconnecting in $reconnectDelay ms...")
        // Uses the current delay and then doubles it, up to 60 s, so the waits run 2, 4, 8, 16,
        // 32, 60, 60 s until a connect succeeds and resets the delay to 2 s.
        workerHandler?.postDelayed({ reconnectNow() }, reconnectDelay)

        reconnectDelay = (reconnectDelay * 2).coerceAtMost(60 * 1000L)
    }

    private fun reconnectNow() {
        // Closing clears reconnecting, so a failure in connectSocket can request the next attempt.
        closeSocket()
        reconnecting = false
        connectSocket()
    }

    private fun sendHeartbeat() {
        // When the socket is disconnected, the heartbeat requests a reconnect and does not
        // reschedule itself; heartbeats resume after the next successful connect.
        if (!isConnected()) {
            Timber.tag("FBWebSocket").w("Heartbeat failed: socket disconnected. Triggering reconnect.")
            requestReconnect()
            return
        }
        Timber.tag("FBWebSocket").d("Sending heartbeat...")
        // heartBeatMsg must parse as a JSON object. The next heartbeat is queued one heartBeatRate
        // after this one is handed to the connection.
        sendMessage(webSocketInfo.heartBeatMsg, object : SendCallback {
            override fun onSuccess() {
                scheduleHeartbeat()
            }

            override fun onFailure(code: Int, msg: String?) {
                Timber.tag("FBWebSocket").e("Heartbeat send error: $msg. Try reconnecting.")
                requestReconnect()
            }
        })
    }

    private fun sendRawMessage(content: String, seq: Int, sendListener: SendCallback) {
        try {
            Timber.tag("FBWebSocket").i("sendMsg: $content")
            val conn = connection
            if (conn == null) {
                pendingCallbacks.remove(seq)
                sendListener.onFailure(100, FBApp.getInstance().getApp().getString(R.string.error_connect_close))
                return
            }
            conn.send(content)
            // Success only means send did not throw. A tracked seq stays pending, so unless
            // removePendingMessage runs, the same callback later gets the timeout failure.
            sendListener.onSuccess()
        } catch (e: Exception) {
            Timber.tag("FBWebSocket").e(e, "Send raw msg failed")
            pendingCallbacks.remove(seq)
            sendListener.onFailure(101, e.message)
        }
    }

    private fun closeSocket() {
        try {
            socketReady = false
            reconnecting = false
            workerHandler?.removeCallbacks(heartbeatTask)
            workerHandler?.removeCallbacks(timeoutTask)
            connection?.closeBlocking()
            connection = null
            // Pending callbacks are dropped without an onFailure call.
            pendingCallbacks.clear()
            Timber.tag("FBWebSocket").i("Socket closed and resources cleaned.")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun restartSocket() {
        closeSocket()
        connectSocket()
    }

    private fun shutdownWorker() {
        closeSocket()
        // quitSafely discards delayed tasks, such as a queued reconnect or heartbeat.
        workerThread?.quitSafely()
        workerThread = null
        workerHandler = null
    }

    private fun checkMessageTimeouts() {
        Timber.tag("FBWebSocket").d("Checking message timeouts...")
        val now = System.currentTimeMillis()
        val toRemove = mutableListOf<Int>()

        for ((seq, pair) in pendingCallbacks) {
            val (sendTime, callback) = pair
            // Entries older than 5 s fail with code 0. With checks every 5 s, a message added 1 s
            // after connect survives the 5 s check (age 4 s) and fails at the 10 s check (age 9
            // s).
            if (now - sendTime > 5 * 1000) {
                callback.onFailure(0, "Send message timeout")
                toRemove.add(seq)
            }
        }
        for (seq in toRemove) {
            pendingCallbacks.remove(seq)
        }
        scheduleTimeoutCheck()
    }

    // endregion

    // region === SocketEventListener 实现 ===

    override fun onConnected() {
        // Connection events are re-posted to the main looper, so the listener runs on the main
        // thread.
        mainHandler.post { notifyConnected() }
    }

    override fun onDisconnected() {
        mainHandler.post { notifyDisconnected() }
    }

    override fun onMessage(msg: String?) {
        mainHandler.post { dispatchMessage(msg) }
    }

    override fun onError(code: Int, msg: String?) {
        mainHandler.post { dispatchError(code, msg) }
        // Only code 99 also triggers a reconnect.
        if (code == 99) requestReconnect()
    }

    // endregion

    // region === 回调分发 ===

    private fun notifyConnected() = listener?.onConnected()
    private fun notifyDisconnected() = listener?.onDisconnected()
    private fun notifyConnectError() {
        val errorMsg = FBApp.getInstance().getApp().getString(R.string.error_connect)
        listener?.onError(99, errorMsg)
    }

    private fun dispatchMessage(msg: String?) = listener?.onMessage(msg)
    private fun dispatchError(code: Int, msg: String?) = listener?.onError(code, msg)

    // endregion

    // region === 移除未处理消息 ===

    fun removePendingMessage(seq: Int) {
        // Removing a seq prevents its timeout failure; an unknown seq is ignored.
        pendingCallbacks.remove(seq)
    }

    // endregion
}
