/*
 * Activity-scoped model for the game center contract that Dagger builds from an
 * IRepositoryManager. Gson and Application arrive by field injection, so they are unusable until
 * injection has run.
 */
package com.pelvitec.movie.agent.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract
import javax.inject.Inject

@ActivityScope
class GameCenterKModel @Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), GameCenterKContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
