/*
 * Fragment-scoped model for the USDT binding screen. It builds on HBaseModel with a
 * constructor-injected repository manager and receives Gson and Application through field
 * injection, with no request methods of its own.
 */
package com.pelvitec.movie.pay.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.pay.mvp.contract.BindUsdtContract

import javax.inject.Inject

@FragmentScope
class BindUsdtModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), BindUsdtContract.Model {
    /**
     * As a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
