/*
 * Model for the BindInfo screen contract: Dagger constructs it with the repository manager, hands
 * that to HBaseModel, then fills the Gson and Application fields.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.user.mvp.contract.BindInfoContract
import javax.inject.Inject

@FragmentScope
class BindInfoModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), BindInfoContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Only delegates, so HBaseModel's own teardown runs unchanged.
    override fun onDestroy() {
        super.onDestroy()
    }
}
