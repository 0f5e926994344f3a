/*
 * Defines the callbacks a presenter uses to drive the Bobi binding screen: a bound state with a
 * nullable address and fee, an unbound state, config updates, success and deposit tips.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.model.entity.rep.PayConfig

interface BindBobiContract {
    interface View : IView {
        fun showBindBobi(address: String?, bean: PayConfig, fee: String,bobiDownld:String)
        fun showUnBindBobi(bean: PayConfig, fee: String,str:String)
        fun setLiveConfig(liveConfig: LiveConfigIncomep?)
        fun setCaseInSuccess()
        /**
         * 设置充值提示
         */
        fun initWalletTips(bean: DepositHelp?)
    }
}
