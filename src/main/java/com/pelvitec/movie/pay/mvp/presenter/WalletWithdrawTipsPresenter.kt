/*
 * Binds the WalletWithdrawTips contract's model and view through the base presenter; init only
 * forwards the launching intent to the base class, and no other state or logic is kept here.
 */
package com.pelvitec.movie.pay.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.pay.mvp.contract.WalletWithdrawTipsContract

@FragmentScope
class WalletWithdrawTipsPresenter
constructor(
    model: WalletWithdrawTipsContract.Model,
    rootView: WalletWithdrawTipsContract.View
) : HLWBasePresenter<WalletWithdrawTipsContract.Model, WalletWithdrawTipsContract.View>(model, rootView) {

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
    }


}
