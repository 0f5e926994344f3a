/*
 * Holds one chat message as a parcelable record and turns it into a MsgInfo. toMsgInfo copies the
 * shared fields, takes the sender id from the current session only for the user's own messages,
 * and copies media paths according to type.
 */
package com.pelvitec.movie.im.mvp.model.entity.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MsgOrderInfo(
        var content: String? = "",
        var imgPath: String = "",//图片地址
        var isMe: Boolean = false,
        var msgId: Int = 0,
        var sendTime: Long = 0,
        var type: Int = 0,
        var vodPath: String = "",//视频地址
        var dataType: Int = DATA_TYPE_ME_TEXT,
        var avatarUrl: String = "",
        var msgSendStatus: Int = MSG_SEND_STATUS_SUCCESS,
        var msgTag: Int = 0,
        var workCode : String = "", //工号
        var coverPath : String = ""	 //封面


) : Parcelable {

    companion object {
        const val DATA_TYPE_FROM_TEXT = 10

        const val DATA_TYPE_ME_TEXT = 20

        //消息状态 0 正常等待发送 1 正在发送 2 发送成功 3 消息发送失败 4 禁言
        const val MSG_SEND_STATUS_NORMAL = 0
        const val MSG_SEND_STATUS_SENDING = 1
        const val MSG_SEND_STATUS_SUCCESS = 2
        const val MSG_SEND_STATUS_FAIL = 3
        const val MSG_SEND_STATUS_BLACKOUT = 4
    }

    fun toMsgInfo(): MsgInfo {
        val result = MsgInfo()
        result.content = content ?:""
        // A message with isMe false gets fromUid 0.
        result.fromUid = if (isMe) SessionManager.getDefault().userId else 0
        // Type 1 copies only imgPath and type 2 copies vodPath and imgPath. Every other type only
        // sets content again, which was already set above. workCode, coverPath, msgTag and
        // dataType are never copied.
        when (type) {
            0 -> {
                result.content = content ?:""
            }
            1 -> {
                result.imgPath = imgPath
            }
            2 -> {
                result.vodPath = vodPath
                result.imgPath = imgPath
            }
            3 -> {
                result.content = content ?:""
            }
            else -> {
                result.content = content ?:""
            }
        }

        result.msgSendStatus = msgSendStatus
        result.msgId = msgId
        // readFlag is always 1, toUid always 0 and chatType always 101, whatever this record
        // holds.
        result.readFlag = 1
        result.sendTime = sendTime
        result.toUid = 0
        result.avatarUrl = avatarUrl
        result.chatType = 101
        result.type = type
        return result
    }
}
