/*
 * Activity-scoped model for the work order chat screen; Application and Gson are set by member
 * injection after construction, and onDestroy only calls the base class.
 */
package com.pelvitec.movie.im.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.im.mvp.contract.WorkOrderChatContract

import javax.inject.Inject

@ActivityScope
class WorkOrderChatModel @Inject constructor(repositoryManager: IRepositoryManager):
    HBaseModel(repositoryManager),
    WorkOrderChatContract.Model {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson


    override fun onDestroy() {
        super.onDestroy()
    }
}
