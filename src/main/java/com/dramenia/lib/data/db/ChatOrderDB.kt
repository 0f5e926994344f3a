/*
 * Works like ChatDB but for order messages: each MsgOrderInfo is cached in IMDB under "icok_" +
 * workCode + "_" + msgId + "_" + a counter kept under IM_CHAT_ORDER_KEY_INDEX. initChat loads into
 * chatKeySet the keys for one workCode, or all keys when the workCode is empty, and records the
 * msgId range. The add, delete and query methods work through that set.
 */
package com.dramenia.lib.data.db

import android.util.Log
import com.dramenia.lib.data.db.entity.MsgOrderInfo

class ChatOrderDB() {
    var chatKeySet = mutableSetOf<String>()

    var minMsgId : Int = -1
    var maxMsgId : Int = -1

    /**
     * While this is "", every key matches, so hasLocalData() before initChat loads all
     * order messages.
     */
    private var workCode = ""

    private fun checkChatKey(keyPrefix : String) : String {
        for (imChatKey in chatKeySet) {
            // Matches only when everything before the counter equals keyPrefix exactly, so
            // "icok_W_4" finds "icok_W_4_7" but not "icok_W_40_7".
            if (imChatKey.substringBeforeLast("_") == keyPrefix) {
                return imChatKey
            }
        }
        return ""
    }

    private fun getAddChatKey(msgInfo: MsgOrderInfo?): String{
        val nowIndex = recordChatIndex()
        return "${IM_CHAT_ORDER_KEY}${msgInfo?.workCode}_${msgInfo?.msgId}_${nowIndex}"
    }

    private fun getChatIndex() : Int {
        return IMDB.getCommonIntegerCache(IM_CHAT_ORDER_KEY_INDEX)
    }

    private fun parseMinAndMaxMsgId(imChatKey: String?) {
        // Takes the second-to-last "_" segment as the msgId: "icok_W_40_7" splits into four parts
        // and index 2 gives "40".
        val temp = (imChatKey?.split("_")?.size?:2) - 2
        val msgIdStr = imChatKey?.split("_")?.get(temp)?:"0"
        val msgId = try {
            msgIdStr.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }

        if (msgId == -1) {
            return
        }

        if (minMsgId == -1 || maxMsgId == -1) {
            minMsgId = msgId
            maxMsgId = msgId
        }

        if (msgId < minMsgId) {
            minMsgId = msgId
        }

        if (msgId > maxMsgId) {
            maxMsgId = msgId
        }
    }

    private fun recordChatIndex() : Int{
        val nowIndex = getChatIndex().plus(1)
        IMDB.putCommonCache(IM_CHAT_ORDER_KEY_INDEX, nowIndex)
        return nowIndex
    }

    fun addChat(msgInfo : MsgOrderInfo?) {
        if (msgInfo == null) {
            return
        }

        if (checkChatKey("${IM_CHAT_ORDER_KEY}${msgInfo?.workCode}_${msgInfo?.msgId}").isNotBlank()) {
            // 存在，无需重复录入
            return
        }

        val imChatKey = getAddChatKey(msgInfo)
        // The key is listed only if the cache write succeeds.
        val result = IMDB.putCommonCache(imChatKey, msgInfo)
        if (result) {
            chatKeySet.add(imChatKey)
        }
    }

    fun addChat(msgInfoList : List<MsgOrderInfo>?) {
        val list = msgInfoList?: arrayListOf()
        for ((_, value) in list.withIndex()) {
            addChat(value)
        }
    }

    fun clear() {
        maxMsgId = -1
        minMsgId = -1
        chatKeySet.clear()
    }

    fun deleteAllChat() {
        // Removes every stored order key, not only those of the current workCode, and leaves
        // minMsgId and maxMsgId unchanged.
        val keySet = IMDB.fetchCommonKey(IM_CHAT_ORDER_KEY)?:setOf()
        for (key in keySet) {
            IMDB.clearCommonKey(key)
        }
        chatKeySet.clear()
    }

    fun deleteChatList(msgInfo: MsgOrderInfo?) {
        val imChatKey = checkChatKey("${IM_CHAT_ORDER_KEY}${msgInfo?.workCode}_${msgInfo?.msgId}")
        if (imChatKey?.isBlank() != false) {
            // 不存在
            return
        }

        IMDB.clearCommonKey(imChatKey)
        chatKeySet.remove(imChatKey)
    }

    fun hasLocalData() : Boolean {
        if (chatKeySet.size > 0) {
            return true
        }
        // On an empty set, reloads using the workCode from the last initChat call.
        initChat(workCode)
        if (chatKeySet.size > 0) {
            return true
        }
        return false
    }

    fun initChat(workCode : String) {
        clear()
        this.workCode = workCode
        val keySet = IMDB.fetchCommonKey(IM_CHAT_ORDER_KEY)?:setOf()
        for (imChatOrderKey in keySet) {
            Log.i("IM","imChatOrderKey:${imChatOrderKey}")
            // Drops the prefix and the last two segments, so "icok_W_40_7" gives "W". Unlike
            // ChatDB, the match is exact equality, and the key is listed without its value being
            // read.
            val keyWorkCode = imChatOrderKey.removePrefix(IM_CHAT_ORDER_KEY)
                .substringBeforeLast("_").substringBeforeLast("_")
            if (workCode.isNotEmpty() && keyWorkCode != workCode) {
                continue
            }
            chatKeySet.add(imChatOrderKey)
            parseMinAndMaxMsgId(imChatOrderKey)
        }
    }

    fun queryChat(msgInfo : MsgOrderInfo?) : MsgOrderInfo? {
        val imChatKey = checkChatKey("${IM_CHAT_ORDER_KEY}${msgInfo?.workCode}_${msgInfo?.msgId}")

        // A blank result means the message is not in chatKeySet, even if it is cached.
        if (imChatKey?.isBlank() != false) {
            return null
        }
        return IMDB.getCommonCache(imChatKey, MsgOrderInfo::class.java, null)
    }

    companion object {
        /**
         * Prefix shared by all order-message keys; initChat and deleteAllChat fetch keys by it.
         */
        const val IM_CHAT_ORDER_KEY = "icok_"

        const val IM_CHAT_ORDER_KEY_INDEX = "c_o_k_index"
    }
}
