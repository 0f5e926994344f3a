/*
 * Declares an empty model and a paging view that takes an HEditHelper for edit mode and is told
 * about selection changes and successful deletes.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.IPageView

interface CommunityLikeEditContract {
    interface Model : IModel {

    }

    interface View : IPageView {
        fun setEditOperation(hEditHelper: HEditHelper<Any>)
        fun showDeleteSuccess()
        fun showItemSelectState()
    }
}
