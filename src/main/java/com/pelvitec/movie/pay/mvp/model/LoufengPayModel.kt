/*
 * Activity-scoped model that extends the framework's BaseModel directly, unlike the
 * HBaseModel-based models here. It adds field-injected Gson and Application and no request
 * methods.
 */
package com.pelvitec.movie.pay.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.pay.mvp.contract.LoufengPayContract

import javax.inject.Inject

@ActivityScope
class LoufengPayModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LoufengPayContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
