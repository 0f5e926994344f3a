/*
 * Fragment-scoped model for the apply-movie detail screen that makes no data calls. Dagger builds
 * it through the constructor, fills the two lateinit fields afterwards, and leaves cleanup to
 * HBaseModel.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieDetailContract

import javax.inject.Inject

@FragmentScope
class CommunityApplyMovieDetailModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), CommunityApplyMovieDetailContract.Model {
    /**
     * Reading this or mApplication before Dagger injects members throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
