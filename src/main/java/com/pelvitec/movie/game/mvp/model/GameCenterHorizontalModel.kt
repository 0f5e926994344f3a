/*
 * Activity-scoped MVP model behind GameCenterHorizontalContract. It only forwards the repository
 * manager to BaseModel. Gson and Application arrive by field injection after the constructor runs,
 * so reading either one earlier throws.
 */
package com.pelvitec.movie.game.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.game.mvp.contract.GameCenterHorizontalContract
import javax.inject.Inject

@ActivityScope
class GameCenterHorizontalModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), GameCenterHorizontalContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
