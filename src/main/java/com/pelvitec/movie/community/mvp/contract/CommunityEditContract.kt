/*
 * Declares an empty model and a view that is set up from a position index and can show the review
 * position.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface CommunityEditContract {
    interface Model : IModel {
    }

    interface View : IView {
        fun initView(position: Int)

        fun showReviewPosition()
    }
}
