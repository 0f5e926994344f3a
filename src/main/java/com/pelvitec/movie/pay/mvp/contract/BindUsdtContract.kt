/*
 * Declares the View callbacks for the USDT binding screen. They cover bound and unbound states,
 * the bind fee as a number and as text, an unbind time tip, the live config and deposit tips.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep

interface BindUsdtContract {
    interface Model : IModel {

    }

    interface View : IView {
        /**
         * erc20Text is nullable, so the bound view must cope with a missing value.
         */
        fun showBindErc(erc20Text: String?)
        fun showUnBindErc()

        /**
         * 设置绑定费用
         * @param bindText Float
         */
        fun setBindPayFree(bindText: Float)

        /**
         * 设置绑定费用说明
         * @param bindText String
         */
        fun setPayFree(bindText: String)

        /**
         * 设置充提示该时间
         * @param time Long
         */
        fun setUnBindTips(time: Long)

        /**
         * Unlike the flash variant, this setter takes only the nullable config.
         */
        fun setLiveConfig(liveConfig: LiveConfigIncomep?)
        fun setCaseInSuccess()
        /**
         * 设置充值提示
         */
        fun initWalletTips(bean: DepositHelp?)


    }
}
