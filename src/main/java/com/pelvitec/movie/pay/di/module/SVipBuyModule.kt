/*
 * Dagger module that keeps the View given to its constructor and returns it, and hands back an
 * SVipBuyModel typed only as the contract's Model.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.SVipBuyContract
import com.pelvitec.movie.pay.mvp.model.SVipBuyModel

import dagger.Module

@Module
class SVipBuyModule(private val view: SVipBuyContract.View) {
    fun provideSVipBuyView(): SVipBuyContract.View {
        return view
    }

    fun provideSVipBuyModel(model: SVipBuyModel): SVipBuyContract.Model {
        return model
    }
}
