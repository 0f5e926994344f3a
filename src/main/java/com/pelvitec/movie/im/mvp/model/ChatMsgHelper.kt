/*
 * Stateless filters over MsgInfo lists and chat times; a null list yields null or 0 instead of
 * throwing.
 */
package com.pelvitec.movie.im.mvp.model

import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatMsgHelper {

    /**
     * Null in gives null; no unread messages give an empty list.
     */
    fun getFilterNoReadMsgIds(msgInfos: List<MsgInfo>?): List<Int>? {
        // readFlag 0 marks an unread message
        return msgInfos?.filter {
            it.readFlag() == 0
        }?.map { it.msgId }?.toMutableList()
    }

    fun getFilterMaxMsgId(msgInfos: List<MsgInfo>?): Int {
        return msgInfos?.maxByOrNull { it.msgId }?.msgId ?: 0
    }

    /**
     * Ids 0 or below are skipped: ids 0, 4, 9 give 4.
     */
    fun getFilterMinMsgId(msgInfos: List<MsgInfo>?): Int {
        return msgInfos?.filter { it.msgId > 0 }?.minByOrNull {
            it.msgId
        }?.msgId ?: 0
    }

    /**
     * Time 0 is false; chats with null data count as 0, so last times 100 and 250 make 300 newer
     * but not 250.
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
}
