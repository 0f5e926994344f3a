/*
 * Model for the PromotionVipNew contract, created once per activity-scoped component with the
 * repository manager handed to BaseModel; it declares no requests.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.user.mvp.contract.PromotionVipNewContract
import javax.inject.Inject

@ActivityScope
class PromotionVipNewModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PromotionVipNewContract.Model {
    // Assigned by field injection, not by the constructor.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
