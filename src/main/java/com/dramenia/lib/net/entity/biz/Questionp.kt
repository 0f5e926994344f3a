package com.dramenia.lib.net.entity.biz

import java.io.Serializable

/** A common question and its answer. */
class Questionp : Serializable {
    var id: Int = 0
    var title: String = ""
    var content: String = ""
}
