/*
 * Dagger module built with the screen's view and returning it as
 * SearchResultApplyMovieContract.View. The SearchResultApplyMovieModel Dagger provides is bound as
 * the contract Model, each instance kept once per component by FragmentScope.
 */
package com.pelvitec.movie.search.di.module

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.mvp.contract.SearchResultApplyMovieContract
import com.pelvitec.movie.search.mvp.model.SearchResultApplyMovieModel

import dagger.Module
import dagger.Provides

@Module
class SearchResultApplyMovieModule(private val view: SearchResultApplyMovieContract.View) {

    @FragmentScope
    @Provides
    fun provideSearchResultApplyMovieView(): SearchResultApplyMovieContract.View = view

    @FragmentScope
    @Provides
    fun provideSearchResultApplyMovieModel(model: SearchResultApplyMovieModel): SearchResultApplyMovieContract.Model = model
}
