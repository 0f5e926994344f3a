/*
 * Drives one work order's chat for its IChatOrderMsgListener screen. startChat sets the work code
 * and listener, opens ChatOrderDB for that order, registers with the socket's MessageManager and
 * enters the chat over http. clear() unregisters and drops the listener and pending sends. Sends
 * wait in a seq-keyed map until feedbackSendMessage or sendMessageError removes them. Socket
 * pushes are matched to this order by workCode; support's answers are only shown, while deleted
 * messages are also removed from ChatOrderDB.
 */
package com.pelvitec.movie.im.mvp.model.db.mrg

import com.google.gson.Gson
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.bean.DeleteMessageInfo
import com.pelvitec.movie.commonservice.im.bean.FeedBackReceiveMessageInfo
import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo
import com.pelvitec.movie.commonservice.im.bean.SendOrderMsgReq
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo
import com.pelvitec.movie.im.app.service.IMModelServiceImpl
import com.pelvitec.movie.im.app.service.SocketServiceImpl
import com.pelvitec.movie.im.mvp.model.ChatOrderMsgHelper
import com.pelvitec.movie.im.mvp.model.db.ChatOrderDB
import com.pelvitec.movie.im.mvp.model.db.listener.IChatOrderMsgListener
import com.pelvitec.movie.im.mvp.model.entity.rep.EnterChatOrder
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo
import com.pelvitec.movie.im.mvp.model.socket.MessageManager

/**
 * The chat of one support work order: entering and paging go over http, messages go out over the
 * chat socket (cmd 11001) and the server's answer (the stored message) is kept in ChatOrderDB;
 * support's answers (1004) and withdrawn messages (1005) reach the listener.
 */
class ChatOrderMgr : ImMessageListener {

    /**
     * Here it supplies the smallest msgId of each list.
     */
    val mChatMsgHelper = ChatOrderMsgHelper()
    private val chatOrderDB = ChatOrderDB()
    private val service = IMModelServiceImpl()
    private val messageManager: MessageManager get() = SocketServiceImpl.messageManager
    private var listener: IChatOrderMsgListener? = null
    /**
     * Empty until startChat; every request, every send and every push filter uses it.
     */
    private var workCode = ""
    private var minLoadedMsgId = 0

    /** Messages sent and not answered yet, by their seq. */
    private val sending = HashMap<Int, MsgOrderInfo>()
    private var lastSeq = 0

    fun startChat(workCode: String, listener: IChatOrderMsgListener) {
        this.workCode = workCode
        this.listener = listener
        chatOrderDB.initChat(workCode)
        messageManager.addImListener(this)
        listener.enterChat(1, null)
        service.enterChatOrder(workCode, object : NetModelCallback<EnterChatOrder> {
            override fun onSuccess(data: EnterChatOrder?) {
                chatOrderDB.addChat(data?.lastMsgList)
                minLoadedMsgId = mChatMsgHelper.getFilterMinMsgId(data?.lastMsgList)
                // Reads the field, not the parameter of the same name, so a clear() before the
                // answer arrives leaves the result unreported.
                this@ChatOrderMgr.listener?.enterChat(3, data)
            }

            override fun onFail(error: String?) {
                this@ChatOrderMgr.listener?.enterChat(2, null)
            }
        })
    }

    /** The page of messages before the oldest one shown; status 4 when there are none. */
    fun chatOldMsg() {
        // This is 0 until entering or a page has set it above 0; until then status 4 goes out with
        // no request.
        if (minLoadedMsgId <= 0) {
            listener?.oldMsgChat(4, null)
            return
        }
        service.chatOrderOldMsgPage(workCode, minLoadedMsgId, object : NetModelCallback<List<MsgOrderInfo>> {
            override fun onSuccess(data: List<MsgOrderInfo>?) {
                if (data.isNullOrEmpty()) {
                    listener?.oldMsgChat(4, null)
                    return
                }
                chatOrderDB.addChat(data.toMutableList())
                // The next older page is requested below this id.
                minLoadedMsgId = mChatMsgHelper.getFilterMinMsgId(data)
                listener?.oldMsgChat(3, data.toMutableList())
            }

            override fun onFail(error: String?) {
                listener?.oldMsgChat(2, null)
            }
        })
    }

