/*
 * Fragment-scoped model for the SearchResultApplyMovie contract that declares no requests. It
 * holds the repository manager through HBaseModel and injected Gson and Application fields, and
 * its onDestroy only calls the parent.
 */
package com.pelvitec.movie.search.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.search.mvp.contract.SearchResultApplyMovieContract

import javax.inject.Inject

@FragmentScope
class SearchResultApplyMovieModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), SearchResultApplyMovieContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
