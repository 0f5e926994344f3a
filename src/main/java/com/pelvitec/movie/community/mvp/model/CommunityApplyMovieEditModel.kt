/*
 * Fragment-scoped model for the apply-movie edit screen that has no request methods. It takes the
 * repository manager through the constructor, receives Gson and Application by field injection,
 * and otherwise follows HBaseModel.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditContract

import javax.inject.Inject

@FragmentScope
class CommunityApplyMovieEditModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), CommunityApplyMovieEditContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * Overridden without extra work, so the base class behaviour decides what is released.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
