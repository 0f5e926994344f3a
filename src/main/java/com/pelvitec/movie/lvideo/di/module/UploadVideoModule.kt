/*
 * Dagger module whose two @Provides methods supply the constructor-given view and bind
 * UploadVideoModel as the contract's Model. Requests for either interface therefore receive these
 * objects.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.UploadVideoContract
import com.pelvitec.movie.lvideo.mvp.model.UploadVideoModel
import dagger.Module
import dagger.Provides

@Module
class UploadVideoModule(private val view: UploadVideoContract.View) {
    @Provides
    fun provideUploadVideoView(): UploadVideoContract.View {
        return view
    }

    @Provides
    fun provideUploadVideoModel(model: UploadVideoModel): UploadVideoContract.Model {
        return model
    }
}
