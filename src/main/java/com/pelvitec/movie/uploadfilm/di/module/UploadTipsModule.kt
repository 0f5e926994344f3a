/*
 * Keeps the view passed in at construction and returns it, and returns a given UploadTipsModel
 * typed as the contract's Model.
 */
package com.pelvitec.movie.uploadfilm.di.module

import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsContract
import com.pelvitec.movie.uploadfilm.mvp.model.UploadTipsModel

import dagger.Module

@Module
class UploadTipsModule(private val view: UploadTipsContract.View) {
    fun provideUploadTipsView(): UploadTipsContract.View = view

    fun provideUploadTipsModel(model: UploadTipsModel): UploadTipsContract.Model {
        return model
    }
}
