/*
 * Activity-scoped model for the FeedBackDetail2 contract; it extends HBaseModel rather than
 * BaseModel and only holds the repository manager and injected Gson and Application.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.user.mvp.contract.FeedBackDetail2Contract
import javax.inject.Inject

@ActivityScope
class FeedBackDetail2Model
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), FeedBackDetail2Contract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Delegates teardown to HBaseModel.
    override fun onDestroy() {
        super.onDestroy()
    }
}
