/*
 * Model for the post-community screen, scoped to its activity; it injects Gson and the Application
 * but has no data methods of its own and only passes onDestroy on to BaseModel.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.community.mvp.contract.PostCommunityContract

import javax.inject.Inject

@ActivityScope
class PostCommunityModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PostCommunityContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
