package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.user.mvp.contract.SwitchContract
import javax.inject.Inject

/**
 * Activity-scoped: the screen's requests go through the user service, so the model holds nothing
 * of its own.
 */
@ActivityScope
class SwitchModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), SwitchContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
