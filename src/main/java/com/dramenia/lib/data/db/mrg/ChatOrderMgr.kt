/*
 * Runs the chat screen of a single work order. startChat fetches the order and its latest
 * messages, chatOldMsg pages backwards from the oldest stored id, and sendMsg sends over
 * SocketService and waits for the socket to answer. The ImMessageListener2 methods handle socket
 * events and drop those for other work codes. Messages are written to chatOrderDB before the
 * listener hears of them. Network answers come back on the main thread through onMain, and the
 * listener gets status 1, 2, 3 or 4 for started, failed, done and nothing more.
 */
package com.dramenia.lib.data.db.mrg

import com.dramenia.lib.client.model.FeedbackModel
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.data.db.ChatOrderDB
import com.dramenia.lib.data.db.ChatOrderMsgHelper
import com.dramenia.lib.data.db.entity.EnterChatOrder
import com.dramenia.lib.data.db.entity.MsgOrderInfo
import com.dramenia.lib.data.db.listener.IChatOrderMsgListener
import com.dramenia.lib.socket.SocketService
import com.dramenia.lib.socket.listener.ImMessageListener2
import com.dramenia.lib.socket.request.SendOrderMsgReq
import com.dramenia.lib.socket.request.SocketMessageInfo
import com.dramenia.lib.socket.response.bean.DeleteMessageInfo
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageInfo
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageNewInfo
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicLong

/**
 * The chat of one work order: its order and last messages from the server, older pages on demand,
 * the user's messages over the support socket, the staff's replies from it; each message with an
 * id is kept in ChatOrderDB.
 */
class ChatOrderMgr : ImMessageListener2 {
    val mChatMsgHelper = ChatOrderMsgHelper()
    val chatOrderDB = ChatOrderDB()
    private val feedbackModel = FeedbackModel()
    /**
     * Messages sent but not yet confirmed, keyed by their send sequence number, until the socket
     * answers.
     */
    private val pending = mutableMapOf<Long, MsgOrderInfo>()
    private var listener: IChatOrderMsgListener? = null
    private var workCode = ""

    /**
     * Runs the request on the IO pool and delivers its result on the Android main thread, so
     * listener calls made from network answers can update views.
     */
    private fun <T> onMain(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    fun startChat(workCode: String, listener: IChatOrderMsgListener) {
        this.workCode = workCode
        this.listener = listener
        // Unregistering first means a repeated startChat does not depend on registerListener
        // ignoring a listener it already holds.
        SocketService.unregisterListener(this)
        SocketService.registerListener(this)
        chatOrderDB.initChat(workCode)
        listener.enterChat(1, null)
        feedbackModel.enterChatOrder(workCode, onMain(), object : NetCallback<EnterChatOrder> {
            override fun onSuccess(data: EnterChatOrder?) {
                chatOrderDB.addChat(data?.lastMsgList)
                listener.enterChat(3, data)
            }

            override fun onFail(message: String?) {
                listener.enterChat(2, null)
            }
        })
    }

    /** The page of messages before the oldest one loaded. */
    fun chatOldMsg() {
        // With nothing loaded yet minMsgId is 0, so the request asks for messages older than
        // Int.MAX_VALUE, which gives the newest page.
        val oldest = if (chatOrderDB.minMsgId > 0) chatOrderDB.minMsgId else Int.MAX_VALUE
        feedbackModel.loadOrderMsg(workCode, oldest, PAGE_SIZE, onMain(), object : NetCallback<List<MsgOrderInfo>> {
            override fun onSuccess(data: List<MsgOrderInfo>?) {
                // Each message is tagged with this order's work code before it is stored.
                val list = data.orEmpty().onEach { it.workCode = workCode }.toMutableList()
                if (list.isEmpty()) {
                    listener?.oldMsgChat(4, null)
                    return
                }
                chatOrderDB.addChat(list)
                // Moves the paging point so the next call asks for the messages before this page.
                chatOrderDB.minMsgId = mChatMsgHelper.getFilterMinMsgId(list)
                listener?.oldMsgChat(3, list)
            }

            override fun onFail(message: String?) {
                listener?.oldMsgChat(2, null)
            }
        })
    }

    fun sendMsg(msgOrderInfo: MsgOrderInfo) {
        listener?.sendMsgChat(1, msgOrderInfo)
        // SEQ lives in the companion object, so sequence numbers are unique across all managers in
        // the process; for example the first send gets 1 and the second gets 2.
        val seq = SEQ.incrementAndGet()
        pending[seq] = msgOrderInfo
        val req = SendOrderMsgReq().apply {
            workCode = msgOrderInfo.workCode
            type = msgOrderInfo.type
            content = msgOrderInfo.content
            imgPath = msgOrderInfo.imgPath
            vodPath = msgOrderInfo.vodPath
        }
        SocketService.sendOrderMsg(req, seq)
    }

    override fun feedbackSendMessage(info: FeedBackReceiveMessageNewInfo) {
        // An unknown seq, such as one already answered, is ignored. The message enters chatOrderDB
        // only now, once it carries the server's msgId.
        val msg = pending.remove(info.seq) ?: return
        msg.msgId = info.msgId
        msg.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_SUCCESS
        chatOrderDB.addChat(msg)
        listener?.sendMsgChat(3, msg)
    }

    override fun sendMessageError(info: SocketMessageInfo) {
        val msg = pending.remove(info.msgId) ?: return
        msg.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_FAIL
        listener?.sendMsgChat(2, msg)
    }

    override fun feedbackReceiveMessage(info: FeedBackReceiveMessageInfo) {
        if (info.workCode != workCode) return
        // Missing picture and video paths become empty strings, and isMe false marks the message
        // as the staff's.
        val msg = MsgOrderInfo(content = info.content, imgPath = info.imgPath ?: "", vodPath = info.vodPath ?: "",
            msgId = info.msgId, sendTime = info.sendTime, type = info.type, isMe = false, workCode = workCode,
            dataType = MsgOrderInfo.DATA_TYPE_FROM_TEXT)
        chatOrderDB.addChat(msg)
        listener?.newMsgChat(3, mutableListOf(msg))
    }

    override fun feedbackDeleteMessage(info: DeleteMessageInfo) {
        if (info.workCode != workCode) return
        info.msgIds?.forEach { chatOrderDB.deleteChatList(MsgOrderInfo(workCode = workCode, msgId = it)) }
        listener?.removeMsgChat(info.msgIds)
    }

    override fun feedbackOrderClose(workCode: String) {
        if (workCode == this.workCode) listener?.finishOrderChat()
    }

    companion object {
        const val PAGE_SIZE = 30
        private val SEQ = AtomicLong()
    }
}
