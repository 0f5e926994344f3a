/*
 * Activity-scoped model for the community home screen with no data access of its own. Its Gson and
 * Application fields are filled by Dagger after construction, and destruction goes straight to
 * BaseModel.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.community.mvp.contract.CommunityHomeContract

import javax.inject.Inject

@ActivityScope
class CommunityHomeModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), CommunityHomeContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * No extra resources are held here, so there is nothing more to release.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
