package com.dramenia.lib.socket.request

/** A socket request that failed, by its seq. */
class SocketMessageInfo {
    var msgId: Long = 0
}
