/*
 * Pairs a paged-list View with a Model whose queryQa accepts a BasePageReq of any payload type and
 * emits a BaseRep holding a list of QuestionQAp entries.
 */
package com.pelvitec.movie.user.mvp.contract


import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import io.reactivex.Observable
import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface QuestionContract {

    interface View : IPageView {
    }

    interface Model : IModel {
        fun queryQa(baseRep: BasePageReq<*>): Observable<BaseRep<List<QuestionQAp>>>
    }
}
