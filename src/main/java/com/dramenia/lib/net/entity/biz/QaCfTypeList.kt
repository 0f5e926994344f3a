package com.dramenia.lib.net.entity.biz

/** A class of a question type; cfStatus 1 is shown, supportOrder asks for an order id. */
class QaCfTypeList {
    var id: Int = 0
    var qaId: Int = 0
    var name: String = ""
    var cfKey: String? = null
    var cfStatus: Int = 1
    var supportOrder: Boolean = false
    private var selected: Boolean = false
    val select: Boolean
        get() = selected

    fun setSelect(select: Boolean) {
        selected = select
    }
}
