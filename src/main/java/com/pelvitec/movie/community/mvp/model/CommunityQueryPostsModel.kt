package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.community.mvp.contract.CommunityQueryPostsContract

import javax.inject.Inject

/**
 * The model of the CommunityQueryPosts screen; its presenter reaches the server through the community services.
 */
@FragmentScope
class CommunityQueryPostsModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), CommunityQueryPostsContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
