/*
 * Parcelable holder for one chat-list row: peer avatar and nickname, chat ids, last message with
 * its time and sender uid, unread count and the other user's uid. It overrides toString, equals
 * and hashCode by hand over all nine properties. A new property must be added to all three or
 * equality and hashing will disagree. lastMsg() reads the signed-in user from FBSessionManager, so
 * it throws if no user is set.
 */
package com.dramenia.lib.data.db.entity

import android.os.Parcelable
import com.dramenia.lib.data.comm.FBSessionManager
import java.util.Formatter
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel read and write for the constructor properties only.
 */
@Parcelize
data class ChatInfo(
    val avatarUrl: String = "",
    var chatId: String = "",
    var id: String? = "",
    var lastMsg: String = "",
    var lastMsgTime: Long = 0,
    var lastUid: Int = 0,
    var nickName: String = "",
    var noReadCount: Int = 0,
    var otherUid: Int = 0,

    ) : Parcelable {
    override fun toString(): String {
        return "ChatInfo(avatarUrl='$avatarUrl', chatId='$chatId', " +
                "id='$id',lastMsg='$lastMsg', lastMsgTime=$lastMsgTime, " +
                "lastUid=$lastUid, nickName='$nickName', noReadCount=$noReadCount, " +
                "otherUid=$otherUid" +
                ")"
    }


    /** Formats a duration below one day as H:MM, or MM:SS when under an hour. */
    private fun forDayHourTime(timeMs: Int): String {
        var time = timeMs
        // Zero, negative and a full day or more all collapse to "00:00".
        if (time <= 0 || time >= 86400000) {
            return "00:00"
        }
        // Example: 3725000 ms gives 3725 s, so seconds 5, minutes 2, hours 1, giving "1:02".
        val totalSeconds = time / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val stringBuilder = StringBuilder()
        // The formatter writes into stringBuilder, so toString returns the text built by this one
        // call.
        val formatter = Formatter(stringBuilder, Locale.getDefault())
        return if (hours > 0) {
            formatter.format("%d:%02d", hours, minutes).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /** 格式化最后一句消息 **/

    fun lastMsg(): String {
        // Adds the "you" prefix only when the signed-in user sent the last message; the !! throws
        // when no user is set.
        return if (FBSessionManager.getDefault().fbUser!!.userId == lastUid) {
            "您：$lastMsg"
        } else lastMsg
    }


    /**
     * Compares the raw lastMsg property, not the prefixed text from lastMsg().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInfo) return false

        if (avatarUrl != other.avatarUrl) return false
        if (chatId != other.chatId) return false
        if (id != other.id) return false
        if (lastMsg != other.lastMsg) return false
        if (lastMsgTime != other.lastMsgTime) return false
        if (lastUid != other.lastUid) return false
        if (nickName != other.nickName) return false
        if (noReadCount != other.noReadCount) return false
        return otherUid == other.otherUid
    }

    override fun hashCode(): Int {
        var result = avatarUrl.hashCode()
        result = 31 * result + chatId.hashCode()
        // A null id contributes 0 to the hash.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + lastMsg.hashCode()
        result = 31 * result + lastMsgTime.hashCode()
        result = 31 * result + lastUid.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + noReadCount.hashCode()
        result = 31 * result + otherUid.hashCode()
        return result
    }
}
