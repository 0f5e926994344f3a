/*
 * Activity-scoped model that builds on HBaseModel, unlike the other activity-scoped models here,
 * which extend BaseModel. It adds field-injected Gson and Application and no request methods.
 */
package com.pelvitec.movie.pay.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.pay.mvp.contract.UploadRechargeRecordContract

import javax.inject.Inject

@ActivityScope
class UploadRechargeRecordModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), UploadRechargeRecordContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
