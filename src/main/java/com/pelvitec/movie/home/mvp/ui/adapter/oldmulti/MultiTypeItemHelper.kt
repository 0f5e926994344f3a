/*
 * Maps the current item type to the arguments given to the base helper's calculateFull. Type 99999
 * makes no call at all.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.oldmulti

import com.pelvitec.movie.commonres.adapter.multihelper.BaseTypeItemHelper

/**
 * full 需要重写的布局
 */
class MultiTypeItemHelper : BaseTypeItemHelper() {

    companion object

    interface CountOfColumn {
        companion object
    }

    override fun check2Full() {
        val groupCount: Int = groupCount
        when (getCurrentType()) {
            // this type never fills up a row
            99999 -> {
            }
            // Type 1 alone passes one less than the group count. With 4 groups it calls
            // calculateFull(3, 3), where type 11 would call calculateFull(4, 3).
            1 -> calculateFull(getGroupCount() - 1, 3)
            11 -> calculateFull(groupCount, 3)
            21, 22, 23 -> calculateFull(groupCount, 1)
            else -> calculateFull(groupCount, 2)
        }
    }
}
