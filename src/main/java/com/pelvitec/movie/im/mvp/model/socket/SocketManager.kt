/*
 * Keeps one TCP connection to a chat server, writes length-prefixed frames to it and hands each
 * received frame body to a SocketListener. Call setIpAndPort and loginMessage first, then
 * initInfo, which starts a timer that connects (blocking that timer thread in the read loop) and a
 * timer that sends the login frame every 5 seconds until loginSuccess is called. loginSuccess
 * starts the heartbeat timer and the send-loop thread that drains mSendQueue. Sent commands are
 * tracked in mSendingQueue until removeMessage confirms them or a 5-second timeout reports them as
 * errors. Any read, write or sleep failure tears everything down and schedules a reconnect 5
 * seconds later, unless isShutSocket is set.
 */
package com.pelvitec.movie.im.mvp.model.socket

import android.text.TextUtils
import com.pelvitec.movie.commonres.utils.BytesUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.game.listener.SocketListener
import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import timber.log.Timber

class SocketManager {

    /**
     * Short command codes for the cmd field of a frame; LOGIN and PONG are the codes this class
     * sends itself.
     */
    companion object {
        //登录
        const val RESPONSE_LOGIN: Short = 2
        const val LOGIN: Short = 10002

        //心跳
        const val RESPONSE_PONG: Short = 1
        const val PONG: Short = 10001

        const val RESPONSE_RECEIVE_MESSAGE: Short = 1001

        const val RESPONSE_NOTICE_SUCCESS_MESSAGE: Short = 1002

        const val FEEDBACK_FEED_BACK_SEND_MESSAGE: Short = 1003

        const val RESPONSE_FEED_BACK_RECEIVE_MESSAGE: Short = 1004

        const val RESPONSE_FEED_BACK_RECEIVE_DELETE_MESSAGE: Short = 1005

        const val RESPONSE_SEND_MESSAGE: Short = 1000

        const val RESPONSE_NO_LOGIN_SEND_MESSAGE: Short = 3


        const val RESPONSE_LF_RECEIVE_MESSAGE: Short = 1006

        const val RESPONSE_LF_NOTICE_RECEIVE_MESSAGE: Short = 1007

        const val FEEDBACK_SEND_MESSAGE: Short = 11001

        const val LF_SEND_MESSAGE: Short = 11002

        const val MESSAGE: Short = 11000

    }

    /**
     * Set to 1 when a connect attempt starts, 2 once the socket is connected and 3 after teardown;
     * the send loop and CheckConnectTask treat 1 and 2 as "connection in progress or up".
     */
    var connectStatus = 0
    var loginTimer: Timer? = null
    var loginTask: LoginTask? = null
    var pongTimer: Timer? = null
    var pongTask: PongTask? = null
    var reConnectTimer: Timer? = null
    var checkConnectTask: CheckConnectTask? = null
    /**
     * Time of the most recent write of any frame, so PongTask pings only after 10 seconds without
     * traffic.
     */
    var lastPongSendTime = 0L
    /**
     * Stops the send-loop thread when false; CheckConnectTask sets it back to true before
     * reconnecting.
     */
    var isLoopMessage = true
    var token: String? = null
    var userId: Long? = 0L
    var isFirstConnect = true

    var isLogin = false
    private var port = 0
    private var serverIp = ""
    var clientSocket: Socket? = null
    var outputStream: DataOutputStream? = null
    var inputStream: InputStream? = null
    var bufferedInputStream: BufferedInputStream? = null
    var socketListener: SocketListener? = null
    /**
     * When true, errors and interrupts no longer trigger onReConnectDisconnect.
     */
    var isShutSocket = false

    /**
     * Messages waiting to be written by the send loop; on teardown every entry left here is
     * reported through sendMessageError and the queue is cleared.
     */
    var mSendQueue: Queue<SendMessageInfo<Any>> = ConcurrentLinkedQueue()
    /**
     * Messages already written and awaiting confirmation; not cleared on teardown, so entries
     * leave only through removeMessage or the 5-second timeout.
     */
    var mSendingQueue: Queue<SendMessageInfo<Any>> = ConcurrentLinkedQueue()

