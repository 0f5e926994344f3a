/*
 * Stores one chat-list entry per chatId in the IMDB common cache, under a key made of
 * IM_CHAT_LIST_KEY, the chatId and a counter persisted under IM_CHAT_LIST_KEY_INDEX.
 * chatListKeySet holds the known keys. initChatList loads every stored key with the prefix, and
 * the add, update and delete methods keep the cache and the set in step. Because lookups scan only
 * the set, initChatList must run before queries can see previously stored data.
 */
package com.dramenia.lib.data.db

import com.dramenia.lib.data.db.entity.ChatInfo

open class ChatListDB(imChatListKeyIndex :String, imChatListKey : String) {
    var IM_CHAT_LIST_KEY_INDEX : String

    var IM_CHAT_LIST_KEY : String

    var chatListKeySet = mutableSetOf<String>()

    init {
        IM_CHAT_LIST_KEY_INDEX = imChatListKeyIndex
        IM_CHAT_LIST_KEY = imChatListKey
    }

    private fun checkChatListKey(keyPrefix:String) : String {
        for (imChatListKey in chatListKeySet) {
            // The first character after keyPrefix must be the last "_". With prefix "P", chatId 5
            // matches "P5_3" (last "_" at index 2, prefix length 2) but not "P55_3" (last "_" at
            // index 3).
            if (imChatListKey.startsWith(keyPrefix) && imChatListKey.lastIndexOf('_') == keyPrefix.length) {
                return imChatListKey
            }
        }
        return ""
    }

    private fun getAddChatListKey(chatInfo: ChatInfo?): String{
        val nowIndex = recordChatListIndex()
        return "${IM_CHAT_LIST_KEY}${chatInfo?.chatId}_${nowIndex}"
    }

    private fun getChatListIndex() : Int {
        return IMDB.getCommonIntegerCache(IM_CHAT_LIST_KEY_INDEX)
    }

    private fun recordChatListIndex() : Int{
        val nowIndex = getChatListIndex().plus(1)
        IMDB.putCommonCache(IM_CHAT_LIST_KEY_INDEX, nowIndex)
        return nowIndex
    }

    fun addChatList(chatInfo : ChatInfo?) {
        if (chatInfo == null) {
            return
        }
        if (checkChatListKey("${IM_CHAT_LIST_KEY}${chatInfo?.chatId}").isNotBlank()) {
            return
        }

        val imChatListKey = getAddChatListKey(chatInfo)
        // A missing or blank id is saved as "", and this changes the caller's object.
        if (chatInfo.id.isNullOrBlank()) {
            chatInfo.id = ""
        }
        IMDB.putCommonCache(imChatListKey, chatInfo)
        // Unlike ChatDB.addChat, the key is listed whatever putCommonCache returns.
        chatListKeySet.add(imChatListKey)
    }

    fun addChatList(chatInfoList : List<ChatInfo>?) {
        val list = chatInfoList?: arrayListOf()
        for ((_, value) in list.withIndex()) {
            addChatList(value)
        }
    }

    fun addOrUpdateChatList(chatInfo: ChatInfo?) {
        if (chatInfo == null) {
            return
        }
        val imChatListKey = checkChatListKey("${IM_CHAT_LIST_KEY}${chatInfo.chatId}")
        if (chatInfo.id.isNullOrBlank()) {
            chatInfo.id = ""
        }

        // An existing entry is overwritten under its old key and keeps its counter; otherwise a
        // new key is created as in addChatList.
        if (imChatListKey.isNotEmpty()) {
            IMDB.putCommonCache(imChatListKey, chatInfo)
        } else {
            val newKey = getAddChatListKey(chatInfo)
            IMDB.putCommonCache(newKey, chatInfo)
            chatListKeySet.add(newKey)
        }
    }

    fun addOrUpdateChatList(chatInfoList: List<ChatInfo>?) {
        val list = chatInfoList?: arrayListOf()
        for ((_, value) in list.withIndex()) {
            addOrUpdateChatList(value)
        }
    }

    fun deleteAllChatList() {
        // Reloading first makes the loop delete every stored key with the prefix, including keys
        // not yet in the set.
        initChatList()
        for (key in chatListKeySet) {
            IMDB.clearCommonKey(key)
        }
        chatListKeySet.clear()
    }

    fun deleteChatList(chatInfo : ChatInfo?) {
        val imChatListKey = checkChatListKey("${IM_CHAT_LIST_KEY}${chatInfo?.chatId}")

        if (imChatListKey?.isBlank() != false) {
            // 不存在
            return
        }

        IMDB.clearCommonKey(imChatListKey)
        chatListKeySet.remove(imChatListKey)
    }

    fun deleteChatListByChatId(chatIdList: List<String>?) {
        val chatListKeys = chatIdList?: arrayListOf()
        for (chatId in chatListKeys) {
            // Chat ids with no key in the set are skipped.
            val imChatListKey = checkChatListKey("${IM_CHAT_LIST_KEY}$chatId")

            if (imChatListKey?.isBlank() != false) {
                // 不存在
                continue
            }

            IMDB.clearCommonKey(imChatListKey)
            chatListKeySet.remove(imChatListKey)
        }
    }

    fun hasLocalData() : Boolean {
        // Unlike ChatDB.hasLocalData, this does not reload from the cache, so it stays false until
        // initChatList or an add fills the set.
        if (chatListKeySet.size > 0) {
            return true
        }
        return false
    }

    fun initChatList() {
        chatListKeySet.clear()
        val keySet = IMDB.fetchCommonKey(IM_CHAT_LIST_KEY)?: setOf()
        chatListKeySet.addAll(keySet)
    }

    fun queryChatList(chatInfo: ChatInfo?): ChatInfo? {
        val imChatListKey = checkChatListKey("${IM_CHAT_LIST_KEY}${chatInfo?.chatId}")

        if (imChatListKey?.isBlank() != false) {
            return null
        }
        return IMDB.getCommonCache(imChatListKey, ChatInfo::class.java, null)
    }

    fun queryChatListAll() : List<ChatInfo> {
        val chatList = mutableListOf<ChatInfo>()
        // Keys whose value reads back as null are left out.
        for (imChatListKey in chatListKeySet) {
            val chatInfo = IMDB.getCommonCache(imChatListKey, ChatInfo::class.java, null)
            if (chatInfo != null) {
                chatList.add(chatInfo)
            }
        }
        return chatList
    }
}
