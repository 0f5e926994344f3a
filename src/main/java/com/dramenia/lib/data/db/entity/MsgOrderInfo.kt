/*
 * Holds one chat message as a Parcelable value and turns it into a MsgInfo. The type field decides
 * which media paths are carried over. Send status defaults to success and data type defaults to
 * sender text.
 */
package com.dramenia.lib.data.db.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a new field must be
 * added to the constructor to be parceled.
 */
@Parcelize
data class MsgOrderInfo(
    var content: String? = "",
    var imgPath: String = "",
    var isMe: Boolean = false,
    var msgId: Int = 0,
    var sendTime: Long = 0L,
    var type: Int = 0,
    var vodPath: String = "",
    var dataType: Int = DATA_TYPE_ME_TEXT,
    var avatarUrl: String = "",
    var msgSendStatus: Int = MSG_SEND_STATUS_SUCCESS,
    var msgTag: Long = 0L,
    var workCode: String = "",
    var coverPath: String = ""
) : Parcelable {
    companion object {
        /**
         * 接收方-文本
         */
        const val DATA_TYPE_FROM_TEXT = 10

        /**
         * 发送方-文本
         */
        const val DATA_TYPE_ME_TEXT = 20

        /**
         * 普通消息
         */
        const val MSG_SEND_STATUS_NORMAL = 0

        /**
         * 发送中
         */
        const val MSG_SEND_STATUS_SENDING = 1

        /**
         * 发送成功
         */
        const val MSG_SEND_STATUS_SUCCESS = 2

        /**
         * 发送失败
         */
        const val MSG_SEND_STATUS_FAIL = 3

        /**
         *  被拉黑
         */
        const val MSG_SEND_STATUS_BLACKOUT = 4
    }

    /**
     * Content is copied first for every type, with null becoming an empty string. The type then
     * adds media: 1 copies imgPath, and 2 copies vodPath and imgPath. dataType, msgTag, workCode
     * and coverPath are not carried over.
     */
    fun toMsgInfo(): MsgInfo {
        val msgInfo = MsgInfo()
        msgInfo.content = content ?: ""
        when (type) {
            0 -> {
                msgInfo.content = content ?: ""
            }
            1 -> {
                msgInfo.imgPath = imgPath
            }
            2 -> {
                msgInfo.vodPath = vodPath
                msgInfo.imgPath = imgPath
            }
            3 -> {
                msgInfo.content = content ?: ""
            }
            else -> {
                msgInfo.content = content ?: ""
            }
        }
        msgInfo.msgSendStatus = msgSendStatus
        msgInfo.msgId = msgId
        // Read flag and chat type are fixed constants here, whatever the source record holds.
        msgInfo.readFlag = 1
        msgInfo.sendTime = sendTime
        msgInfo.isMe = isMe
        msgInfo.avatarUrl = avatarUrl
        msgInfo.chatType = 101
        msgInfo.type = type
        return msgInfo
    }
}
