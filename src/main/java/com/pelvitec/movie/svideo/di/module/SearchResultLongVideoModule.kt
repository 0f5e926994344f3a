/*
 * Dagger module that keeps the long-video results view given at construction and hands out the
 * view and the model as the contract types.
 */
package com.pelvitec.movie.svideo.di.module

import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoContract
import com.pelvitec.movie.svideo.mvp.model.SearchResultLongVideoModel
import dagger.Module

@Module
class SearchResultLongVideoModule(private val view: SearchResultLongVideoContract.View) {
    fun provideSearchResultLongVideoView(): SearchResultLongVideoContract.View {
        return view
    }

    fun provideSearchResultLongVideoModel(model: SearchResultLongVideoModel): SearchResultLongVideoContract.Model {
        return model
    }
}
