/*
 * Dagger module that keeps the View given to its constructor and returns that same instance on
 * each call, and hands back a WalletTutorialsModel typed only as the contract's Model.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.WalletTutorialsContract
import com.pelvitec.movie.pay.mvp.model.WalletTutorialsModel

import dagger.Module

@Module
class WalletTutorialsModule(private val view: WalletTutorialsContract.View) {
    fun provideWalletTutorialsView(): WalletTutorialsContract.View {
        return view
    }

    fun provideWalletTutorialsModel(model: WalletTutorialsModel): WalletTutorialsContract.Model {
        return model
    }
}