    /**
     * Expects "host:port", e.g. "example.com:9000" gives serverIp "example.com" and port 9000; a
     * non-numeric port makes toInt throw, and text without a colon only shows a toast and keeps
     * the old values.
     */
    fun setIpAndPort(tcp: String) {
        if (tcp.contains(":")) {
            val list = tcp.split(":")
            serverIp = list[0]
            port = list[1].toInt()
        } else {
            ToastUtils.showShort("socket连接地址错误 $tcp")
        }
    }


    fun addMessage(sendMessageInfo: SendMessageInfo<Any>) {
        mSendQueue.add(sendMessageInfo)
    }

    fun loginMessage(token: String, userId: Long) {
        this.token = token
        this.userId = userId
    }

    /**
     * Each pass writes at most one message and then sleeps 100 ms, so throughput is capped at
     * about ten frames per second; while not connecting or connected it just idles.
     */
    fun loopMessage() {
        Thread {
            while (isLoopMessage) {
                if (connectStatus == 2 || connectStatus == 1) {
                    if (!mSendQueue.isEmpty() && outputStream != null) {
                        val messageInfo = mSendQueue.poll()
                        if (messageInfo == null) {
                            sleep(100L)
                            continue
                        }
                        // Only positive commands are timestamped and tracked, so
                        // checkSendingMessage can time them out 5 seconds after this moment.
                        if (messageInfo.cmd > 0) {
                            messageInfo.lastSendTime = System.currentTimeMillis()
                            mSendingQueue.add(messageInfo)
                        }
                        sendMessage(messageInfo)
                    }
                    sleep(100L)
                } else {
                    sleep(100L)
                }
            }
        }.start()
    }

    /**
     * Runs on the calling thread and does not return while the connection stays up; it loops
     * reading frames until end of stream, then tears down and reschedules a connect.
     */
    fun initSocketClient() {
        try {
            connectStatus = 1
            if (TextUtils.isEmpty(serverIp) || port == 0) {
                return
            }
            clientSocket = Socket(serverIp, port)
            if (clientSocket?.isConnected == true) {
                Timber.tag("kkk").e("socket连接成功")
                connectStatus = 2
                outputStream = DataOutputStream(clientSocket?.getOutputStream())
                inputStream = DataInputStream(clientSocket?.getInputStream())
                val header = ByteArray(4)
                while (true) {
                    val readLength = readFully(inputStream, header)
                    Timber.tag("kkk").e("readLength:$readLength")
                    // End of stream, even partway through the 4-byte header, ends the read loop
                    // and leads to the reconnect below.
                    if (readLength != null && readLength == -1) {
                        break
                    }
                    val length = BytesUtils.byteArrayToInt(header)
                    // A length below zero or above 51200 bytes skips reading a body and goes
                    // straight back to reading the next header.
                    if (length < 0 || length > 50 * 1024) {
                        sleep(100L)
                        continue
                    }
                    var tempByteLength = length
                    var value = ByteArray(length)
                    bufferedInputStream = BufferedInputStream(inputStream, length)
                    val tempByteBuffer = ByteBuffer.allocate(tempByteLength) // len
                    var l: Int
                    // Reads repeatedly until length bytes are collected, e.g. for length 100 a
                    // first read of 60 leaves tempByteLength 40 and a second read of 40 matches it
                    // and breaks.
                    while (inputStream!!.read(value, 0, tempByteLength).also { l = it } > 0) {
                        val pos = l // 拷贝到buffer的那段byte[]的大小
                        tempByteBuffer.put(value, 0, l)
                        if (pos == tempByteLength) {
                            break
                        }
                        tempByteLength -= pos
                        value = ByteArray(length)
                    }
                    socketListener?.receiveMessage(tempByteBuffer.array())
                    sleep(100L)
                    Timber.tag("kkk").e("接收数据结束")
                }
                onReConnectDisconnect()
            } else {
                checkConnectTime()
            }
        } catch (e: Exception) {
            // A failure after a deliberate shutdown ends here without reconnecting.
            if (isShutSocket) {
                return
            }
            onReConnectDisconnect()
            Timber.tag("kkk").e("Exception")
            e.printStackTrace()
        }
    }

