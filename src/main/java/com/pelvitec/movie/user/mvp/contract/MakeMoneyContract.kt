/*
 * A paged view through IPageView. The model fetches one page of how-to-earn entries for each
 * BasePageReq, wrapped in a BaseRep.
 */
package com.pelvitec.movie.user.mvp.contract


import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp
import io.reactivex.Observable
import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface MakeMoneyContract {

    interface View : IPageView {
    }

    interface Model : IModel {
        fun queryHowMakeMoney(baseRep: BasePageReq<*>): Observable<BaseRep<List<MakeMoneyp>>>
    }
}
