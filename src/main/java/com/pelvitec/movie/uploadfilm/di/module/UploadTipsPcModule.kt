/*
 * Keeps the view passed in at construction and returns it, and returns a given UploadTipsPcModel
 * typed as the contract's Model.
 */
package com.pelvitec.movie.uploadfilm.di.module

import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsPcContract
import com.pelvitec.movie.uploadfilm.mvp.model.UploadTipsPcModel

import dagger.Module

@Module
class UploadTipsPcModule(private val view: UploadTipsPcContract.View) {
    fun provideUploadTipsPcView(): UploadTipsPcContract.View = view

    fun provideUploadTipsPcModel(model: UploadTipsPcModel): UploadTipsPcContract.Model {
        return model
    }
}
