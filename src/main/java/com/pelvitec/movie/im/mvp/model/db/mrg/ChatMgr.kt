/*
 * Drives one open chat with another user for its IChatMsgListener screen. initChat must come
 * first: it stores the chat and listener, opens this chat's slice of ChatDB and registers with the
 * socket's MessageManager, which clear() undoes. enterChat fetches the chat, then the messages
 * newer than those stored, merges them into ChatDB, reports them in msgId order and marks unread
 * ones read. Each send waits in a seq-keyed map until the socket's success or error callback takes
 * it out and gives it the server's id or a failure status.
 */
package com.pelvitec.movie.im.mvp.model.db.mrg

import com.google.gson.Gson
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo
import com.pelvitec.movie.im.app.service.IMChatService
import com.pelvitec.movie.im.app.service.IMModelLfServiceImpl
import com.pelvitec.movie.im.app.service.IMModelServiceImpl
import com.pelvitec.movie.im.app.service.SocketServiceImpl
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.im.mvp.model.ChatMsgHelper
import com.pelvitec.movie.im.mvp.model.db.ChatDB
import com.pelvitec.movie.im.mvp.model.db.service.IMService
import com.pelvitec.movie.im.mvp.model.db.listener.IChatMsgListener
import com.pelvitec.movie.im.mvp.model.entity.EnterChatResult
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo
import com.pelvitec.movie.im.mvp.model.socket.MessageManager

/**
 * One open chat with another user. chatType 1 is the chat between users, 2 the other chat kind
 * (IMModelLfServiceImpl, socket cmd 11002). Messages go out over the chat socket; the server's
 * answer (the stored message) and messages pushed to this user are kept in the chat database
 * (ChatDB) and reported to the listener. Entering and paging go over http.
 */
class ChatMgr(private val chatType: Int = 1) : ImMessageListener {

    /**
     * The index key and item prefix carry chatType, so the two chat kinds keep separate entries in
     * IMDB's one file; chatType 2 gives IM_CHAT_KEY_INDEX_2 and IM_CHAT_KEY_2_.
     */
    private val chatDB = ChatDB("IM_CHAT_KEY_INDEX_$chatType", "IM_CHAT_KEY_${chatType}_")
    private val service: IMChatService = if (chatType == 2) IMModelLfServiceImpl() else IMModelServiceImpl()
    private val messageManager: MessageManager get() = SocketServiceImpl.messageManager
    private var listener: IChatMsgListener? = null
    private var chatInfo: ChatInfo? = null
    private var enterChatResult: EnterChatResult? = null
    /**
     * The msgId of the oldest message shown; 0 means none is known, and chatOldMsg then answers
     * status 4 without a request.
     */
    private var minLoadedMsgId = 0

    /** Messages sent and not answered yet, by their seq. */
    private val sending = HashMap<Int, MsgInfo>()
    private var lastSeq = 0

    fun getEnterChatResult() = enterChatResult

    fun initChat(chatInfo: ChatInfo, listener: IChatMsgListener) {
        this.chatInfo = chatInfo
        this.listener = listener
        chatDB.initChat(chatInfo.otherUid)
        messageManager.addImListener(this)
    }

    /**
     * Sorted ascending by msgId, so first is the oldest and last the newest stored message of the
     * chat.
     */
    private fun chatMessages(chatId: String?): MutableList<MsgInfo> =
        chatDB.queryChatAll().filter { it.chatId == chatId }.sortedBy { it.msgId }.toMutableList()

    /** Opens the chat: the stored messages, then the newer ones from the server. */
    fun enterChat() {
        listener?.enterChat(1, null)
        // The first request gets the chat id and block state; only its success starts the second,
        // and a failure of either reports status 2.
        service.enterChat(chatInfo?.otherUid ?: 0, maxOf(chatDB.maxMsgId, 0), object : NetModelCallback<EnterChatResult> {
            override fun onSuccess(data: EnterChatResult?) {
                enterChatResult = data
                listener?.onBlockState(data?.block ?: false)
                val chatId = data?.chatId ?: ""
                // The newest stored msgId of this chat, or 0 when none is stored; for example,
                // stored ids 5, 9 and 12 pass 12 as the bound for new messages.
                val maxMsgId = chatMessages(chatId).lastOrNull()?.msgId ?: 0
                service.chatNewMsgPage(chatId, maxMsgId, object : NetModelCallback<List<MsgInfo>> {
                    override fun onSuccess(data: List<MsgInfo>?) {
                        chatDB.addChat(data?.toMutableList())
                        // Re-read after storing, so the listener gets stored and new messages
                        // together in msgId order, not just the new page.
                        val all = chatMessages(chatId)
                        minLoadedMsgId = all.firstOrNull()?.msgId ?: 0
                        listener?.enterChat(3, all)
                        markRead(chatId, all)
                    }

                    override fun onFail(error: String?) {
                        listener?.enterChat(2, null)
                    }
                })
            }

            override fun onFail(error: String?) {
                listener?.enterChat(2, null)
            }
        })
    }

