/*
 * Declares the model and view sides of a paged list screen that also shows marquee names and a
 * filter label.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonservice.api.BasePageReq

import io.reactivex.Observable

interface CommunityApplyMovieContract {
    interface Model : IModel {
        /**
         * The Observable uses a star projection for its element type, so callers must cast each
         * item it emits.
         */
        fun queryPage(request: BasePageReq<Any>): Observable<*>
    }

    interface View : IPageView {
        fun setMarqueeData(listName: List<String>?)

        fun dismissFilterView()

        fun setFilterText(text: String)
    }
}
