/*
 * Activity-scoped model for the SVIP purchase screen that extends BaseModel directly. It adds
 * field-injected Gson and Application, and its contract Model declares no methods.
 */
package com.pelvitec.movie.pay.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.pay.mvp.contract.SVipBuyContract

import javax.inject.Inject

@ActivityScope
class SVipBuyModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SVipBuyContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
