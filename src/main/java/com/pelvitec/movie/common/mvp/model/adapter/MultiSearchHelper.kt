/*
 * Builds the flat list of typed entries for the multi-type search adapter. Each entry is tagged
 * with its type and its count within the current run of same-type entries. Callers reset with
 * initLoader, then call addTitle and addList in display order, and read the result through
 * getMultiTypeItemLinkedList.
 */
package com.pelvitec.movie.common.mvp.model.adapter

import com.common.use.util.ArrayUtils

import java.util.LinkedList

/**
 * 类型分类器
 */
class MultiSearchHelper {

    private var groupCount = 0
    private var currentType = -1
    private var multiTypeItemLinkedList = LinkedList<MultiSearchItem>()

    fun getMultiTypeItemLinkedList(): LinkedList<MultiSearchItem> {
        // LinkedList.clone is shallow: the list is copied but the items are shared.
        return multiTypeItemLinkedList.clone() as LinkedList<MultiSearchItem>
    }

    private fun checkType(itemType: Int) {

        // -1 means no type has been seen yet, so the first call adopts its type and counts from 0.
        if (currentType == -1) {
            currentType = itemType
        }

        // For example, adding types 0, 1, 1 and 2 gives counts 1, 1, 2 and 1.
        if (currentType == itemType) {
            // 同类型连续计数，类型变化时重新从 1 开始
            groupCount++
        } else {
            currentType = itemType
            groupCount = 1
        }

    }

    fun addTitle() {
        checkType(0)
        createMultiItem(null)
    }

    /**
     * A null list adds nothing, and each element becomes its own entry.
     */
    fun addList(itemData: List<Any>?, itemType: Int) {
        if (itemData != null) {
            for (obj in itemData) {
                checkType(itemType)
                createMultiItem(obj)
            }
        }
    }

    /**
     * Without this reset, the counts would carry on from the last type of the previous result set.
     */
    fun initLoader() {
        groupCount = 0
        currentType = -1
        clearData()
    }

    fun clearData() {
        if (ArrayUtils.isEmpty(multiTypeItemLinkedList)) {
            return
        }
        multiTypeItemLinkedList.clear()
    }

    private fun createMultiItem(itemData: Any?) {
        val item = MultiSearchItem(currentType, itemData, groupCount)
        multiTypeItemLinkedList.add(item)
    }
}
