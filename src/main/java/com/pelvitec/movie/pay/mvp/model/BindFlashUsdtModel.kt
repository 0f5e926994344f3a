/*
 * Fragment-scoped model for the flash USDT binding screen. It implements a contract Model with no
 * methods, takes its repository manager through the constructor, and receives Gson and Application
 * through field injection.
 */
package com.pelvitec.movie.pay.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.pay.mvp.contract.BindFlashUsdtContract

import javax.inject.Inject

@FragmentScope
class BindFlashUsdtModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), BindFlashUsdtContract.Model {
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
