package com.pelvitec.movie.svideo.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoFilterContract
import javax.inject.Inject

/**
 * Model for the long-video filter screen, built by Dagger from the repository manager; it adds no
 * data calls of its own.
 */
@FragmentScope
class SearchResultLongVideoFilterModel @Inject constructor(repositoryManager: IRepositoryManager)
    :BaseModel(repositoryManager),SearchResultLongVideoFilterContract.Model{

    /**
     * These fields are set by field injection after construction, so reading them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApplication:Application
    @Inject
    lateinit var mGson:Gson

    override fun onDestroy() {
        super.onDestroy()

    }
}
