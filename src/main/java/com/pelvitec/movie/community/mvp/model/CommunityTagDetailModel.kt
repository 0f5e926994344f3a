/*
 * Fetches one tag's details for its page. queryTagById wraps the id in a BaseReq and calls the
 * community Api through the repository manager's Retrofit service, then returns the Observable for
 * the presenter to subscribe to.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.community.mvp.contract.CommunityTagDetailContract
import com.pelvitec.movie.community.mvp.model.api.Api

import io.reactivex.Observable
import javax.inject.Inject

/**
 * The model of a tag's page: the tag's details from the server.
 */
@ActivityScope
class CommunityTagDetailModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), CommunityTagDetailContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * The id travels inside a BaseReq body. The result is typed only as Observable<*>, so the
     * caller decides how to read the response.
     */
    override fun queryTagById(tagId: Int): Observable<*> {
        return mRepositoryManager.obtainRetrofitService(Api::class.java).queryTagById(BaseReq(tagId))
    }
}