    /** The unread messages to this user are marked read, and counted for the chat list. */
    private fun markRead(chatId: String, msgInfos: List<MsgInfo>) {
        val ids = ChatMsgHelper().getFilterNoReadMsgIds(msgInfos.filter { it.toUid == SessionManager.getDefault().userId })
        if (ids.isNullOrEmpty()) return
        service.msgRead(chatId, ids, object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {
                // The stored copy is replaced by deleting it and adding it again with readFlag 1.
                msgInfos.filter { it.msgId in ids }.forEach {
                    it.readFlag = 1
                    chatDB.deleteChatList(it)
                    chatDB.addChat(it)
                }
                // Counted only after the server confirms, so that IMService can hand the count to
                // the chat list.
                IMService.addReadMsgCount(ids.size)
            }
        })
    }

    /** The page of messages before the oldest one shown; status 4 when there are none. */
    fun chatOldMsg() {
        // Before a chat has been entered there is no chatId, and the call returns without
        // reporting any status.
        val chatId = enterChatResult?.chatId ?: return
        if (minLoadedMsgId <= 0) {
            listener?.oldMsgChat(4, null)
            return
        }
        service.chatOldMsgPage(chatId, minLoadedMsgId, object : NetModelCallback<List<MsgInfo>> {
            override fun onSuccess(data: List<MsgInfo>?) {
                if (data.isNullOrEmpty()) {
                    listener?.oldMsgChat(4, null)
                    return
                }
                chatDB.addChat(data.toMutableList())
                // For example, a page of msgIds 41 to 60 sets 41, the bound for the next older
                // page.
                minLoadedMsgId = data.minOf { it.msgId }
                listener?.oldMsgChat(3, data.toMutableList())
            }

            override fun onFail(error: String?) {
                listener?.oldMsgChat(2, null)
            }
        })
    }

    /** Sends a message (or resends a failed one) over the chat socket. */
    fun sendMsg(msgInfo: MsgInfo) {
        listener?.sendMsgChat(1, msgInfo)
        val seq = synchronized(sending) {
            // The seq is at least one above the last seq and at least the clock's millis mod
            // 1,000,000,000, which fits an Int. Two sends in the same millisecond ending 123456789
            // get 123456789 and 123456790.
            lastSeq = maxOf(lastSeq + 1, (System.currentTimeMillis() % 1_000_000_000L).toInt())
            sending[lastSeq] = msgInfo
            lastSeq
        }
        val text = msgInfo.content.ifEmpty { msgInfo.imgPath }
        // This is the open chat's other user, falling back to the message's own toUid before
        // initChat.
        val toUid = (chatInfo?.otherUid ?: msgInfo.toUid).toLong()
        if (chatType == 2) messageManager.sendLFMessage(text, toUid, seq) else messageManager.sendMessage(text, toUid, seq)
    }

    override fun sendMessageSuccess(sendMessageInfo: SendMessageInfo<*>?) {
        // Answers whose seq is not pending, such as those arriving after clear(), are ignored.
        val msgInfo = synchronized(sending) { sending.remove(sendMessageInfo?.seq) } ?: return
        val stored = Gson().fromJson(sendMessageInfo?.body as? String, MsgInfo::class.java) ?: return
        // The server's id, chat and time go onto the caller's own object, so the row the screen
        // already holds is updated in place.
        msgInfo.msgId = stored.msgId
        msgInfo.chatId = stored.chatId
        msgInfo.sendTime = stored.sendTime
        msgInfo.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_SUCCESS
        chatDB.addChat(msgInfo)
        listener?.sendMsgChat(3, msgInfo)
    }

    override fun sendMessageError(messageInfo: SocketMessageInfo?) {
        val msgInfo = synchronized(sending) { sending.remove(messageInfo?.msgId) } ?: return
        msgInfo.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_FAIL
        if (messageInfo?.body == MessageManager.ERROR_CODE_SEND_MESSAGE_BLACKLIST_ERROR) {
            msgInfo.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_BLACKOUT
        }
        listener?.sendMsgChat(2, msgInfo)
    }

    /** A message pushed to this user: kept, and shown when it belongs to this chat. */
    override fun receiveMessage(messageInfo: SocketMessageInfo?) {
        // Only pushes of cmd 1007 for chatType 2, or 1001 otherwise, are taken.
        if (messageInfo?.cmd?.toInt() != (if (chatType == 2) 1007 else 1001)) return
        val msgInfo = Gson().fromJson(messageInfo.body, MsgInfo::class.java) ?: return
        // Messages of any other chat stop here and are neither stored nor shown.
        if (msgInfo.chatId != enterChatResult?.chatId) return
        chatDB.addChat(msgInfo)
        listener?.newMsgChat(3, mutableListOf(msgInfo))
    }

    fun clear() {
        messageManager.removeImListener(this)
        listener = null
        synchronized(sending) { sending.clear() }
        chatDB.clear()
    }
}
