/*
 * Fragment-scoped model for the home content screen; it declares no requests of its own and only
 * receives a Gson and an Application by Dagger field injection after construction.
 */
package com.pelvitec.movie.home.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.home.mvp.contract.HomeContentContract

import javax.inject.Inject

@FragmentScope
class HomeContentModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), HomeContentContract.Model {

        @Inject
        lateinit var mGson: Gson

        @Inject
        lateinit var mApplication: Application

        override fun onDestroy() {
                super.onDestroy()
        }

    }
