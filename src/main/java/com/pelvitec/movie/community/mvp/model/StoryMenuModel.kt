/*
 * Supplies the story-menu screen's data: queryMenu wraps its arguments in a request body, sends it
 * through the Retrofit Api service from the repository manager, and returns the Observable for the
 * presenter to subscribe to.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.community.mvp.contract.StoryMenuContract
import com.pelvitec.movie.community.mvp.model.api.Api
import com.pelvitec.movie.community.mvp.model.entity.req.QueryNextReq

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class StoryMenuModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), StoryMenuContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun queryMenu(
        id: Int,
        sortType: Int
    ): Observable<BaseRep<List<PageResponse>>> {
        val req = BaseReq<Any>()
        // The middle QueryNextReq argument is fixed at 0, so every call sends that value and only
        // id and sortType change per call.
        req.data =
            QueryNextReq(id, 0, sortType)

        // The returned Observable sends nothing until it is subscribed.
        return mRepositoryManager!!.obtainRetrofitService(Api::class.java)
            .queryMenuOrNext(req)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
