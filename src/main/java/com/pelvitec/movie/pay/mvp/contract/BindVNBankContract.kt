/*
 * Defines the bank-card binding flow. The Model fetches the current binding info, the country list
 * and the banks per country, and submits a binding, each as an untyped Observable. The View shows
 * the bound or unbound state, the bank list and binding success.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.pelvitec.movie.commonservice.pay.bean.BankInfop
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq

import io.reactivex.Observable

interface BindVNBankContract {
    interface Model : IModel {

        /**
         * Every Model method returns Observable<*>, so the presenter must cast each emission to
         * the response type it expects.
         */
        fun getBindBankInfo(currencyCode: String?): Observable<*>

        fun allBankCountry(): Observable<*>

        /**
         * 按國家獲取所有銀行卡列表
         * @return Observable<*>
         */
        fun allBankListByCountry(country: String): Observable<*>

        // ▽===================================绑定卡 绑定接口===========================================

        fun bindBankcards(bindBankInfoBody: BindBankInfoq): Observable<*>
        // △===================================绑定卡 绑定接口===========================================
    }

    interface View : IView {
        fun showBindBank(it: BindBankAlipayInfop)
        fun showUnBindBank()
        fun setCaseInSuccess()
        fun setData(it: List<BankInfop>)

        /**
         * 绑定成功
         */
        fun bindSuccess()
        /**
         * Takes a non-null config, unlike the nullable config setters in the other binding
         * contracts.
         */
        fun setBindInfo(liveConfig: LiveConfigIncomep)
    }
}
