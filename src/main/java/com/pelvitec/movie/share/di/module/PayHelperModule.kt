/*
 * Holds the view it is built with, and returns that view and the given model as their
 * PayHelperContract types.
 */
package com.pelvitec.movie.share.di.module

import com.pelvitec.movie.share.mvp.contract.PayHelperContract
import com.pelvitec.movie.share.mvp.model.PayHelperModel

import dagger.Module

@Module
class PayHelperModule(private val view: PayHelperContract.View) {

    fun providePayHelperView():PayHelperContract.View {
        return view
    }

    fun providePayHelperModel(model: PayHelperModel):PayHelperContract.Model{
        return model
    }
}
