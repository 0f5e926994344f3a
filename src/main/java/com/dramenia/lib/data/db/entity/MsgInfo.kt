/*
 * Holds one chat message as a Parcelable record, with text, image or video payload, send status
 * and sender side. dataType() turns type and isMe into the adapter view-type code; it does not
 * read the dataType field. avatarUrl() picks the avatar shown for the message. toMsgOrderInfo()
 * copies the message into a MsgOrderInfo and tags it with a work code.
 */
package com.dramenia.lib.data.db.entity

import android.text.TextUtils
import com.dramenia.lib.data.comm.FBSessionManager
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MsgInfo(
    var chatId: String? = "", // 订单／历史问题 id
    var content: String? = "", // 消息内容
    var vodPath: String? = "", // 视频资源地址
    var imgPath: String? = "", // 图片地址
    var msgId: Int = 0, // 消息id
    var readFlag: Int = -1, // 消息阅读标志
    var sendTime: Long = 0L, // 时间戳
    var dataType: Int = DATA_TYPE_ME_TEXT, // adapter multiType 标识
    var avatarUrl: String? = "",
    var msgSendStatus: Int = MSG_SEND_STATUS_SUCCESS, // 发送消息状态
    var type: Int = TYPE_MSG_TEXT, // 消息类型
    var chatType: Int = CHAT_TYPE_USER, // 聊天窗口类型：用户历史消息／订单消息
    var msgTag: Int = 0,
    var isExpiredMsg: Boolean = false, // 是否 过期消息
    var isMe: Boolean = false,
) : Parcelable {
    companion object {
        /** 文本消息 */
        const val TYPE_MSG_TEXT = 0

        /** 图片消息 */
        const val TYPE_MSG_IMAGE = 1

        /** 视频消息 */
        const val TYPE_MSG_VIDEO = 2

        /** 系统消息 */
        const val TYPE_MSG_SYSTEM = 3

        /** 服务结束 */
        const val TYPE_MSG_FINISH = 100

        /** 消息发送正常    */
        const val MSG_SEND_STATUS_NORMAL = 0

        /** 消息正在发送    */
        const val MSG_SEND_STATUS_SENDING = 1

        /** 消息发送成功(默认状态)    */
        const val MSG_SEND_STATUS_SUCCESS = 2

        /** 消息发送失败    */
        const val MSG_SEND_STATUS_FAIL = 3

        /** 拉黑用户 发送状态  */
        const val MSG_SEND_STATUS_BLACKOUT = 4

        /** 用户历史消息   */
        const val CHAT_TYPE_USER = 100

        /** 订单消息   */
        const val CHAT_TYPE_ORDER = 101

        /** adapter multiType 标识 */
        const val DATA_TYPE_ME_TEXT = 20
        const val DATA_TYPE_ME_IMAGE = 21
        const val DATA_TYPE_ME_VIDEO = 22
        const val DATA_TYPE_ME_SYSTEM = 23

        /**
         * Incoming codes use 10 to 13 and own codes use 20 to 23, in the same text, image, video,
         * system order, so the tens digit gives the side.
         */
        const val DATA_TYPE_FROM_TEXT = 10
        const val DATA_TYPE_FROM_IMAGE = 11
        const val DATA_TYPE_FROM_VIDEO = 12
        const val DATA_TYPE_FROM_SYSTEM = 13

        const val DATA_TYPE_ORDER_FINISH = 100
    }

    /**
     * Builds a new marker message and ignores the receiver's fields; msgId is set to the largest
     * Int, so no other message id can exceed it.
     */
    fun addFinishMsg(): MsgInfo {
        val msgInfo = MsgInfo()
        msgInfo.msgId = Int.MAX_VALUE
        msgInfo.type = TYPE_MSG_FINISH
        return msgInfo
    }

    // 优先使用当前登录用户的头像
    fun avatarUrl(): String {
        // The session user's avatar wins whenever it is non-empty, whatever isMe is; if fbUser is
        // null or its avatar is empty, this message's avatarUrl is used, with null becoming "".
        return if (!TextUtils.isEmpty(FBSessionManager.getDefault().fbUser?.avatarUrl)) (FBSessionManager.getDefault().fbUser?.avatarUrl
            ?: "") else avatarUrl ?: ""
    }

    fun dataType(): Int {
        // A finish message maps to 100 before isMe is checked. Example: type 2 with isMe false
        // gives 12; an unknown type 7 with isMe true falls back to 20.
        return when (type) {
            TYPE_MSG_FINISH -> DATA_TYPE_ORDER_FINISH
            else -> {
                if (isMe) {
                    // 自己
                    when (type) {
                        TYPE_MSG_TEXT -> DATA_TYPE_ME_TEXT
                        TYPE_MSG_IMAGE -> DATA_TYPE_ME_IMAGE
                        // These literals equal DATA_TYPE_ME_VIDEO and DATA_TYPE_ME_SYSTEM.
                        TYPE_MSG_VIDEO -> 22
                        TYPE_MSG_SYSTEM -> 23
                        else -> DATA_TYPE_ME_TEXT
                    }
                } else {
                    // 非自己
                    when (type) {
                        // These literals equal the DATA_TYPE_FROM_* constants.
                        TYPE_MSG_TEXT -> 10
                        TYPE_MSG_IMAGE -> 11
                        TYPE_MSG_VIDEO -> 12
                        TYPE_MSG_SYSTEM -> 13
                        else -> 10
                    }
                }
            }
        }
    }

    fun toMsgOrderInfo(workCode: String): MsgOrderInfo {
        val payload = MsgOrderInfo()
        payload.content = this.content
        // Image copies only imgPath, and video copies vodPath plus imgPath, with null becoming "".
        // Other types set neither path.
        when (this.type) {
            TYPE_MSG_IMAGE -> {
                payload.imgPath = this.imgPath ?: ""
            }

            TYPE_MSG_VIDEO -> {
                payload.vodPath = this.vodPath ?: ""
                payload.imgPath = this.imgPath ?: ""
            }

            else -> {
                payload.content = this.content
            }
        }
        // Status, ids, time, type and isMe are copied for every type; chatId, avatarUrl, readFlag,
        // msgTag and isExpiredMsg are not copied.
        payload.msgSendStatus = this.msgSendStatus
        payload.workCode = workCode
        payload.msgId = this.msgId
        payload.sendTime = this.sendTime
        payload.type = this.type

        payload.isMe = this.isMe
        return payload
    }
}
