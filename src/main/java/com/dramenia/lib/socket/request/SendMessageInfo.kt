package com.dramenia.lib.socket.request

/** Frame of the support socket: {"cmd", "seq", "data"}. */
class SendMessageInfo<T> {
    var cmd: Int = 0
    var seq: Long = 0
    var data: T? = null
}
