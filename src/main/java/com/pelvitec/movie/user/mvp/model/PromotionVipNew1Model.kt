/*
 * Fragment-scoped model for the PromotionVipNew1 contract on BaseModel; Dagger passes the
 * repository manager to the constructor and injects Gson and Application afterwards.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.user.mvp.contract.PromotionVipNew1Contract
import javax.inject.Inject

@FragmentScope
class PromotionVipNew1Model
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PromotionVipNew1Contract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Only delegates to BaseModel's onDestroy.
    override fun onDestroy() {
        super.onDestroy()
    }
}
