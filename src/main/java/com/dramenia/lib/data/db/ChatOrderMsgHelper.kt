/*
 * Picks the latest or earliest entry out of chat and message lists with one linear scan, and maps
 * message order records to message records. Each scan takes the first element as the running pick
 * and replaces it only on a strictly larger or smaller value, so ties keep the earlier element.
 * Null or empty input falls back to 0. The class holds no state, so its methods can be called in
 * any order.
 */
package com.dramenia.lib.data.db

import com.dramenia.lib.data.db.entity.ChatInfo
import com.dramenia.lib.data.db.entity.HEditBean
import com.dramenia.lib.data.db.entity.MsgInfo
import com.dramenia.lib.data.db.entity.MsgOrderInfo

class ChatOrderMsgHelper {

    // True when newMsgTime is later than the latest lastMsgTime among the given chats
    fun compareMsgInfoTime(newMsgTime: Int, chatInfoEdits: List<HEditBean<ChatInfo>>): Boolean {
        // A zero time is never newer, even when the list is empty.
        if (newMsgTime == 0) {
            return false
        }
        val iterator: Iterator<HEditBean<ChatInfo>> = chatInfoEdits.iterator()
        var chatInfoEdit = if (iterator.hasNext()) {
            iterator.next()
        } else {
            null
        }
        if (iterator.hasNext()) {
            // A chat with no data counts as time 0, both here and in the loop.
            var oldMsgTime: Long = chatInfoEdit?.data?.lastMsgTime ?: 0L
            do {
                val chatInfoEdit2 = iterator.next()
                val chatInfoMsgTime: Long = chatInfoEdit2.data?.lastMsgTime ?: 0L

                if (oldMsgTime < chatInfoMsgTime) {
                    oldMsgTime = chatInfoMsgTime
                    chatInfoEdit = chatInfoEdit2
                }

            } while (iterator.hasNext())
        }

        // With an empty list this is 0, so any positive newMsgTime wins; for times 5, 9, 7 and
        // newMsgTime 8 the pick is 9 and the result is false.
        val realMsgTime: Long = chatInfoEdit?.data?.lastMsgTime ?: 0L

        return newMsgTime > realMsgTime
    }

    /**
     * Largest msgId in the list, or 0 when the list is null or empty; for ids 3, 7, 5 the result
     * is 7. Ids are not filtered, so a list holding only -2 returns -2.
     */
    fun getFilterMaxMsgId(msgInfos: List<MsgOrderInfo>?): Int {
        val iterator: Iterator<MsgOrderInfo>? = msgInfos?.iterator()
        var aMsgInfo: MsgOrderInfo? =
            if (iterator?.hasNext() == true) iterator.next() else null
        if (iterator?.hasNext() == true) {
            var oldMsgId: Int = aMsgInfo?.msgId ?: 0
            do {
                val bMsgInfo: MsgOrderInfo = iterator.next()

                val newMsgId: Int = bMsgInfo.msgId

                if (oldMsgId < newMsgId) {
                    oldMsgId = newMsgId
                    aMsgInfo = bMsgInfo
                }

            } while (iterator.hasNext())
        }

        val msgId: Int = aMsgInfo?.msgId ?: 0

        return msgId
    }

    // Smallest positive msgId, or 0 when there is none
    fun getFilterMinMsgId(msgInfos: List<MsgOrderInfo>?): Int {
        // Dropping ids of 0 and below first keeps them from winning the minimum; ids 0, 4, 2, 9
        // leave 4, 2, 9 and the result is 2.
        val filterMsgOrderInfos =
            msgInfos?.filter { msgOrderInfo -> (msgOrderInfo.msgId > 0) }?.toMutableList()

        val iterator: MutableIterator<MsgOrderInfo>? = filterMsgOrderInfos?.iterator()
        var aMsgInfo: MsgOrderInfo? =
            if (iterator?.hasNext() == true) iterator.next() else null
        if (iterator?.hasNext() == true) {
            var oldMsgId: Int = aMsgInfo?.msgId ?: 0
            do {
                val bMsgInfo: MsgOrderInfo = iterator.next()

                val newMsgId: Int = bMsgInfo.msgId

                if (oldMsgId > newMsgId) {
                    oldMsgId = newMsgId
                    aMsgInfo = bMsgInfo
                }

            } while (iterator.hasNext())
        }

        val msgId: Int = aMsgInfo?.msgId ?: 0

        return msgId
    }

    /**
     * Builds one MsgInfo per record, in list order; a null list gives an empty list.
     */
    fun orderInfoList2MsgInfoLit(msgOrderInfoList: List<MsgOrderInfo>?): List<MsgInfo> {
        val msgInfoList: MutableList<MsgInfo> = ArrayList()
        msgOrderInfoList?.iterator()?.forEach { msgOrderInfo ->
            msgInfoList.add(msgOrderInfo2MsgInfo(msgOrderInfo))
        }

        return msgInfoList
    }

    fun msgOrderInfo2MsgInfo(msgOrderInfo: MsgOrderInfo): MsgInfo {
        return msgOrderInfo.toMsgInfo()
    }
}
