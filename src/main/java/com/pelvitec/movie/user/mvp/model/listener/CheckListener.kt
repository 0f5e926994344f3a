package com.pelvitec.movie.user.mvp.model.listener

import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList

/**
 * The question type picker (QuestionTypeView): a type was picked, or the order entry was tapped.
 */
interface CheckListener {
    fun checkData(position: Int, qaCfTypeList: QaCfTypeList)

    fun orderInfo()
}
