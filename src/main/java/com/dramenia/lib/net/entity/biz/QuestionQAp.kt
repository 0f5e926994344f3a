package com.dramenia.lib.net.entity.biz

/** A group of common questions. */
class QuestionQAp {
    var id: Int = 0
    var name: String = ""
    var questionList: List<Questionp>? = null
}
