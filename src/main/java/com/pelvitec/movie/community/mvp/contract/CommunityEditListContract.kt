/*
 * Declares a model that pages posts and deletes several of them at once, plus a paging view for
 * edit mode. The view shows the total count, the selection state and the delete result. Both model
 * calls return untyped Observables, so callers must cast the result.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonres.listener.RefreshTotalNumListener
import com.pelvitec.movie.commonservice.api.BasePageReq

import io.reactivex.Observable

interface CommunityEditListContract {
    interface Model : IModel {
        fun queryAppPostsList(request: BasePageReq<Any>): Observable<*>
        /**
         * Takes every id as one list, so several posts go in a single delete call.
         */
        fun batchPostsDel(list: List<Int>): Observable<*>

    }

    interface View : IPageView {
        fun setEditOperation(hEditHelper: HEditHelper<Any>)
        fun setDataCount(totalNum: Int)

        fun showDeleteSuccess()

        fun showItemSelectState()
        /**
         * The return type is nullable, so callers must check for null before they report a total.
         */
        fun getRefreshTotalNumListener() : RefreshTotalNumListener?
    }
}
