/*
 * Fragment-scoped model for the MyCustomerService contract, built by Dagger with the repository
 * manager passed to BaseModel and Gson and Application injected into fields.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.user.mvp.contract.MyCustomerServiceContract
import javax.inject.Inject

@FragmentScope
class MyCustomerServiceModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MyCustomerServiceContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Keeps BaseModel's teardown by calling super.
    override fun onDestroy() {
        super.onDestroy()
    }
}
