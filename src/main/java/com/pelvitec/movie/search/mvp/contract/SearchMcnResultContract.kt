package com.pelvitec.movie.search.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

/**
 * Searching the videos of an MCN, an up or an actress by title.
 */
interface SearchMcnResultContract {
    interface View : IPageView {
        fun showData(show: Boolean)
        fun setSearchHit(text: Int)
    }

    interface Model : IModel
}
