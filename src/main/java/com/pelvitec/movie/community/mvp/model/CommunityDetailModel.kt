/*
 * Activity-scoped model behind a post detail screen that loads a post, its book menu and the next
 * entries. Each method wraps its id in a BaseReq, asks the repository manager for the Api service
 * and returns that call's Observable. The methods share no state and can be called in any order.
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
import com.pelvitec.movie.community.mvp.contract.CommunityDetailContract
import com.pelvitec.movie.community.mvp.model.api.Api
import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep
import com.pelvitec.movie.community.mvp.model.entity.req.QueryNextReq

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class CommunityDetailModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), CommunityDetailContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * The id travels inside a QueryNextReq as the request data, not as a bare number, and goes to
     * queryMenuOrNext.
     */
    override fun queryNext(id: Int): Observable<BaseRep<List<PageResponse>>> {
        // Typed as Any so that the QueryNextReq object can be stored as data.
        val req = BaseReq<Any>()
        req.data = QueryNextReq(id)
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .queryMenuOrNext(req)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The post id becomes the bare Int data of the request. For example, postsId 42 is sent as a
     * BaseReq whose data is 42.
     */
    override fun queryBookMenu(postsId: Int): Observable<BaseRep<PostsMenuRep>> {
        val req = BaseReq<Int>()
        req.data = postsId
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .queryBookMenu(req)
    }

    /**
     * Same bare-Int wrapping as queryBookMenu, but the response holds a single PageResponse rather
     * than a list.
     */
    override fun queryPostsDetail(id: Int): Observable<BaseRep<PageResponse>> {
        val req = BaseReq<Int>()
        req.data = id
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .queryPostsDetail(req)
    }
}
