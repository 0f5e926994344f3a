/*
 * Declares an empty model and a paging view that receives an HEditNewHelper for edit operations
 * and is told about selection changes and successful deletes.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.helper.HEditNewHelper
import com.pelvitec.movie.common.mvp.IPageView

interface CommunityApplyMovieEditItemContract {
    interface Model : IModel {
    }

    interface View : IPageView {
        fun setEditOperation(hEditHelper: HEditNewHelper)

        fun showItemSelectState()
        fun showDeleteSuccess()
    }
}
