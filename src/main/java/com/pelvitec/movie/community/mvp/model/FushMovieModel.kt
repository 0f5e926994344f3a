package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.community.mvp.contract.FushMovieContract

import javax.inject.Inject

/**
 * The model of the FushMovie screen; its presenter reaches the server through the community services.
 */
@ActivityScope
class FushMovieModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), FushMovieContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
