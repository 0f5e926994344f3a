package com.dramenia.lib.net.entity.biz

/** One feedback order of the user: its work code, question type, text and unread replies. */
class FeedBackHistoryPageInfo {
    var workCode: String? = null
    var gaName: String? = null
    var questionDesc: String? = null
    var workStatus: Int = 0
    var gmtCreate: Long = 0
    var isNewMes: Int = 0
}