    /** Sends a message (or resends a failed one) of this work order over the chat socket. */
    fun sendMsg(orderInfo: MsgOrderInfo) {
        listener?.sendMsgChat(1, orderInfo)
        val seq = synchronized(sending) {
            // Same seq rule as ChatMgr: above the last seq and not below the clock's millis mod
            // 1,000,000,000. For example, lastSeq 500 at millis ending 000000400 gives 501.
            lastSeq = maxOf(lastSeq + 1, (System.currentTimeMillis() % 1_000_000_000L).toInt())
            sending[lastSeq] = orderInfo
            lastSeq
        }
        // The socket request carries the work code and the three content fields; the answer is
        // matched to it by the seq.
        val req = SendOrderMsgReq()
        req.workCode = workCode
        req.content = orderInfo.content
        req.imgPath = orderInfo.imgPath
        req.vodPath = orderInfo.vodPath
        messageManager.sendWorkOrderMessage(req, seq)
    }

    override fun feedbackSendMessage(sendMessageInfo: SendMessageInfo<*>?) {
        // The send answer arrives through feedbackSendMessage here; a seq that is not pending is
        // ignored.
        val orderInfo = synchronized(sending) { sending.remove(sendMessageInfo?.seq) } ?: return
        val stored = Gson().fromJson(sendMessageInfo?.body as? String, MsgOrderInfo::class.java) ?: return
        orderInfo.msgId = stored.msgId
        orderInfo.sendTime = stored.sendTime
        orderInfo.workCode = workCode
        orderInfo.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_SUCCESS
        chatOrderDB.addChat(orderInfo)
        listener?.sendMsgChat(3, orderInfo)
    }

    override fun sendMessageError(messageInfo: SocketMessageInfo?) {
        // Unlike ChatMgr, this leaves msgSendStatus as it was; only status 2 tells the listener.
        val orderInfo = synchronized(sending) { sending.remove(messageInfo?.msgId) } ?: return
        listener?.sendMsgChat(2, orderInfo)
    }

    override fun feedbackReceiveMessage(messageInfo: FeedBackReceiveMessageInfo?) {
        if (messageInfo?.workCode != workCode) return
        // Built locally: no msgId is given, sendTime is the arrival time on this device, and the
        // message is not put into ChatOrderDB.
        val orderInfo = MsgOrderInfo(content = messageInfo.content, imgPath = messageInfo.imgPath ?: "",
            vodPath = messageInfo.vodPath ?: "", sendTime = System.currentTimeMillis(), workCode = workCode)
        // Video wins over image: with both paths set the type is 2, and with neither it is 0.
        orderInfo.type = if (orderInfo.vodPath.isNotEmpty()) 2 else if (orderInfo.imgPath.isNotEmpty()) 1 else 0
        listener?.newMsgChat(3, mutableListOf(orderInfo))
    }

    override fun feedbackDeleteMessage(deleteMessageInfo: DeleteMessageInfo?) {
        if (deleteMessageInfo?.workCode != workCode) return
        // Only msgId and workCode identify the message to delete.
        chatOrderDB.deleteChatList(MsgOrderInfo(msgId = deleteMessageInfo.msgId, workCode = workCode))
        listener?.removeMsgChat(deleteMessageInfo.msgId)
    }

    /**
     * Plain chat pushes are ignored; this chat handles only the feedback callbacks.
     */
    override fun receiveMessage(messageInfo: SocketMessageInfo?) {
    }

    fun clear() {
        messageManager.removeImListener(this)
        listener = null
        // Answers to sends still pending after this are ignored.
        synchronized(sending) { sending.clear() }
        chatOrderDB.clear()
    }
}