    /**
     * An interrupt during the pause is treated like a lost connection unless isShutSocket is set.
     */
    private fun sleep(time: Long) {
        try {
            Thread.sleep(time)
        } catch (e: InterruptedException) {
            if (isShutSocket) {
                return
            }
            onReConnectDisconnect()
            e.printStackTrace()
        }
    }

    /**
     * Returns null for a null stream, -1 if the stream ends before the buffer is full, otherwise
     * the buffer size.
     */
    private fun readFully(stream: InputStream?, buffer: ByteArray): Int? {
        if (stream == null) return null
        var total = 0
        while (total < buffer.size) {
            val n = stream.read(buffer, total, buffer.size - total)
            if (n == -1) return -1
            total += n
        }
        return total
    }

    fun initInfo() {
        checkConnectTime()
        initLoginTimer()
    }

    /**
     * The first scheduled connect runs after 1 ms, every later one after 5 seconds; the old timer
     * and task are cancelled first so only one pending connect exists.
     */
    private fun checkConnectTime() {
        reConnectTimer?.cancel()
        reConnectTimer?.purge()
        checkConnectTask?.cancel()
        reConnectTimer = Timer()
        checkConnectTask = CheckConnectTask()
        reConnectTimer?.schedule(checkConnectTask, if (isFirstConnect) 1L else 5 * 1000L)
        if (isFirstConnect) {
            isFirstConnect = false
        }
    }

    private fun initLoginTimer() {
        loginTimer?.cancel()
        loginTask?.cancel()
        loginTimer = Timer()
        loginTask = LoginTask()
        // First attempt after 3 seconds, then every 5 seconds; LoginTask does nothing unless
        // connected and not yet logged in.
        loginTimer?.schedule(loginTask, 3 * 1000L, 5 * 1000L)
    }

    private fun initPongTimer() {
        pongTimer?.cancel()
        pongTask?.cancel()
        pongTimer = Timer()
        pongTask = PongTask()
        pongTimer?.schedule(pongTask, 5 * 1000L, 5 * 1000L)
    }

    /**
     * Called from the send-loop thread and from the login and heartbeat timer threads, all writing
     * to the same outputStream.
     */
    private fun sendMessage(messageInfo: SendMessageInfo<Any>) {
        try {
            lastPongSendTime = System.currentTimeMillis()
            outputStream?.write(getSendMessage(messageInfo).array())
            outputStream?.flush()
        } catch (e: IOException) {
            if (isShutSocket) {
                return
            }
            onReConnectDisconnect()
            e.printStackTrace()
        }
    }

    // Frame: length prefix, fixed header fields with cmd and seq, then the body
    private fun getSendMessage(messageInfo: SendMessageInfo<Any>): ByteBuffer {
        val body = getBodyText(messageInfo)
        val bytes = ByteArray(body.size + 13)
        val buffer = ByteBuffer.wrap(bytes)
        buffer.putInt(body.size + 9)
        buffer.put(0.toByte())
        buffer.putShort(0.toShort())
        buffer.putShort(messageInfo.cmd)
        buffer.putInt(messageInfo.seq)
        buffer.put(body)
        Timber.tag("kkk").e("sendMessage = ${String(buffer.array())}")
        return buffer
    }

    private fun getSendMessage1(messageInfo: SendMessageInfo<Any>): String {
        val body = getBodyText(messageInfo)
        val bytes = ByteArray(body.size + 13)
        val buffer = ByteBuffer.wrap(bytes)
        buffer.putInt(body.size + 9)
        buffer.put(0.toByte())
        buffer.putShort(0.toShort())
        buffer.putShort(messageInfo.cmd)
        buffer.putInt(messageInfo.seq)
        buffer.put(body)
        Timber.tag("kkk").e("sendMessage = ${String(buffer.array())}")
        return ""
    }

    /**
     * seq is left at whatever SendMessageInfo defaults to; LoginTask passes "" and 0 when no
     * credentials were stored.
     */
    fun getLoginMessageInfo(token: String, userId: Long): SendMessageInfo<Any> {
        val messageInfo = SendMessageInfo<Any>()
        messageInfo.body = token
        messageInfo.uid = userId
        messageInfo.cmd = LOGIN
        return messageInfo
    }

