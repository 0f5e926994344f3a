/*
 * Result of entering a chat: peer details, block flag, system tip, watch settings and recent
 * messages. fetchMsgList writes this result's avatarUrl onto each message, while toString shows
 * every field except nickName.
 */
package com.dramenia.lib.data.db.entity

public class EnterChatResult {
    public var avatarUrl: String = ""
    public var block: Boolean = false
    public var chatId: String = ""
    public var lastMsgList: List<MsgInfo>? = null

    public var nickName: String = ""
    public var otherUid: Int = 0
    public var systemTip: String = ""
    public var watchMsgType: Int = -1
    public var watchSecond: Int = 0

    /** Returns the message list with each message's avatar set to this chat's avatar. */
    public fun fetchMsgList(): List<MsgInfo>? {
        // Changes the MsgInfo objects in place, so other holders see the new avatar; a null list
        // stays null.
        lastMsgList?.forEach {
            it.avatarUrl = avatarUrl
        }
        return lastMsgList
    }

    override fun toString(): String {
        return "EnterChatResult(" +
                "avatarUrl='$avatarUrl', " +
                "block=$block, " +
                "chatId='$chatId', " +
                "lastMsgList=$lastMsgList, " +
                "otherUid=$otherUid, " +
                "systemTip='$systemTip', " +
                "watchMsgType=$watchMsgType, " +
                "watchSecond=$watchSecond" +
                ")"
    }
}
