/*
 * showData takes a nullable Promotionp, and showEmpty covers the no-result case; the model is
 * empty.
 */
package com.pelvitec.movie.user.mvp.contract


import com.pelvitec.movie.commonservice.pay.bean.rep.Promotionp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface MySearchPromotionContract {

    interface View : IView {
        fun showData(promotion: Promotionp?)
        fun showEmpty()
    }

    interface Model : IModel {
    }
}
