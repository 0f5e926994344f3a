package com.dramenia.lib.feedback.listener

import com.dramenia.lib.net.entity.biz.QaCfTypeList

/** Clicks of the question class list and of its order row. */
interface QuestionTypeListener {
    fun checkData(position: Int, data: QaCfTypeList)
    fun orderInfo()
}
