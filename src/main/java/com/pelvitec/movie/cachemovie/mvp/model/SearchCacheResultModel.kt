/*
 * Model for the search result screen. It only inherits repository access from HBaseModel and
 * passes its destroy call up to the parent, with no logic of its own.
 */
package com.pelvitec.movie.cachemovie.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.cachemovie.mvp.contract.SearchCacheResultContract
import com.pelvitec.movie.common.model.HBaseModel

@FragmentScope
class SearchCacheResultModel (repositoryManager:IRepositoryManager):HBaseModel(repositoryManager),SearchCacheResultContract.Model{

    lateinit var mGson: Gson
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
