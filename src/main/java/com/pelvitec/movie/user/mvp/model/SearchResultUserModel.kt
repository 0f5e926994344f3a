package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.user.mvp.contract.SearchResultUserContract
import javax.inject.Inject

/**
 * The model of the user search results; the presenter asks the user service for its pages.
 */
@FragmentScope
class SearchResultUserModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), SearchResultUserContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application
}
