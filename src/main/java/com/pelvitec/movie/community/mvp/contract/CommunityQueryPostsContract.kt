/*
 * Declares an empty model and a view whose only added call is refreshData.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface CommunityQueryPostsContract {
    interface Model : IModel {
    }

    interface View : IView {
        fun refreshData()
    }
}
