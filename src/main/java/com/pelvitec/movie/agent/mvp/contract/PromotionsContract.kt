/*
 * Defines view and model contracts that add no members to IPageView or IModel.
 */
package com.pelvitec.movie.agent.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface PromotionsContract {

    interface View : IPageView {

    }

    interface Model : IModel {

    }

}
