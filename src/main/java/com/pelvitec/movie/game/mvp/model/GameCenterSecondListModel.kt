/*
 * Fragment-scoped model satisfying GameCenterSecondListContract.Model. Its sole constructor
 * argument goes to BaseModel, while Gson and Application are injected afterwards and throw if read
 * before that.
 */
package com.pelvitec.movie.game.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondListContract
import javax.inject.Inject

@FragmentScope
class GameCenterSecondListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), GameCenterSecondListContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
