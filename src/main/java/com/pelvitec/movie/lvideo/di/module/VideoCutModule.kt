package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.VideoCutContract
import com.pelvitec.movie.lvideo.mvp.model.VideoCutModel
import dagger.Module

/**
 * Holds the constructed view, and exposes VideoCutModel as the contract's Model type.
 */
@Module
class VideoCutModule(private val view: VideoCutContract.View) {
    fun provideVideoCutView(): VideoCutContract.View {
        return view
    }

    fun provideVideoCutModel(model: VideoCutModel): VideoCutContract.Model {
        return model
    }
}
