/*
 * Stores chat-list entries in the IMDB common cache, one per chatId, under keys IM_CHAT_LIST_KEY +
 * chatId_counter, and mirrors them in chatListKeySet. initChatList loads every stored key under
 * the prefix into the set. After that, lookups, adds and deletes find entries through the set
 * alone. The counter under IM_CHAT_LIST_KEY_INDEX is bumped for each new key. addChatList skips
 * chatIds already present, while addOrUpdateChatList overwrites them in place.
 */
package com.pelvitec.movie.im.mvp.model.db

import android.util.Log
import com.pelvitec.movie.commonservice.im.bean.ChatInfo

class ChatListDB(imChatListKeyIndex: String, imChatListKey: String) {
    var chatListKeySet: MutableSet<String> = mutableSetOf()
    var IM_CHAT_LIST_KEY_INDEX = ""
    var IM_CHAT_LIST_KEY = ""
    init {
        IM_CHAT_LIST_KEY_INDEX = imChatListKeyIndex
        IM_CHAT_LIST_KEY = imChatListKey
    }

    fun initChatList() {
        chatListKeySet.clear()
        val chatListKeySetIt =
            IMDB.fetchCommonKey(IM_CHAT_LIST_KEY)
        val chatListKeySetList = chatListKeySetIt ?: mutableSetOf()
        chatListKeySet.addAll(chatListKeySetList)
    }

    private fun getChatListIndex(): Int {
        return IMDB.getCommonIntegerCache(IM_CHAT_LIST_KEY_INDEX)
    }

    private fun recordChatListIndex(): Int {
        // Each call takes the next counter value and stores it back, so counter values only rise.
        val index = getChatListIndex() + 1
        IMDB.putCommonCache(IM_CHAT_LIST_KEY_INDEX, index)
        return index
    }

    private fun getAddChatListKey(chatInfo: ChatInfo?): String {
        val index = recordChatListIndex()
        return IM_CHAT_LIST_KEY + "${chatInfo?.chatId}_$index"
    }

    private fun checkChatListKey(keyPrefix: String): String {
        chatListKeySet.forEach {
            // The part after prefix + _ must be all digits, so for chatId "5" the key …5_9
            // matches, but …5_6_9, the key of chatId "5_6", does not.
            if (it.startsWith(keyPrefix + "_") && it.substring(keyPrefix.length + 1).all { c -> c.isDigit() }) {
                return it
            }
        }
        return ""
    }

    fun hasLocalData(): Boolean {
        // Checks only the in-memory set and never reloads from the store.
        return chatListKeySet.size > 0
    }

    fun addChatList(chatInfo: ChatInfo?) {
        if (chatInfo == null) {
            return
        }
        val key = checkChatListKey(IM_CHAT_LIST_KEY + "${chatInfo.chatId}")
        if (key.isNullOrBlank().not()) {
            return
        }
        val addKey = getAddChatListKey(chatInfo)
        // A null or blank id is saved as "", so every stored entry has a non-null id.
        if (chatInfo.id.isNullOrBlank()) {
            chatInfo.id = ""
        }
        Log.i("IM", "add key:$addKey")
        // The write's result is not checked, and the key is tracked either way.
        IMDB.putCommonCache(addKey, chatInfo)
        chatListKeySet.add(addKey)
    }

    fun addChatList(chatInfoList: MutableList<ChatInfo>?) {
        chatInfoList?.forEach { chatInfo ->
            addChatList(chatInfo)
        }
    }

    fun addOrUpdateChatList(chatInfo: ChatInfo?) {
        if (chatInfo == null) {
            return
        }
        val chatListKey = IM_CHAT_LIST_KEY + "${chatInfo.chatId}"
        val key = checkChatListKey(chatListKey)
        if (chatInfo.id.isNullOrBlank()) {
            chatInfo.id = ""
        }
        // An existing key keeps its counter and only its value is replaced; otherwise a new key is
        // made as in addChatList.
        if (key.isNotEmpty()) {
            IMDB.putCommonCache(key, chatInfo)
        } else {
            val addKey = getAddChatListKey(chatInfo)
            IMDB.putCommonCache(addKey, chatInfo)
            chatListKeySet.add(addKey)
        }
    }

    fun addOrUpdateChatList(chatInfoList: MutableList<ChatInfo>?) {
        chatInfoList?.forEach { chatInfo ->
            addOrUpdateChatList(chatInfo)
        }
    }

    fun queryChatList(chatInfo: ChatInfo?): ChatInfo? {
        // A null chatInfo yields the prefix + "null", which matches only a chatId stored as
        // "null".
        val key = checkChatListKey(IM_CHAT_LIST_KEY + "${chatInfo?.chatId}")
        return if (key.isNullOrBlank()) {
            null
        } else {
            IMDB.getCommonCache(key, ChatInfo::class.java, null)
        }
    }

    fun queryChatListAll(): MutableList<ChatInfo> {
        val chatInfoList = mutableListOf<ChatInfo>()
        chatListKeySet.forEach {
            IMDB.getCommonCache(it, ChatInfo::class.java, null)?.let {
                chatInfoList.add(it)
            }
        }
        return chatInfoList
    }

    fun deleteChatList(chatInfo: ChatInfo?) {
        val key = checkChatListKey(IM_CHAT_LIST_KEY + "${chatInfo?.chatId}")
        if (key.isNullOrBlank()) {
            return
        }
        IMDB.clearCommonKey(key)
        chatListKeySet.remove(key)
    }

    fun deleteChatListByChatId(chatIds: MutableList<String>?) {
        chatIds?.forEach {
            val key = checkChatListKey(IM_CHAT_LIST_KEY + it)
            if (key.isNullOrBlank()) {
                // An unknown chatId is skipped, and the loop goes on to the next one.
                return@forEach
            }
            IMDB.clearCommonKey(key)
            chatListKeySet.remove(key)
        }
    }

    fun deleteAllChatList() {
        // Reloading first makes the set hold every stored key under the prefix, so entries not yet
        // tracked are cleared too.
        initChatList()
        chatListKeySet.forEach {
            IMDB.clearCommonKey(it)
        }
        chatListKeySet.clear()
    }
}
