/*
 * Fragment-scoped model built on HBaseModel for the withdrawal tips screen. It holds
 * field-injected Gson and Application, and its contract Model declares no methods to implement.
 */
package com.pelvitec.movie.pay.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.pay.mvp.contract.WalletWithdrawTipsContract

import javax.inject.Inject

@FragmentScope
class WalletWithdrawTipsModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), WalletWithdrawTipsContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
