/*
 * Fragment-scoped model for editing one apply-movie item that fetches nothing. It only keeps the
 * injected Gson and Application and passes destruction on to HBaseModel.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditItemContract

import javax.inject.Inject

@FragmentScope
class CommunityApplyMovieEditItemModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), CommunityApplyMovieEditItemContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * Nothing of this model's own is released; all cleanup stays in HBaseModel.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
