/*
 * Dagger module for the search result screen. It returns the view given to its constructor, and it
 * exposes the injected model through the contract's Model interface.
 */
package com.pelvitec.movie.cachemovie.di.module

import com.pelvitec.movie.cachemovie.mvp.contract.SearchCacheResultContract
import com.pelvitec.movie.cachemovie.mvp.model.SearchCacheResultModel

import dagger.Module

@Module
class SearchCacheResultModule(private val view:SearchCacheResultContract.View) {

    fun provideSearchCacheResultView():SearchCacheResultContract.View{
        return view
    }

    fun provideSearchCacheResultModel(model:SearchCacheResultModel):SearchCacheResultContract.Model{
        return model
    }
}
