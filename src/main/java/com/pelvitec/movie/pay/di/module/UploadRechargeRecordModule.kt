/*
 * Dagger module that keeps the View given to its constructor and returns that same instance on
 * each call, and hands back an UploadRechargeRecordModel typed only as the contract's Model
 * interface.
 */
package com.pelvitec.movie.pay.di.module

import com.pelvitec.movie.pay.mvp.contract.UploadRechargeRecordContract
import com.pelvitec.movie.pay.mvp.model.UploadRechargeRecordModel

import dagger.Module

@Module
class UploadRechargeRecordModule(private val view: UploadRechargeRecordContract.View) {
    fun provideUploadRechargeRecordView(): UploadRechargeRecordContract.View {
        return view
    }

    fun provideUploadRechargeRecordModel(model: UploadRechargeRecordModel): UploadRechargeRecordContract.Model {
        return model
    }
}
