/*
 * Keeps one shared WebSocket connection for the app. initServer closes any old client, then builds
 * and connects a new one on a background thread. After connecting, a looper thread runs two
 * repeating timers. One sends the heartbeat message, or reconnects when the socket is not open.
 * The other fails sends that have waited more than five seconds. Messages with a positive seq stay
 * in sendingMessage until deleteSendingMessage, a send failure or that timeout removes them.
 * Client events are passed unchanged to socketListener, and closeSocket tears down the client,
 * both timers and the looper.
 */
package com.pelvitec.movie.im.websocket

import android.os.Handler
import android.os.Looper
import com.common.use.util.TimerHandler
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.im.R
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import org.java_websocket.drafts.Draft_6455
import org.json.JSONObject
import timber.log.Timber

object WebSocketManager : HSocketListener {

    var socketListener: HSocketListener? = null

    private var socketClient: HSocketClient? = null
    private var isWebSocketConnect = false
    lateinit var webSocketInfo: WebSocketInfo
    private val delayHandler = Handler()
    private val uiHandler = Handler(Looper.getMainLooper())
    private var timerHandler: TimerHandler? = null
    private var heartTimerHandler: TimerHandler? = null
    private var heartLooper: Looper? = null

    // seq -> (send time, listener) of messages still waiting for a reply
    private val sendingMessage = ConcurrentHashMap<Int, Pair<Long, HSocketSendListener>>()


    /**
     * The settings are stored before the thread starts because heartBeatRate and sendHartBeat read
     * webSocketInfo later. When closeSocket has cleared the old client, a new HSocketClient is
     * built with the current URI and timeout. The blocking close and connect run off the calling
     * thread.
     */
    fun initServer(webSocketInfo: WebSocketInfo) {
        WebSocketManager.webSocketInfo = webSocketInfo
        Thread {
            closeSocket()
            if (socketClient == null) {
                val serverUri = URI.create(webSocketInfo.serverUri)
                socketClient = HSocketClient(serverUri, Draft_6455(), null, webSocketInfo.connectTimeout)
            }
            socketClient?.socketListener = this
            connect()
        }.start()
    }


    /**
     * connectBlocking waits for the handshake and returns whether it opened. The heartbeat thread
     * starts even when it returns false, so the first heartbeat tick retries through reconnect.
     * Only an exception skips the heartbeat thread and reports error code 99.
     */
    fun connect() {
        try {
            isWebSocketConnect = socketClient?.connectBlocking() ?: false
            Timber.tag("WebSocket").i("isWebSocketConnect:$isWebSocketConnect")
            Thread {
                heartBeatRate()
            }.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
            socketListener?.onError(99,
                AppManager.getAppManager().topActivity?.getString(R.string.error_connect))
            isWebSocketConnect = false
        }
    }


    fun sendMsg(content: String, sendListener: HSocketSendListener) {
        if (!checkSocketConnected()) {
            sendListener.onError(100,
                AppManager.getAppManager().topActivity?.getString(R.string.error_connect_shutdown))
            return
        }

        // content must be JSON with an integer seq field, or this throws before any listener is
        // called. A seq of zero or less is sent without being tracked, so it can never time out.
        val seq = JSONObject(content).getInt("seq")
        if (seq > 0) {
            sendingMessage[seq] = Pair(System.currentTimeMillis(), sendListener)
        }

        try {
            Timber.tag("WebSocket").i("sendMsg: $content")
            socketClient?.send(content)
            // onSuccess only means the text was handed to the client; any reply is matched
            // separately through seq.
            sendListener.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            sendingMessage.remove(seq)
            sendListener.onError(101, e.message)
        }
    }


    fun checkSocketConnected(): Boolean {
        return if (socketClient?.isClosed == true) {
            false
        } else socketClient?.isOpen ?: false
    }

    // Runs on its own looper thread: heart beat timer plus the pending-message check
    private fun heartBeatRate() {
        // Prepares a looper so the timers created here run on this thread. Looper.loop() then
        // blocks and keeps the thread alive until closeSocket quits the looper.
        Looper.prepare()
        heartLooper = Looper.myLooper()

        heartTimerHandler = TimerHandler(Int.MAX_VALUE, webSocketInfo.heartBeatRate)
            .apply {
                setExecTimerListener { _ ->
                    Timber.tag("WebSocket").i("heart beat rate.")
                    handHeartBeatRate()
                }
            }

        heartTimerHandler?.startTime()
        // Called here so the pending-message timer is created on the same looper thread as the
        // heartbeat timer.
        checkMessage()

        Looper.loop()
    }


    /**
     * Removing a seq stops checkMessage from failing it; removing an unknown seq does nothing.
     */
    fun deleteSendingMessage(seq: Int) {
        sendingMessage.remove(seq)
    }

    /**
     * On each heartbeat tick, a socket that is not open gets a reconnect, and an open one gets the
     * heartbeat message. Results of the heartbeat send are ignored.
     */
    private fun handHeartBeatRate() {
        if (!checkSocketConnected()) {
            Timber.tag("WebSocket").i(" start reconnect.")
            reconnect()
        } else {
            sendHartBeat()
        }
    }

    private fun reconnect() {
        try {
            // The flag is set before reconnect so the resulting onOpen reports onReconnect; a
            // failure is only printed, and the next tick tries again.
            socketClient?.nowReconnect = true
            socketClient?.reconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendHartBeat() {
        sendMsg(webSocketInfo.heartBeatMsg, object : HSocketSendListener {
            override fun onError(errorCode: Int, errorMsg: String?) {
            }

            override fun onSuccess() {
            }
        })
    }

    /**
     * The client is closed first, then both timers are cancelled and the looper quits, which lets
     * Looper.loop in heartBeatRate return and ends that thread. Any exception skips the remaining
     * steps.
     */
    fun closeSocket() {
        try {
            socketClient?.closeBlocking()
            socketClient = null

            heartTimerHandler?.cancelTime()
            heartTimerHandler = null
            timerHandler?.cancelTime()
            timerHandler = null
            heartLooper?.quitSafely()
            heartLooper = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun checkMessage() {
        Timber.tag("WebSocket").i("""checkMessage start""")
        timerHandler =
            TimerHandler(Int.MAX_VALUE, 5000).apply {
                setExecTimerListener {
                    Timber.tag("WebSocket").i("checkMessage")
                    // Fail and drop messages that have been pending for more than 5 seconds
                    val temp = HashMap(sendingMessage)
                    val needErrorList = HashSet<Int>()
                    for (key in temp.keys) {
                        val pair = temp[key]
                        val time = pair?.first ?: 0L
                        if ((System.currentTimeMillis() - time) > 5000) {
                            pair?.second?.onError(0, "")
                            needErrorList.add(key)
                        }
                    }

                    for (key in needErrorList) {
                        sendingMessage.remove(key)
                    }
                }
            }

        timerHandler?.startTime()
    }


    /**
     * These four overrides pass client events unchanged to socketListener, the single outside
     * listener.
     */
    override fun onConnect() {
        socketListener?.onConnect()
    }

    override fun onReconnect() {
        socketListener?.onReconnect()
    }

    override fun onMessage(message: String?) {
        socketListener?.onMessage(message)
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        socketListener?.onError(errorCode, errorMsg)
    }
}
