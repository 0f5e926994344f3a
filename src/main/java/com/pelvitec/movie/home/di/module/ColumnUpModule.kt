/*
 * Dagger module holding the ColumnUp view given at construction; one method returns that instance,
 * the other returns an injected ColumnUpModel typed as the contract's Model.
 */
package com.pelvitec.movie.home.di.module

import com.pelvitec.movie.home.mvp.contract.ColumnUpContract
import com.pelvitec.movie.home.mvp.model.ColumnUpModel

import dagger.Module

@Module
//构建ColumnUpModule时,将View的实现类或实例传进来,这样就可以提供view给presenter
class ColumnUpModule(private val view: ColumnUpContract.View) {

    fun provideColumnUpView(): ColumnUpContract.View {
        return view
    }

    fun provideColumnUpModel(model: ColumnUpModel): ColumnUpContract.Model {
        return model
    }
}
