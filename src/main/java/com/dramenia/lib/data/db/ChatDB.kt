/*
 * Keeps one user's chat messages in the IMDB common cache, one entry per message, under a key
 * built from IM_CHAT_KEY, the chatId, the msgId and a counter persisted under IM_CHAT_KEY_INDEX.
 * chatKeySet mirrors those keys in memory. initChat fills it from the cache for one uid, addChat
 * and the delete methods change the cache and the set together, and the lookups search only the
 * set. initChat also records the smallest and largest msgId found in the loaded keys.
 */
package com.dramenia.lib.data.db

import android.text.TextUtils
import android.util.Log
import com.dramenia.lib.data.db.entity.MsgInfo

open class ChatDB(imChatKeyIndex : String, imChatKey : String) {

    /**
     * Lookups find entries only through this set, so a message that is cached but not listed here
     * is not seen.
     */
    var chatKeySet = mutableSetOf<String>()

    /**
     * Set only from keys loaded by initChat, with -1 meaning none yet; addChat does not move them.
     */
    var minMsgId : Int = -1
    var maxMsgId : Int = -1

    private var uid = -1
    var IM_CHAT_KEY_INDEX : String
    var IM_CHAT_KEY : String

    init {
        IM_CHAT_KEY_INDEX = imChatKeyIndex
        IM_CHAT_KEY = imChatKey
    }

    /**
     * Returns the first key that starts with keyPrefix followed by "_", or "" when none does;
     * callers treat a blank result as not found.
     */
    private fun checkChatKey(keyPrefix : String) : String {
        // Callers pass prefix + chatId + "_" + msgId, so the added "_" stops msgId 4 from matching
        // msgId 40: "P3_4_" is not a prefix of "P3_40_9".
        for (imChatKey in chatKeySet) {
            if (imChatKey.startsWith("${keyPrefix}_")) {
                return imChatKey
            }
        }
        return ""
    }

    private fun getAddChatKey(msgInfo: MsgInfo?): String{
        val nowIndex = recordChatIndex()
        return "${IM_CHAT_KEY}${msgInfo?.chatId}_${msgInfo?.msgId}_${nowIndex}"
    }

    private fun getChatIndex() : Int {
        return IMDB.getCommonIntegerCache(IM_CHAT_KEY_INDEX)
    }

    private fun parseMinAndMaxMsgId(imChatKey: String?) {
        // The msgId is the second-to-last "_" segment because the counter is last: "P3_40_9"
        // splits into three parts and index 1 gives "40". A non-numeric segment yields -1 and is
        // ignored.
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
        IMDB.putCommonCache(IM_CHAT_KEY_INDEX, nowIndex)
        return nowIndex
    }

    fun addChat(msgInfo : MsgInfo?) {
        if (msgInfo == null) {
            return
        }

        if (checkChatKey("${IM_CHAT_KEY}${msgInfo?.chatId}_${msgInfo?.msgId}").isNotBlank()) {
            // 存在，无需重复录入
            return
        }

        val imChatKey = getAddChatKey(msgInfo)
        val result = IMDB.putCommonCache(imChatKey, msgInfo)
        // The key joins the set only when the cache write reports success, so a failed write
        // leaves the set unchanged.
        if (result) {
            chatKeySet.add(imChatKey)
        }
    }

    fun addChat(msgInfoList : List<MsgInfo>?) {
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
        // Removes every key IMDB returns for the prefix, including those of other uids; minMsgId
        // and maxMsgId keep their values.
        val keySet = IMDB.fetchCommonKey(IM_CHAT_KEY)?:setOf()
        for (key in keySet) {
            IMDB.clearCommonKey(key)
        }
        chatKeySet.clear()
    }

    fun deleteChat(chatId: String?) {
        val mediaKey = IM_CHAT_KEY + chatId + "_"

        // Matches are collected first because removing from chatKeySet while iterating it would
        // throw ConcurrentModificationException. The trailing "_" keeps chat 3 from matching chat
        // 35.
        val removeList = arrayListOf<String>()
        for (imChatKey in chatKeySet) {
            if (imChatKey.startsWith(mediaKey) && !TextUtils.isEmpty(imChatKey)) {
                removeList.add(imChatKey)
            }
        }

        for (imChatKey in removeList) {
            IMDB.clearCommonKey(imChatKey)
            chatKeySet.remove(imChatKey)
        }
    }

    fun deleteChatList(msgInfo: MsgInfo?) {
        val imChatKey = checkChatKey("${IM_CHAT_KEY}${msgInfo?.chatId}_${msgInfo?.msgId}")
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
        // On an empty set, reloads from the cache using the uid from the last initChat call, which
        // is -1 before any call.
        initChat(uid)
        if (chatKeySet.size > 0) {
            return true
        }
        return false
    }

    fun initChat(uid : Int) {
        clear()
        this.uid = uid
        val keySet = IMDB.fetchCommonKey(IM_CHAT_KEY)?:setOf()
        for (imChatKey in keySet) {
            Log.i("IM","imChatKey:${imChatKey}")
            // Strips the prefix and then the counter and msgId segments, leaving the chatId:
            // "3_17_40_9" becomes "3_17". The key is kept only when one of the chatId's digit runs
            // equals uid, so uid 17 matches "3_17" but not "3_170".
            val keyChatId = imChatKey.removePrefix(IM_CHAT_KEY).substringBeforeLast("_").substringBeforeLast("_")
            if (!keyChatId.split(Regex("\\D+")).contains(uid.toString())) {
                continue
            }
            val msgInfo = IMDB.getCommonCache(imChatKey, MsgInfo::class.java, null)
            chatKeySet.add(imChatKey)

            // The key is listed even when its value cannot be read, but only readable entries
            // affect the msgId range.
            if (msgInfo != null) {
                parseMinAndMaxMsgId(imChatKey)
            }
        }
    }

    fun queryChat(msgInfo : MsgInfo?) : MsgInfo? {
        val imChatKey = checkChatKey("${IM_CHAT_KEY}${msgInfo?.chatId}_${msgInfo?.msgId}")

        if (imChatKey?.isBlank() != false) {
            return null
        }
        return IMDB.getCommonCache(imChatKey, MsgInfo::class.java, null)
    }

    fun queryChatAll(): List<MsgInfo> {
        val chatList = mutableListOf<MsgInfo>()
        for (imChatKey in chatKeySet) {
            val msgInfo = IMDB.getCommonCache(imChatKey, MsgInfo::class.java, null)
            if (msgInfo != null) {
                chatList.add(msgInfo)
            }
        }
        return chatList
    }
}
