/*
 * Declares an empty model and a view that is set up from an integer type and refreshes one list
 * row by its position.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface CommunityApplyMovieEditContract {
    interface Model : IModel {
    }

    interface View : IView {
        fun initView(type: Int)

        fun refreshList(position: Int)
    }
}
