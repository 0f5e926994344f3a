/*
 * Fragment-scoped model for the like-edit screen, built on HBaseModel but defining no requests. It
 * only keeps injected Gson and Application, which stay unset until member injection has run.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.community.mvp.contract.CommunityLikeEditContract

import javax.inject.Inject

@FragmentScope
class CommunityLikeEditModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), CommunityLikeEditContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * Delegation alone, so what happens on destroy is decided by HBaseModel.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
