/*
 * Dagger module that keeps the View given to its constructor and returns that same instance on
 * each call, and hands back a WalletWithdrawTipsModel typed only as the contract's Model
 * interface.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.WalletWithdrawTipsContract
import com.pelvitec.movie.pay.mvp.model.WalletWithdrawTipsModel

import dagger.Module

@Module
class WalletWithdrawTipsModule(private val view: WalletWithdrawTipsContract.View) {
    fun provideWalletWithdrawTipsView(): WalletWithdrawTipsContract.View {
        return view
    }

    fun provideWalletWithdrawTipsModel(model: WalletWithdrawTipsModel): WalletWithdrawTipsContract.Model {
        return model
    }
}
