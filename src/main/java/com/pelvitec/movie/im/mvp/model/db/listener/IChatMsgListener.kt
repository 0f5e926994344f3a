package com.pelvitec.movie.im.mvp.model.db.listener

import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

/**
 * What a chat (ChatMgr) reports to its screen. requestStatus: 1 started, 2 failed, 3 done, 4 done
 * with nothing more to load.
 */
interface IChatMsgListener {
    fun enterChat(requestStatus: Int, msgInfos: MutableList<MsgInfo>?)
    fun onBlockState(isBlock: Boolean)
    fun oldMsgChat(requestStatus: Int, msgInfos: MutableList<MsgInfo>?)
    fun newMsgChat(requestStatus: Int, msgInfos: MutableList<MsgInfo>?)
    fun sendMsgChat(requestStatus: Int, msgInfo: MsgInfo?)
    fun removeMsgChat(msgId: Int)
}
