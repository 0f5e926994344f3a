/*
 * Model for the MySearchPromotion contract on HBaseModel, shared within a fragment-scoped
 * component; it holds the repository manager and injected Gson and Application only.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.user.mvp.contract.MySearchPromotionContract
import javax.inject.Inject

@FragmentScope
class MySearchPromotionModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), MySearchPromotionContract.Model {
    // Dagger sets this after the constructor; lateinit makes an earlier read throw.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
