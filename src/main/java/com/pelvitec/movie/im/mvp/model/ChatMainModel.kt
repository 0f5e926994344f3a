/*
 * Fragment-scoped model for the chat main screen; Application and Gson are set by member injection
 * after the constructor runs, so they cannot be read inside it, and onDestroy only delegates.
 */
package com.pelvitec.movie.im.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.im.mvp.contract.ChatMainContract

import javax.inject.Inject

@FragmentScope
class ChatMainModel @Inject constructor(repositoryManager: IRepositoryManager):
    HBaseModel(repositoryManager),
    ChatMainContract.Model {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson


    override fun onDestroy() {
        super.onDestroy()
    }
}
