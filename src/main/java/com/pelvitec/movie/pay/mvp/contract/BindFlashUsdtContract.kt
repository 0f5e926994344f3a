/*
 * Pairs an IModel that adds no methods with a View that switches between bound and unbound states.
 * The View also receives the live config, deposit tips and a numeric rate.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep

interface BindFlashUsdtContract {
    interface Model : IModel {

    }

    interface View : IView {
        fun showBindErc(erc20Text: String?)
        fun showUnBindErc()

        /**
         * liveConfig may be null, so the view must handle a missing config while still reading
         * showBobi.
         */
        fun setLiveConfig(liveConfig: LiveConfigIncomep?, showBobi: Boolean)
        fun setCaseInSuccess()
        /**
         * 设置充值提示
         */
        fun initWalletTips(bean: DepositHelp?)

        /**
         * 设置汇率显示
         */
        fun setUsdtRate(it: Double)

    }
}
