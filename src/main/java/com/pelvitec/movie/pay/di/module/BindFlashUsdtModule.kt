/*
 * Dagger module that keeps the View given to its constructor and returns that same instance, and
 * hands back a BindFlashUsdtModel typed only as the contract's Model interface.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.BindFlashUsdtContract
import com.pelvitec.movie.pay.mvp.model.BindFlashUsdtModel

import dagger.Module

@Module
class BindFlashUsdtModule(private val view: BindFlashUsdtContract.View) {
    fun provideBindFlashUsdtView(): BindFlashUsdtContract.View {
        return view
    }

    fun provideBindFlashUsdtModel(model: BindFlashUsdtModel): BindFlashUsdtContract.Model {
        return model
    }
}
