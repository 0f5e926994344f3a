/*
 * Activity-scoped model for the FeedBackOrder contract; it extends HBaseModel with the repository
 * manager and holds injected Gson and Application without adding requests.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.user.mvp.contract.FeedBackOrderContract
import javax.inject.Inject

/**
 * Dagger keeps a single instance per activity-scoped component.
 */
@ActivityScope
class FeedBackOrderModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), FeedBackOrderContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
