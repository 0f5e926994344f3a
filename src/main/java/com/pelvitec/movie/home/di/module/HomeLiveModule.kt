/*
 * Dagger module keeping the HomeLive view passed at construction; it returns that same instance,
 * or a HomeLiveModel exposed only as the contract's Model.
 */
package com.pelvitec.movie.home.di.module

import com.pelvitec.movie.home.mvp.contract.HomeLiveContract
import com.pelvitec.movie.home.mvp.model.HomeLiveModel

import dagger.Module

@Module
//构建HomeLiveModule时,将View的实现类或实例传进来,这样就可以提供view给presenter
class HomeLiveModule(private val view: HomeLiveContract.View) {

    fun provideHomeLiveView(): HomeLiveContract.View {
        return view
    }

    fun provideHomeLiveModel(model: HomeLiveModel): HomeLiveContract.Model {
        return model
    }
}
