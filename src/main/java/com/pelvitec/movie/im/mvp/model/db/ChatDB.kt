/*
 * Keeps one user's chat messages as separate entries in the IMDB common cache, each under a key
 * built as IM_CHAT_KEY + chatId_msgId_counter, and mirrors the keys it knows in chatKeySet.
 * initChat rebuilds that set and the msgId bounds from the stored keys. addChat writes new
 * entries, and the query and delete methods look a key up in the set before touching the store.
 * Methods other than initChat and deleteAllChat see only keys already in chatKeySet, so initChat
 * should run first.
 */
package com.pelvitec.movie.im.mvp.model.db

import android.text.TextUtils
import android.util.Log
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatDB(imChatKeyIndex: String, imChatKey: String) {
    /**
     * In-memory copy of the store keys for the current uid; every lookup reads only this set.
     */
    var chatKeySet: MutableSet<String> = mutableSetOf()
    /**
     * Smallest and largest msgId found among keys during initChat; -1 means none seen yet. addChat
     * does not move them.
     */
    var minMsgId = -1
    var maxMsgId = -1
    private var uid = -1
    var IM_CHAT_KEY_INDEX = ""
    var IM_CHAT_KEY = ""
    init {
        IM_CHAT_KEY_INDEX = imChatKeyIndex
        IM_CHAT_KEY = imChatKey
    }

    /**
     * Starts from a cleared state so keys and msgId bounds from an earlier uid don't carry over. A
     * key counts for this uid when the uid is one of the numbers in its chatId.
     */
    fun initChat(uid: Int) {
        clear()
        this.uid = uid
        val imChatKeySet =
            IMDB.fetchCommonKey(IM_CHAT_KEY)
        imChatKeySet?.forEach { imChatKey ->
            Log.i("IM", "imChatKey:$imChatKey")
            // Strips the prefix and the last two _ parts (msgId and counter), so a chatId may
            // itself hold underscores: prefix + "12_34_55_7" gives "12_34".
            val keyChatId = imChatKey.removePrefix(IM_CHAT_KEY).substringBeforeLast("_").substringBeforeLast("_")
            // Splitting on runs of non-digits turns "12_34" into 12 and 34, so uid 34 matches; a
            // uid of -1 never matches because the minus sign is dropped.
            if (keyChatId.split(Regex("\\D+")).contains("$uid")) {
                val msgInfo = IMDB.getCommonCache(imChatKey, MsgInfo::class.java, null)
                // The key is kept even when its cached message can't be read
                chatKeySet.add(imChatKey)
                if (msgInfo != null) {
                    parseMinAndMaxMsgId(imChatKey)
                }
            }
        }
    }

    private fun parseMinAndMaxMsgId(imChatKey: String?) {
        val splitList = imChatKey?.split("_")
        // The msgId is the second-to-last _ part, e.g. "55" in ..._55_7.
        val msgId = splitList?.get((splitList?.size ?: 2) - 2) ?: "0"
        val msgIdInt = try {
            msgId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        // A key whose msgId isn't a number, or is -1 itself, leaves the bounds unchanged.
        if (msgIdInt == -1) {
            return
        }
        // The first valid msgId seeds both bounds and later ones only widen them, so 8, then 5,
        // then 12 leaves min 5 and max 12.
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
        return IMDB.getCommonIntegerCache(IM_CHAT_KEY_INDEX)
    }

    private fun recordChatIndex(): Int {
        // Reads, increments and stores back the counter, so each call uses up one number even if
        // the write that follows fails.
        val index = getChatIndex() + 1
        IMDB.putCommonCache(IM_CHAT_KEY_INDEX, index)
        return index
    }

    private fun getAddChatKey(msgInfo: MsgInfo?): String {
        val index = recordChatIndex()
        return IM_CHAT_KEY + "${msgInfo?.chatId}_${msgInfo?.msgId}_$index"
    }

    private fun checkChatKey(keyPrefix: String): String {
        chatKeySet.forEach {
            // Matches by substring and returns the first hit in set order, or "" when no key
            // contains prefix + _.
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
            // Reloads from the store with the last uid; before any initChat the uid is -1, which
            // matches no key.
            initChat(uid)
            return chatKeySet.size > 0
        }
    }

    fun addChat(msgInfo: MsgInfo?) {
        if (msgInfo == null) {
            return
        }
        // A message whose chatId and msgId pair is already tracked is not written again.
        val key = checkChatKey(IM_CHAT_KEY + "${msgInfo.chatId}_${msgInfo.msgId}")
        if (key.isNullOrBlank().not()) {
            return
        }
        val addKey = getAddChatKey(msgInfo)
        val result = IMDB.putCommonCache(addKey, msgInfo)
        // The key joins the set only when the store reports that the write succeeded.
        if (result) {
            chatKeySet.add(addKey)
        }
    }

    fun addChat(msgInfoList: MutableList<MsgInfo>?) {
        msgInfoList?.forEach { msgInfo ->
            addChat(msgInfo)
        }
    }

    fun queryChat(msgInfo: MsgInfo?): MsgInfo? {
        // A null msgInfo builds a prefix with "null" in place of both chatId and msgId.
        val key = checkChatKey(IM_CHAT_KEY + "${msgInfo?.chatId}_${msgInfo?.msgId}")
        return if (key.isNullOrBlank()) {
            null
        } else {
            IMDB.getCommonCache(key, MsgInfo::class.java, null)
        }
    }

    fun queryChatAll(): MutableList<MsgInfo> {
        val msgInfoList = mutableListOf<MsgInfo>()
        chatKeySet.forEach {
            IMDB.getCommonCache(it, MsgInfo::class.java, null)?.let {
                msgInfoList.add(it)
            }
        }
        return msgInfoList
    }

    fun deleteChatList(msgInfo: MsgInfo?) {
        val key = checkChatKey(IM_CHAT_KEY + "${msgInfo?.chatId}_${msgInfo?.msgId}")
        if (key.isNullOrBlank()) {
            return
        }
        IMDB.clearCommonKey(key)
        chatKeySet.remove(key)
    }

    fun deleteChat(chatId: String?) {
        // Every key containing prefix + chatId + _ is removed, across all msgIds of that chat.
        val key = IM_CHAT_KEY + "${chatId}_"
        // Keys are collected first and removed afterwards, because removing from chatKeySet while
        // iterating it would throw.
        val deleteKey = mutableListOf<String>()
        chatKeySet.forEach {
            if (it.contains(key)) {
                if (!TextUtils.isEmpty(it)) {
                    deleteKey.add(it)
                }
            }
        }
        deleteKey.forEach {
            IMDB.clearCommonKey(it)
            chatKeySet.remove(it)
        }
    }

    fun deleteAllChat() {
        // Clears every stored key under IM_CHAT_KEY, not only this uid's; minMsgId and maxMsgId
        // keep their values.
        val imChatListKeySet =
            IMDB.fetchCommonKey(IM_CHAT_KEY)
        imChatListKeySet?.forEach {
            IMDB.clearCommonKey(it)
        }
        chatKeySet.clear()
    }

    /**
     * Resets only the in-memory state; stored entries stay in IMDB.
     */
    fun clear() {
        maxMsgId = -1
        minMsgId = -1
        chatKeySet.clear()
    }
}
