/*
 * Dagger module that keeps the View given to its constructor and returns it, and hands back a
 * LoufengPayModel typed only as the contract's Model interface.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.LoufengPayContract
import com.pelvitec.movie.pay.mvp.model.LoufengPayModel

import dagger.Module

@Module
class LoufengPayModule(private val view: LoufengPayContract.View) {
    fun provideLoufengPayView(): LoufengPayContract.View {
        return view
    }

    fun provideLoufengPayModel(model: LoufengPayModel): LoufengPayContract.Model {
        return model
    }
}
