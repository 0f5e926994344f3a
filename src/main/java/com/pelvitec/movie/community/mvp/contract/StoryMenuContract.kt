/*
 * Declares a model that fetches a menu by id and sort type, and a view that can start or refresh
 * its request.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.api.BaseRep
import io.reactivex.Observable

interface StoryMenuContract {
    interface Model : IModel {
        /**
         * Unlike the star-projected Observables elsewhere, this spells out
         * BaseRep<List<PageResponse>>, so no cast is needed.
         */
        fun queryMenu(id: Int, sortType: Int): Observable<BaseRep<List<PageResponse>>>
    }

    interface View : IView {
        fun startRequest()
        fun refreshRequest()
    }
}
