/*
 * Stateless helpers over MsgOrderInfo lists: highest and lowest message ids, a newest-time check
 * against chats, a sender check, and conversion to MsgInfo via toMsgInfo.
 */
package com.pelvitec.movie.im.mvp.model

import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatOrderMsgHelper {

    /**
     * Null or empty input gives 0.
     */
    fun getFilterMaxMsgId(msgInfos: List<MsgOrderInfo>?): Int {
        return msgInfos?.maxByOrNull { it.msgId }?.msgId ?: 0
    }

    /**
     * Only positive ids count; none positive gives 0.
     */
    fun getFilterMinMsgId(msgInfos: List<MsgOrderInfo>?): Int {
        return msgInfos?.filter { it.msgId > 0 }?.minByOrNull {
            it.msgId
        }?.msgId ?: 0
    }

    /**
     * False for time 0; an empty chat list counts as max 0, so any positive time is newer.
     */
    fun compareMsgInfoTime(
        newMsgTime: Int, chatInfoEdits: List<HEditBean<ChatInfo>>
    ): Boolean {
        if (newMsgTime == 0) return false
        val maxLastMsgTime = chatInfoEdits.maxByOrNull {
            it.data?.lastMsgTime ?: 0L
        }?.data?.lastMsgTime ?: 0L
        return newMsgTime > maxLastMsgTime
    }

    fun filterChatId(chatId: Int, msgId: MsgInfo):Boolean {
        return msgId.fromUid == chatId
    }

    fun msgOrderInfo2MsgInfo(msgOrderInfo: MsgOrderInfo): MsgInfo {
        return msgOrderInfo.toMsgInfo()
    }

    /**
     * A null list gives an empty list; items keep their order.
     */
    fun orderInfoList2MsgInfoLit(msgOrderInfoList: List<MsgOrderInfo>?): MutableList<MsgInfo> {
        val msgInfos = mutableListOf<MsgInfo>()
        msgOrderInfoList?.forEach {
            msgInfos.add(it.toMsgInfo())
        }
        return msgInfos
    }
}
