/*
 * Dagger builds this with an IRepositoryManager that goes to BaseModel. Gson and Application are
 * injected into fields after construction, so they are unset until then, and onDestroy only calls
 * BaseModel.
 */
package com.pelvitec.movie.uploadfilm.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsPcContract

import javax.inject.Inject

@ActivityScope
class UploadTipsPcModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    UploadTipsPcContract.Model {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application


    override fun onDestroy() {
        super.onDestroy()
    }

}
