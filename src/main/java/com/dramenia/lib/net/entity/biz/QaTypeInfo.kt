package com.dramenia.lib.net.entity.biz

/** The question types (first level) and their classes (second level). */
class QaTypeInfo {
    var qaTypeList: List<QaTypeList>? = null
    var qaCfTypeList: List<QaCfTypeList>? = null
}

class QaTypeList {
    var id: Int = 0
    var name: String = ""
    var cfKey: String? = null
    var imgUrl: String? = null
}
