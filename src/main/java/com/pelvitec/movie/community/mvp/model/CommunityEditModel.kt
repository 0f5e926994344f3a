/*
 * Fragment-scoped model for the community edit screen that holds injected Gson and Application. It
 * defines no requests and leaves lifecycle cleanup to BaseModel.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.community.mvp.contract.CommunityEditContract

import javax.inject.Inject

@FragmentScope
class CommunityEditModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), CommunityEditContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * Only delegates to BaseModel, which holds the repository manager reference.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
