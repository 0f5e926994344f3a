/*
 * Dagger module that returns the constructor's view as SearchCommitQContract.View. It binds the
 * injected SearchCommitQModel to the contract Model, keeping one of each per component.
 */
package com.pelvitec.movie.search.di.module

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.mvp.contract.SearchCommitQContract
import com.pelvitec.movie.search.mvp.model.SearchCommitQModel

import dagger.Module
import dagger.Provides

@Module
class SearchCommitQModule(private val view: SearchCommitQContract.View) {

    @FragmentScope
    @Provides
    fun provideSearchCommitQView(): SearchCommitQContract.View = view

    @FragmentScope
    @Provides
    fun provideSearchCommitQModel(model: SearchCommitQModel): SearchCommitQContract.Model = model
}
