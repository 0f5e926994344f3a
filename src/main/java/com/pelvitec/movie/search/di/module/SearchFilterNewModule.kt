/*
 * Dagger module that is built with a view and provides it as SearchFilterNewContract.View. It
 * binds whichever SearchFilterNewModel Dagger supplies as the contract Model, each under
 * FragmentScope.
 */
package com.pelvitec.movie.search.di.module

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.mvp.contract.SearchFilterNewContract
import com.pelvitec.movie.search.mvp.model.SearchFilterNewModel

import dagger.Module
import dagger.Provides

@Module
class SearchFilterNewModule(private val view: SearchFilterNewContract.View) {

    @FragmentScope
    @Provides
    fun provideSearchFilterNewFragmentView(): SearchFilterNewContract.View = view

    @FragmentScope
    @Provides
    fun provideSearchFilterNewFragmentModel(model: SearchFilterNewModel): SearchFilterNewContract.Model = model
}
