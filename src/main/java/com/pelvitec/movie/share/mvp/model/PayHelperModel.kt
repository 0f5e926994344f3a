/*
 * Model for the pay helper screen that adds no data calls beyond HBaseModel. It only holds the
 * injected Application and Gson.
 */
package com.pelvitec.movie.share.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.share.mvp.contract.PayHelperContract

import javax.inject.Inject

@FragmentScope
class PayHelperModel
@Inject
constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), PayHelperContract.Model {

   // Dagger sets these lateinit fields after construction, so reading them earlier throws.
   @Inject
   lateinit var mApplication:Application
   @Inject
   lateinit var mGson:Gson

    override fun onDestroy() {
        super.onDestroy()
    }

}
