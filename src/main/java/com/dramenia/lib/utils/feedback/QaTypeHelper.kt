/*
 * Keeps question-type configuration as JSON in the session cache under "key_qa_type" and answers
 * lookups from it. Every read parses the cache again, and a null from JsonUtils yields an empty
 * QaTypeInfo, so callers always get a usable object.
 */
package com.dramenia.lib.utils.feedback

import com.dramenia.lib.data.FBSession
import com.dramenia.lib.data.comm.FBSessionManager
import com.dramenia.lib.feedback.bean.MyListBean
import com.dramenia.lib.net.entity.biz.QaCfTypeList
import com.dramenia.lib.net.entity.biz.QaTypeInfo
import com.dramenia.lib.utils.JsonUtils

object QaTypeHelper {

    /**
     * Returns the id of the first type whose cfKey matches, treating a null cfKey as "", so an
     * empty cfKey matches a keyless type; otherwise 0.
     */
    fun findTypeId(bean: QaTypeInfo?, cfKey: String): Int {
        bean?.qaTypeList?.forEach {
            if (it.cfKey.orEmpty() == cfKey) {
                return it.id
            }
        }
        return 0
    }

    fun loadQaTypeInfo(): QaTypeInfo {
        val json = FBSessionManager.getDefault().getCacheSP("key_qa_type")
        return JsonUtils.fromJson(json, QaTypeInfo::class.java) ?: QaTypeInfo()
    }

    fun filterByQaId(
        options: List<QaCfTypeList>?,
        qaId: Int
    ): List<QaCfTypeList>? = options?.filter {
        qaId == it.qaId
    }

    /**
     * A null result leaves the previously cached JSON in place.
     */
    fun saveQaTypeInfo(res: QaTypeInfo?) {
        if (res == null) {
            return
        }
        val json = JsonUtils.toJson(res)
        FBSessionManager.getDefault().putCacheSP("key_qa_type", json)
    }

    /**
     * The argument is compared with each config entry's id, not its qaId, and only the first
     * match's supportOrder counts; no match gives false.
     */
    fun isOrderSupported(qaId: Int): Boolean {
        val typeList = loadQaTypeInfo().qaCfTypeList?.filter {
            it.id == qaId
        }?.takeIf {
            it.isNotEmpty()
        }
        return typeList?.get(0)?.supportOrder ?: false
    }

    /**
     * Example: entries {cfStatus 1, qaId 3, cfKey "a"} and {cfStatus 0, qaId 3}, called with qaId
     * 3 and "a", return only the first, now marked selected.
     */
    fun loadCfTypes(qaId: Int, typeCfKey: String): List<QaCfTypeList>? {
        val typeInfo = loadQaTypeInfo()
        val qaCfTysList = typeInfo.qaCfTypeList?.filter {
            it.cfStatus == 1
        }
        qaCfTysList?.forEach {
            if (typeCfKey.isNotEmpty() && typeCfKey == it.cfKey) {
                it.setSelect(true)
            }
        }
        return filterByQaId(qaCfTysList, qaId)
    }

    fun getTypeListItems(): MutableList<MyListBean> {
        val mMenuList = loadQaTypeInfo().qaTypeList
        val listBeans = mutableListOf<MyListBean>()
        // Each type becomes a new MyListBean, keeping the cached order.
        mMenuList?.forEach { qaTypeList ->
            MyListBean().apply {
                name = qaTypeList.name
                id = qaTypeList.id
                cfKey = qaTypeList.cfKey
                imgUrl = qaTypeList.imgUrl
                listBeans.add(this)
            }
        }
        if (FBSession.clientChannel.hasShowFixedType) {
            // 固定类型展示时最多显示 8 个入口
            return listBeans.take(8).toMutableList();
        } else {
            return listBeans;
        }
    }


}
