/*
 * Keeps the explanation-upload view passed at construction and returns it unchanged. The model
 * method returns the UploadExplanationModel it receives, typed as the UploadExplanationContract
 * Model interface.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.UploadExplanationContract
import com.pelvitec.movie.lvideo.mvp.model.UploadExplanationModel
import dagger.Module

@Module
class UploadExplanationModule(private val view: UploadExplanationContract.View) {
    fun provideUploadExplanationView(): UploadExplanationContract.View {
        return view
    }

    fun provideUploadExplanationModel(model: UploadExplanationModel): UploadExplanationContract.Model {
        return model
    }
}
