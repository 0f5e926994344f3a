/*
 * Keeps the upload view passed at construction and returns it unchanged. The model method returns
 * the UploadLVideoModel it receives, typed as the contract's Model interface.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.UploadLVideoContract
import com.pelvitec.movie.lvideo.mvp.model.UploadLVideoModel
import dagger.Module

@Module
class UploadLVideoModule(private val view: UploadLVideoContract.View) {
    fun provideUploadLVideoView(): UploadLVideoContract.View {
        return view
    }

    fun provideUploadLVideoModel(model: UploadLVideoModel): UploadLVideoContract.Model {
        return model
    }
}
