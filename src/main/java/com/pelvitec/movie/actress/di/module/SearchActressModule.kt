/*
 * Dagger module that keeps the view given at construction; its two functions return that view and
 * a passed SearchActressModel as the contract types.
 */
package com.pelvitec.movie.actress.di.module

import com.pelvitec.movie.actress.mvp.contract.SearchActressContract
import com.pelvitec.movie.actress.mvp.model.SearchActressModel

import dagger.Module

@Module
class SearchActressModule(private val view: SearchActressContract.View) {

    fun provideSearchActressView(): SearchActressContract.View {
        return view
    }

    fun provideSearchActressModel(model: SearchActressModel): SearchActressContract.Model {
        return model
    }
}
