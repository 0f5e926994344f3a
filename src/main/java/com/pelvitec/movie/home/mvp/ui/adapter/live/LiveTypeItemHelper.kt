package com.pelvitec.movie.home.mvp.ui.adapter.live

import com.pelvitec.movie.commonres.adapter.multihelper.BaseTypeItemHelper

class LiveTypeItemHelper:BaseTypeItemHelper() {

    companion object {}

    /**
     * Rank rows count as full with one item, live rows with two, matching their grid spans.
     */
    override fun check2Full() {
        val groupCount = getGroupCount()
        // type 0 fills groups of one item, type 1 groups of two
        when(getCurrentType()){
            0->calculateFull(groupCount,1)
            1->calculateFull(groupCount,2)
        }
    }
}
