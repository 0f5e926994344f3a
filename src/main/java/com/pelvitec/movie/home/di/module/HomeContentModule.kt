/*
 * Dagger module that keeps the HomeContent view handed to its constructor and returns either that
 * view or a HomeContentModel narrowed to the contract's Model type.
 */
package com.pelvitec.movie.home.di.module

import com.pelvitec.movie.home.mvp.contract.HomeContentContract
import com.pelvitec.movie.home.mvp.model.HomeContentModel

import dagger.Module

@Module
//构建HomeContentModule时,将View的实现类或实例传进来,这样就可以提供view给presenter
class HomeContentModule(private val view: HomeContentContract.View) {

    fun provideHomeContentView(): HomeContentContract.View {
        return view
    }

    fun provideHomeContentModel(model: HomeContentModel): HomeContentContract.Model {
        return model
    }
}
