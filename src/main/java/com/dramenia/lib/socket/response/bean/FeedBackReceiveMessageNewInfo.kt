package com.dramenia.lib.socket.response.bean

/** The server's answer to a sent message (cmd 10003): its seq and the id it got. */
class FeedBackReceiveMessageNewInfo {
    var seq: Long = 0
    var workCode: String = ""
    var msgId: Int = 0
    var sendTime: Long = 0
}
