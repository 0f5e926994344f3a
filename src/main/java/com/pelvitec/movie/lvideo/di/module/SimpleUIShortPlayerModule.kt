/*
 * Keeps the short-player view passed at construction and returns it unchanged. The model method
 * returns the SimpleUIShortPlayerModel it receives, typed as the SimpleUIShortPlayerContract Model
 * interface.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.SimpleUIShortPlayerContract
import com.pelvitec.movie.lvideo.mvp.model.SimpleUIShortPlayerModel
import dagger.Module

@Module
class SimpleUIShortPlayerModule(private val view: SimpleUIShortPlayerContract.View) {
    fun provideSimpleUIShortPlayerView(): SimpleUIShortPlayerContract.View {
        return view
    }

    fun provideSimpleUIShortPlayerModel(model: SimpleUIShortPlayerModel): SimpleUIShortPlayerContract.Model {
        return model
    }
}
