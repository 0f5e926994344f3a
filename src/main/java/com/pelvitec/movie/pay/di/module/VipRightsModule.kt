/*
 * Dagger module that keeps the View given to its constructor and returns it, and hands back a
 * VipRightsModel typed only as the contract's Model interface.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.VipRightsContract
import com.pelvitec.movie.pay.mvp.model.VipRightsModel

import dagger.Module

@Module
class VipRightsModule(private val view: VipRightsContract.View) {
    fun provideVipRightsView(): VipRightsContract.View {
        return view
    }

    fun provideVipRightsModel(model: VipRightsModel): VipRightsContract.Model {
        return model
    }
}
