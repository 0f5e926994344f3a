/*
 * Model for the FeedBackOrder2 contract on HBaseModel; Dagger supplies the repository manager
 * through the constructor and Gson and Application through fields.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.user.mvp.contract.FeedBackOrder2Contract
import javax.inject.Inject

@ActivityScope
class FeedBackOrder2Model
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), FeedBackOrder2Contract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Teardown is left entirely to HBaseModel.
    override fun onDestroy() {
        super.onDestroy()
    }
}
