package com.pelvitec.movie.im.mvp.model.db.listener

import com.pelvitec.movie.im.mvp.model.entity.rep.EnterChatOrder
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo

/**
 * What a work order's chat (ChatOrderMgr) reports to its screen. requestStatus: 1 started, 2
 * failed, 3 done, 4 done with nothing more to load.
 */
interface IChatOrderMsgListener {
    fun enterChat(requestStatus: Int, enterChatOrder: EnterChatOrder?)
    fun oldMsgChat(requestStatus: Int, msgInfos: MutableList<MsgOrderInfo>?)
    fun newMsgChat(requestStatus: Int, msgInfos: MutableList<MsgOrderInfo>?)
    fun sendMsgChat(requestStatus: Int, msgInfo: MsgOrderInfo?)
    fun removeMsgChat(msgId: Int)
    fun removeMsgChat(msgIds: MutableList<out Number>?)
    fun finishOrderChat()
}
