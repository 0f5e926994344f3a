/*
 * A creator ranking view. The header takes entries together with the ranking type, setData fills
 * the list, and two methods report counts. The model is empty.
 */
package com.pelvitec.movie.user.mvp.contract


import com.pelvitec.movie.commonservice.user.bean.CreatorRankInfop
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface CreatorMostContract {

    interface View : IView {
        fun showOnlyTextNum(num: Int)
        fun setHeaderData(data: MutableList<CreatorRankInfop>, rankType: String)
        fun initRecyclerView(rankType: String?)
        fun setRankNum(num: Int)
        fun setData(data: MutableList<CreatorRankInfop>)
    }

    interface Model : IModel {
    }
}
