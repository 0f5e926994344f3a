/*
 * Dagger module that keeps the View given to its constructor and returns it, and hands back a
 * BindVNBankModel typed only as the contract's Model interface.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.BindVNBankContract
import com.pelvitec.movie.pay.mvp.model.BindVNBankModel

import dagger.Module

@Module
class BindVNBankModule(private val view: BindVNBankContract.View) {
    fun provideBindVNBankView(): BindVNBankContract.View {
        return view
    }

    fun provideBindVNBankModel(model: BindVNBankModel): BindVNBankContract.Model {
        return model
    }
}
