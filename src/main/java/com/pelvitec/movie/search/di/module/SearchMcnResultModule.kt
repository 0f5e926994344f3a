/*
 * Dagger module that stores the view it is built with and provides it as
 * SearchMcnResultContract.View. The injected SearchMcnResultModel becomes the contract Model, once
 * per component.
 */
package com.pelvitec.movie.search.di.module

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.mvp.contract.SearchMcnResultContract
import com.pelvitec.movie.search.mvp.model.SearchMcnResultModel

import dagger.Module
import dagger.Provides

@Module
class SearchMcnResultModule(private val view: SearchMcnResultContract.View) {

    @FragmentScope
    @Provides
    fun provideSearchMcnResultView(): SearchMcnResultContract.View = view

    @FragmentScope
    @Provides
    fun provideSearchMcnResultModel(model: SearchMcnResultModel): SearchMcnResultContract.Model = model
}
