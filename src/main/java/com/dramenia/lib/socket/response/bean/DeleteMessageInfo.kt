package com.dramenia.lib.socket.response.bean

/** Messages withdrawn from a work order (cmd 20002). */
class DeleteMessageInfo {
    var workCode: String = ""
    var msgIds: MutableList<Int>? = null
}
