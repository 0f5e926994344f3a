/*
 * Model for the actress search screen that adds no behaviour beyond HBaseModel; it only declares
 * Gson and Application fields and forwards onDestroy to the base class.
 */
package com.pelvitec.movie.actress.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.actress.mvp.contract.SearchActressContract
import com.pelvitec.movie.common.model.HBaseModel

@FragmentScope
class SearchActressModel(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager),
    SearchActressContract.Model {

    lateinit var mGson: Gson

    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
