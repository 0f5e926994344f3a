/*
 * Dagger module holding the view passed to its constructor and providing it as
 * SearchApplySMoiveContract.View. The SearchApplySMoiveModel Dagger creates is bound as the
 * contract Model, both scoped to FragmentScope.
 */
package com.pelvitec.movie.search.di.module

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.mvp.contract.SearchApplySMoiveContract
import com.pelvitec.movie.search.mvp.model.SearchApplySMoiveModel

import dagger.Module
import dagger.Provides

@Module
class SearchApplySMoiveModule(private val view: SearchApplySMoiveContract.View) {

    @FragmentScope
    @Provides
    fun provideSearchApplySMoiveView(): SearchApplySMoiveContract.View = view

    @FragmentScope
    @Provides
    fun provideSearchApplySMoiveModel(model: SearchApplySMoiveModel): SearchApplySMoiveContract.Model = model
}
