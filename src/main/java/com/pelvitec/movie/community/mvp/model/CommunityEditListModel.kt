/*
 * Fragment-scoped model for a list of the user's posts that pages through them and deletes several
 * at once. Each method hands its request to the Retrofit Api service taken from the repository
 * manager. Results come back as Observables for the presenter to subscribe to.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.community.mvp.contract.CommunityEditListContract
import com.pelvitec.movie.community.mvp.model.api.Api
import com.pelvitec.movie.community.mvp.model.entity.rep.PageEditRep

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class CommunityEditListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), CommunityEditListContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
    /**
     * The caller's paged request is passed through unchanged, so page number and size are set
     * entirely by the caller.
     */
    override fun queryAppPostsList(request: BasePageReq<Any>): Observable<BaseRep<List<PageEditRep>>> {

        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .queryAppPostsList(request)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * All ids go in one request. An empty list is still sent as is, since nothing here checks it.
     */
    override fun batchPostsDel(list: List<Int>): Observable<BaseRep<Int>> {

        // A fresh request is built on every call, so earlier deletions leave no data behind.
        val req = BaseReq<List<Int>>()
        req.data = list
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .batchPostsDel(req)

    }
}
