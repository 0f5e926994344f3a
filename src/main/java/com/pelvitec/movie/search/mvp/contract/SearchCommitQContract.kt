package com.pelvitec.movie.search.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Answering a film request with picked long or short videos.
 */
interface SearchCommitQContract {
    interface View : IView {
        fun getLongVideoIds(): MutableList<Int>
        fun getSVideoIds(): MutableList<Int>
    }

    interface Model : IModel
}
