/*
 * Dagger module that keeps the View given to its constructor and returns it, and hands back a
 * BindUsdtModel typed only as the contract's Model interface.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.BindUsdtContract
import com.pelvitec.movie.pay.mvp.model.BindUsdtModel

import dagger.Module

@Module
class BindUsdtModule(private val view: BindUsdtContract.View) {
    fun provideBindUsdtView(): BindUsdtContract.View {
        return view
    }

    fun provideBindUsdtModel(model: BindUsdtModel): BindUsdtContract.Model {
        return model
    }
}
