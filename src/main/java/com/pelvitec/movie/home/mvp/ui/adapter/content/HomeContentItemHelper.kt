package com.pelvitec.movie.home.mvp.ui.adapter.content

import com.pelvitec.movie.commonres.adapter.multihelper.BaseTypeItemHelper

class HomeContentItemHelper : BaseTypeItemHelper() {

    /**
     * These are the view type ids. VideoTitleItemProvider uses NEWER_TYPE + 1 (7), so no new
     * constant here may take 7.
     */
    companion object {
        const val FULL_SIZE_TYPE = 1
        const val HALF_SIZE_TYPE = 2
        const val BIG_SIZE_TYPE = 3
        const val MEDIUM_SIZE_TYPE = 4
        const val SMALL_SIZE_TYPE = 5
        const val NEWER_TYPE = 6
    }

    override fun check2Full() {
        val size = groupCount
        // number of items per row for the types that are laid out in a grid
        when (currentType) {
            SMALL_SIZE_TYPE -> calculateFull(size, 3)
            MEDIUM_SIZE_TYPE, NEWER_TYPE -> calculateFull(size, 2)
            else -> {
            }
        }
    }

}
