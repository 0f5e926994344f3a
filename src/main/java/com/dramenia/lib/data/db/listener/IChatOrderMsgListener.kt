package com.dramenia.lib.data.db.listener

import com.dramenia.lib.data.db.entity.EnterChatOrder
import com.dramenia.lib.data.db.entity.MsgOrderInfo

/**
 * Events of a work order's chat. requestStatus: 1 started, 2 failed, 3 done (4: nothing more);
 * for a sent message 1 sending, 2 failed, 3 sent with its msgId.
 */
interface IChatOrderMsgListener {
    fun enterChat(requestStatus: Int, enterChatOrder: EnterChatOrder?)
    fun finishOrderChat()
    fun newMsgChat(requestStatus: Int, msgInfos: MutableList<MsgOrderInfo>?)
    fun oldMsgChat(requestStatus: Int, msgInfos: MutableList<MsgOrderInfo>?)
    fun sendMsgChat(requestStatus: Int, msgInfo: MsgOrderInfo?)
    fun removeMsgChat(msgId: Int)
    fun removeMsgChat(msgId: MutableList<Int>?)
}
