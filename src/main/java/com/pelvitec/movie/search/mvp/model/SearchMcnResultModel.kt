/*
 * Fragment-scoped model for the SearchMcnResult contract that declares no data calls of its own.
 * It only receives the repository manager plus injected Gson and Application, and onDestroy defers
 * to HBaseModel.
 */
package com.pelvitec.movie.search.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.search.mvp.contract.SearchMcnResultContract

import javax.inject.Inject

@FragmentScope
class SearchMcnResultModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), SearchMcnResultContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
