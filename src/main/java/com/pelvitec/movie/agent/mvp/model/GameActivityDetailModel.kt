/*
 * Fragment-scoped model that Dagger builds around an IRepositoryManager passed to HBaseModel.
 * mGson and mApplication are lateinit field injections, so reading either one before injection
 * throws.
 */
package com.pelvitec.movie.agent.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.agent.mvp.contract.GameActivityDetailContract
import com.pelvitec.movie.common.model.HBaseModel
import javax.inject.Inject

@FragmentScope
class GameActivityDetailModel @Inject
constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), GameActivityDetailContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
