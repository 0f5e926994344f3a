package com.pelvitec.movie.user.mvp.model.entity.data

import com.pelvitec.movie.commonres.entity.MyListBean
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList
import com.pelvitec.movie.commonservice.user.bean.QaTypeInfo

/**
 * The feedback types last fetched (queryQaTypePage): the types the feedback page lists, whether it
 * shows the common questions, and each type's sub-types by the type's id.
 */
object QATypeHelper {

    var qaTypeList: List<MyListBean> = emptyList()
        private set

    var isShowQuestion = false
        private set

    private var cfTypes: Map<Int, List<QaCfTypeList>> = emptyMap()

    fun cacheQAType(data: QaTypeInfo?) {
        val types = data?.qaTypeList.orEmpty()
        qaTypeList = types.map { MyListBean(it.id, it.name, 0) }
        cfTypes = types.associate { it.id to it.qaCfTypeList.orEmpty() }
        isShowQuestion = data?.isShowQuestion ?: false
    }

    /** The sub-types of the type with this id, or null when it has none. */
    fun getQaCfTypeList(typeId: Int): List<QaCfTypeList>? = cfTypes[typeId]?.takeIf { it.isNotEmpty() }
}
