/*
 * Keeps the upload view passed at construction and returns it unchanged. The model method returns
 * the UpLongVideoModel it receives, typed as the contract's Model.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.UpLongVideoContract
import com.pelvitec.movie.lvideo.mvp.model.UpLongVideoModel
import dagger.Module

@Module
class UpLongVideoModule(private val view: UpLongVideoContract.View) {
    fun provideUpLongVideoView(): UpLongVideoContract.View {
        return view
    }

    fun provideUpLongVideoModel(model: UpLongVideoModel): UpLongVideoContract.Model {
        return model
    }
}
