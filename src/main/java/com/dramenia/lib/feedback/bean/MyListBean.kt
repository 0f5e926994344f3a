package com.dramenia.lib.feedback.bean

/** A question type shown as a grid entry on the feedback page. */
class MyListBean {
    var id: Int = 0
    var name: String = ""
    var cfKey: String? = null
    var imgUrl: String? = null
}
