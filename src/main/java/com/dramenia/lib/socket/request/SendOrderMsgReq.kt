package com.dramenia.lib.socket.request

/** A chat message of the user on a work order (cmd 10003). */
class SendOrderMsgReq {
    var workCode: String = ""
    var type: Int = 0
    var content: String? = ""
    var imgPath: String = ""
    var vodPath: String = ""
    var sendTime: Long = 0
}