    fun getPingMessageInfo(): SendMessageInfo<Any> {
        val messageInfo = SendMessageInfo<Any>()
        messageInfo.cmd = PONG
        return messageInfo
    }

    /**
     * Returns an empty array for any input, so every frame built by getSendMessage carries no
     * body.
     */
    fun getBodyText(sendMessageInfo: SendMessageInfo<Any>): ByteArray {
        return "".toByteArray(Charsets.UTF_8)
    }

    /**
     * Reports and removes each tracked message written more than 5000 ms ago; runs from both
     * CheckConnectTask and PongTask.
     */
    private fun checkSendingMessage() {
        if (mSendingQueue.size == 0) return
        val iterator = mSendingQueue.iterator()
        while (iterator.hasNext()) {
            val messageInfo = iterator.next()
            if (System.currentTimeMillis() - messageInfo.lastSendTime > 5 * 1000) {
                iterator.remove()
                socketListener?.sendMessageError(messageInfo)
            }
        }
    }

    /**
     * Removes the tracked entry with the same seq, so a confirmed message is not later reported as
     * timed out.
     */
    fun removeMessage(sendMessageInfo: SendMessageInfo<Any>) {
        mSendingQueue.iterator().run {
            for (info in this) {
                if (info.seq == sendMessageInfo.seq) {
                    this.remove()
                }
            }
        }
    }

    /**
     * Full teardown followed by initInfo, which schedules a new connect 5 seconds later and
     * restarts the login timer.
     */
    private fun onReConnectDisconnect() {
        onConnectDisconnect()
        initInfo()
    }

    /**
     * Closes streams and socket, cancels all three timers and stops the send loop; any exception
     * during teardown is only printed, leaving later steps undone.
     */
    fun onConnectDisconnect() {
        try {
            isLoopMessage = false
            connectStatus = 3
            isLogin = false
            reConnectTimer?.cancel()
            reConnectTimer?.purge()
            reConnectTimer = null
            checkConnectTask?.cancel()
            checkConnectTask = null

            loginTimer?.cancel()
            loginTimer?.purge()
            loginTimer = null
            loginTask?.cancel()
            loginTask = null

            pongTimer?.cancel()
            pongTimer?.purge()
            pongTimer = null
            pongTask?.cancel()
            pongTask = null

            outputStream?.close()
            outputStream = null
            inputStream?.close()
            inputStream = null
            clientSocket?.close()
            clientSocket = null

            mSendQueue.iterator().run {
                if (this != null) {
                    while (this.hasNext()) {
                        val messageInfo = this.next()
                        socketListener?.sendMessageError(messageInfo)
                    }
                    mSendQueue.clear()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(socketListener: SocketListener) {
        this.socketListener = socketListener
    }

    inner class CheckConnectTask : TimerTask() {
        override fun run() {
            Timber.tag("kkk").i("CheckConnectTask")
            checkSendingMessage()
            // Reconnects only when status is neither 1 nor 2, i.e. after a teardown; the connect
            // then blocks this timer thread while the connection lasts.
            if (connectStatus != 2 && connectStatus != 1) {
                isLoopMessage = true
                initSocketClient()
            }
        }
    }

    inner class LoginTask : TimerTask() {
        override fun run() {
            Timber.tag("kkk").i("LoginTask")
            if (connectStatus == 2 && !isLogin) {
                sendMessage(getLoginMessageInfo(token ?: "", userId ?: 0L))
            }
        }
    }

    inner class PongTask : TimerTask() {
        override fun run() {
            Timber.tag("kkk").i("PongTimer")
            checkSendingMessage()
            if (System.currentTimeMillis() - lastPongSendTime >= 10 * 1000) {
                sendMessage(getPingMessageInfo())
            }
        }
    }

    /**
     * Must follow a login reply; it starts the heartbeat and the send loop, so queued messages are
     * not written before login succeeds.
     */
    fun loginSuccess() {
        isLogin = true
        initPongTimer()
        loopMessage()
    }
}
