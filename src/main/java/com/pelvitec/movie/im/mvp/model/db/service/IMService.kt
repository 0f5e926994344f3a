package com.pelvitec.movie.im.mvp.model.db.service

import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.im.mvp.model.db.IMDB

/**
 * The chat state shared by the screens: the chat that is open (its other user) with the count of
 * its messages read there, which the chat list takes off that row's unread count, and the
 * clearing of the chat database.
 */
object IMService {

    /** Seconds a watchChatMsg long poll may take (WatchMsgInterceptor). */
    const val WATCH_CHAT_MSG_TIMEOUT = 60

    private var readUid = 0
    private var readCount = 0

    fun startChatWithAnyone(chatInfo: ChatInfo) {
        if (readUid != chatInfo.otherUid) {
            readUid = chatInfo.otherUid
            readCount = 0
        }
    }

    /** Messages of the open chat marked read on the server. */
    fun addReadMsgCount(count: Int) {
        readCount += count
    }

    fun readMsgCount() = readCount

    fun readMsgMapKey() = readUid

    fun cleanReadMsgMap() {
        readUid = 0
        readCount = 0
    }

    fun clearIMData() {
        cleanReadMsgMap()
        IMDB.clearAll()
    }
}
