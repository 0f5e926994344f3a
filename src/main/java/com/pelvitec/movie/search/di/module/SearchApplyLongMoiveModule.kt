/*
 * Dagger module that is given the view when built and returns it for
 * SearchApplyLongMoiveContract.View. It exposes the injected SearchApplyLongMoiveModel as the
 * contract Model, one instance per component through FragmentScope.
 */
package com.pelvitec.movie.search.di.module

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.mvp.contract.SearchApplyLongMoiveContract
import com.pelvitec.movie.search.mvp.model.SearchApplyLongMoiveModel

import dagger.Module
import dagger.Provides

@Module
class SearchApplyLongMoiveModule(private val view: SearchApplyLongMoiveContract.View) {

    @FragmentScope
    @Provides
    fun provideSearchApplyLongMoiveView(): SearchApplyLongMoiveContract.View = view

    @FragmentScope
    @Provides
    fun provideSearchApplyLongMoiveModel(model: SearchApplyLongMoiveModel): SearchApplyLongMoiveContract.Model = model
}
