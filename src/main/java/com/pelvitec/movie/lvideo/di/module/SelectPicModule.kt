/*
 * Keeps the picture-selection view passed at construction and returns it unchanged. The model
 * method returns the SelectPicModel it receives, typed as the contract's Model.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.SelectPicContract
import com.pelvitec.movie.lvideo.mvp.model.SelectPicModel
import dagger.Module

@Module
class SelectPicModule(private val view: SelectPicContract.View) {
    fun provideSelectPicView(): SelectPicContract.View {
        return view
    }

    fun provideSelectPicModel(model: SelectPicModel): SelectPicContract.Model {
        return model
    }
}
