/*
 * Activity-scoped model that Dagger builds from an IRepositoryManager. Gson and Application are
 * injected into lateinit fields after construction, so reading them before injection throws.
 */
package com.pelvitec.movie.agent.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.agent.mvp.contract.AgentIncomeContract
import javax.inject.Inject

@ActivityScope
class AgentIncomeModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AgentIncomeContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
