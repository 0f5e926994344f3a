/*
 * The model fetches the how-to-earn list one page at a time. The view takes the creator's info,
 * that list and the entry grid.
 */
package com.pelvitec.movie.user.mvp.contract


import com.pelvitec.movie.commonres.entity.MyListBean
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.user.bean.CreationInfo
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp
import io.reactivex.Observable
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface CreationCenterContract {

    interface View : IView {
        fun setCreatorInfo(data: CreationInfo)
        /**
         * A separate info setter for a creator without a rank, so the view can lay out that case
         * on its own.
         */
        fun setNoRankCreationInfo(data: CreationInfo)
        fun setCreatorList(datas: List<MakeMoneyp>)
        fun setCreatorData(datas: ArrayList<MyListBean>)
    }

    interface Model : IModel {
        /**
         * Paged by a BasePageReq and answered by a BaseRep wrapping the list, the same shape
         * MakeMoneyContract's model uses.
         */
        fun queryHowMakeMoney(baseRep: BasePageReq<*>): Observable<BaseRep<List<MakeMoneyp>>>
    }
}
