package com.dramenia.lib.socket.response.bean

/** A message the support staff sent on a work order (cmd 20001). */
class FeedBackReceiveMessageInfo {
    var workCode: String = ""
    var msgId: Int = 0
    var type: Int = 0
    var content: String? = ""
    var imgPath: String? = ""
    var vodPath: String? = ""
    var sendTime: Long = 0
}
