/*
 * Keeps the search-result view passed at construction and returns it unchanged. The model method
 * returns the SearchResultShortVideoModel it receives, typed as the SearchResultShortVideoContract
 * Model interface.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.SearchResultShortVideoContract
import com.pelvitec.movie.lvideo.mvp.model.SearchResultShortVideoModel
import dagger.Module

@Module
class SearchResultShortVideoModule(private val view: SearchResultShortVideoContract.View) {
    fun provideSearchResultShortVideoView(): SearchResultShortVideoContract.View {
        return view
    }

    fun provideSearchResultShortVideoModel(model: SearchResultShortVideoModel): SearchResultShortVideoContract.Model {
        return model
    }
}
