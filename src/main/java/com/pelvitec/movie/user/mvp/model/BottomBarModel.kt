/*
 * Model behind the BottomBar contract, created by Dagger with the repository manager passed up to
 * HBaseModel; it adds no requests of its own.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.user.mvp.contract.BottomBarContract
import javax.inject.Inject

/**
 * One instance is shared within each fragment-scoped Dagger component.
 */
@FragmentScope
class BottomBarModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), BottomBarContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
