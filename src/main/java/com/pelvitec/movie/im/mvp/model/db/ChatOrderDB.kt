/*
 * Keeps order messages in the IMDB common cache under keys IM_CHAT_ORDER_KEY +
 * workCode_msgId_counter, tracking the keys in chatKeySet and msgId bounds in minMsgId and
 * maxMsgId. initChat fills the set and bounds from the stored keys for one workCode. Add, query
 * and delete then work through that set, and a workCode and msgId pair is written only once. Each
 * new key takes the next value of a counter stored under IM_CHAT_ORDER_KEY_INDEX.
 */
package com.pelvitec.movie.im.mvp.model.db

import android.util.Log
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo

class ChatOrderDB {
    var chatKeySet: MutableSet<String> = mutableSetOf()
    var minMsgId = -1
    var maxMsgId = -1
    /**
     * Starts as "", so a reload through hasLocalData before any initChat takes every stored key.
     */
    private var workCode = ""

    /**
     * Every key of workCode (every key while it is "") is tracked and counted toward the bounds
     * without reading its stored message.
     */
    fun initChat(workCode: String) {
        clear()
        this.workCode = workCode
        IMDB.fetchCommonKey(IM_CHAT_ORDER_KEY)?.forEach { imChatOrderKey ->
            Log.i("IM", "imChatOrderKey:$imChatOrderKey")
            val keyWorkCode = imChatOrderKey.removePrefix(IM_CHAT_ORDER_KEY)
                .substringBeforeLast("_").substringBeforeLast("_")
            if (workCode.isEmpty() || keyWorkCode == workCode) {
                chatKeySet.add(imChatOrderKey)
                parseMinAndMaxMsgId(imChatOrderKey)
            }
        }
    }

    private fun parseMinAndMaxMsgId(imChatKey: String?) {
        val splitList = imChatKey?.split("_")
        // The msgId is the second-to-last _ part, 8 in icok_W1_8_3; a part that won't parse as Int
        // leaves the bounds unchanged.
        val msgId = splitList?.get((splitList?.size ?: 2) - 2) ?: "0"
        val msgIdInt = try {
            msgId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        if (msgIdInt == -1) {
            return
        }
        // The first valid msgId sets both bounds, and later ones only widen them.
        if (minMsgId == -1 || maxMsgId == -1) {
            minMsgId = msgIdInt
            maxMsgId = msgIdInt
        }
        if (msgIdInt < minMsgId) {
            minMsgId = msgIdInt
        }
        if (msgIdInt > maxMsgId) {
            maxMsgId = msgIdInt
        }
    }

    private fun getChatIndex(): Int {
        return IMDB.getCommonIntegerCache(IM_CHAT_ORDER_KEY_INDEX)
    }

    private fun recordChatIndex(): Int {
        // Reads, increments and stores back the counter, so a number is used up even if the
        // following write fails.
        val index = getChatIndex() + 1
        IMDB.putCommonCache(IM_CHAT_ORDER_KEY_INDEX, index)
        return index
    }

    private fun getAddChatKey(msgInfo: MsgOrderInfo?): String {
        val index = recordChatIndex()
        return IM_CHAT_ORDER_KEY + "${msgInfo?.workCode}_${msgInfo?.msgId}_$index"
    }

    private fun checkChatKey(keyPrefix: String): String {
        chatKeySet.forEach {
            // Substring match where the first hit in set order wins; "" means no key matched.
            if (it.contains(keyPrefix + "_")) {
                return it
            }
        }
        return ""
    }

    fun hasLocalData(): Boolean {
        if (chatKeySet.size > 0) {
            return true
        } else {
            // Reloads from the store using the last workCode given to initChat.
            initChat(workCode)
            return chatKeySet.size > 0
        }
    }

    fun addChat(msgInfo: MsgOrderInfo?) {
        if (msgInfo == null) {
            return
        }
        // A message whose workCode and msgId pair is already tracked is not written again.
        val key = checkChatKey(IM_CHAT_ORDER_KEY + "${msgInfo.workCode}_${msgInfo.msgId}")
        if (key.isNullOrBlank().not()) {
            return
        }
        val addKey = getAddChatKey(msgInfo)
        val result = IMDB.putCommonCache(addKey, msgInfo)
        // The key is tracked only when the store reports that the write succeeded.
        if (result) {
            chatKeySet.add(addKey)
        }
    }

    fun addChat(msgInfoList: MutableList<MsgOrderInfo>?) {
        msgInfoList?.forEach { msgInfo ->
            addChat(msgInfo)
        }
    }

    fun queryChat(msgInfo: MsgOrderInfo?): MsgOrderInfo? {
        val key = checkChatKey(IM_CHAT_ORDER_KEY + "${msgInfo?.workCode}_${msgInfo?.msgId}")
        return if (key.isNullOrBlank()) {
            null
        } else {
            IMDB.getCommonCache(key, MsgOrderInfo::class.java, null)
        }
    }

    fun deleteChatList(msgInfo: MsgOrderInfo?) {
        val key = checkChatKey(IM_CHAT_ORDER_KEY + "${msgInfo?.workCode}_${msgInfo?.msgId}")
        if (key.isNullOrBlank()) {
            return
        }
        IMDB.clearCommonKey(key)
        chatKeySet.remove(key)
    }

    fun deleteAllChat() {
        // Removes all stored order keys regardless of workCode; minMsgId and maxMsgId keep their
        // values.
        IMDB.fetchCommonKey(IM_CHAT_ORDER_KEY)?.forEach {
            IMDB.clearCommonKey(it)
        }
        chatKeySet.clear()
    }

    /**
     * Resets the in-memory state only; stored entries stay in IMDB.
     */
    fun clear() {
        maxMsgId = -1
        minMsgId = -1
        chatKeySet.clear()
    }

    companion object {
        const val IM_CHAT_ORDER_KEY_INDEX = "c_o_k_index"
        const val IM_CHAT_ORDER_KEY = "icok_"
    }
}
