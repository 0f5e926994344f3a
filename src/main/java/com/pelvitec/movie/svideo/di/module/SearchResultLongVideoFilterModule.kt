/*
 * Dagger module that keeps the filter view passed to its constructor and hands out the view and
 * the model as the filter contract types.
 */
package com.pelvitec.movie.svideo.di.module

import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoFilterContract
import com.pelvitec.movie.svideo.mvp.model.SearchResultLongVideoFilterModel
import dagger.Module

@Module
class SearchResultLongVideoFilterModule(private val view: SearchResultLongVideoFilterContract.View) {
    fun provideSearchResultLongVideoFilterView(): SearchResultLongVideoFilterContract.View {
        return view
    }

    /**
     * Passes the concrete model through unchanged, typed as the contract Model interface.
     */
    fun provideSearchResultLongVideoFilterModel(model: SearchResultLongVideoFilterModel): SearchResultLongVideoFilterContract.Model {
        return model
    }
}
