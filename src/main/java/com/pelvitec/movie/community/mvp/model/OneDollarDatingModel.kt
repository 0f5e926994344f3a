package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.community.mvp.contract.OneDollarDatingContract

import javax.inject.Inject

/**
 * The model of the OneDollarDating screen; its presenter reaches the server through the community services.
 */
@ActivityScope
class OneDollarDatingModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), OneDollarDatingContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
