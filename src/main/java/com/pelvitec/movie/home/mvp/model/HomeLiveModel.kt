/*
 * Fragment-scoped model for the home live screen; it makes no requests and only holds a Gson and
 * an Application that Dagger injects into fields after construction.
 */
package com.pelvitec.movie.home.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.home.mvp.contract.HomeLiveContract

import javax.inject.Inject

@FragmentScope
class HomeLiveModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), HomeLiveContract.Model {

        @Inject
        lateinit var mGson: Gson

        @Inject
        lateinit var mApplication: Application

        override fun onDestroy() {
                super.onDestroy()
        }

    }
