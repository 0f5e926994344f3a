/*
 * Dagger module that keeps the View given to its constructor and returns it, and hands back a
 * VipBuyNewModel typed only as the contract's Model interface.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.VipBuyNewContract
import com.pelvitec.movie.pay.mvp.model.VipBuyNewModel

import dagger.Module

@Module
class VipBuyNewModule(private val view: VipBuyNewContract.View) {

    fun provideVipBuyNewView(): VipBuyNewContract.View {
        return view
    }

    fun provideVipBuyNewModel(model: VipBuyNewModel): VipBuyNewContract.Model {
        return model
    }
}
