/*
 * Fragment-scoped model for the personal channel screen, extending HBaseModel; it declares no
 * requests and holds only a Gson and an Application set by Dagger field injection after the
 * constructor runs.
 */
package com.pelvitec.movie.home.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.home.mvp.contract.PersonalChannelContract

import javax.inject.Inject

@FragmentScope
class PersonalChannelModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), PersonalChannelContract.Model {

        @Inject
        lateinit var mGson: Gson

        @Inject
        lateinit var mApplication: Application

        override fun onDestroy() {
                super.onDestroy()
        }

    }
