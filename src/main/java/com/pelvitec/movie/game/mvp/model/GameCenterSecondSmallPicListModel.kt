/*
 * Model for GameCenterSecondSmallPicListContract, one instance per fragment scope. It adds nothing
 * beyond BaseModel's repository access and two lateinit fields, Gson and Application, which the
 * injector sets once the object exists.
 */
package com.pelvitec.movie.game.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondSmallPicListContract
import javax.inject.Inject

@FragmentScope
class GameCenterSecondSmallPicListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), GameCenterSecondSmallPicListContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
