/*
 * Serves the page requests of the community post lists. Each of the four queries hands its
 * BasePageReq unchanged to the matching call of the community Api, which it gets from the
 * repository manager. The paging state lives in the request the caller passes, so this model keeps
 * nothing between calls.
 */
package com.pelvitec.movie.community.mvp.model

import com.jess.arms.integration.IRepositoryManager
import android.app.Application
import com.google.gson.Gson
import com.pelvitec.movie.common.model.HBaseModel
import javax.inject.Inject
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.community.mvp.contract.CommunityViewContract
import com.pelvitec.movie.community.mvp.model.api.Api

import io.reactivex.Observable

/**
 * The post lists of CommunityPageView: a menu page, an uploader's posts, the newest posts and a
 * tag's posts.
 */
class CommunityViewModel(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), CommunityViewContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * The service is obtained anew on each query rather than held in a field.
     */
    private fun api(): Api = mRepositoryManager.obtainRetrofitService(Api::class.java)

    /**
     * Generic types are erased, so this cast checks nothing at runtime. The same request object is
     * passed on as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun queryMenu(request: BasePageReq<*>): Observable<*> = api().queryMenuOrNext(request as BasePageReq<Any>)

    @Suppress("UNCHECKED_CAST")
    override fun queryUpPosts(request: BasePageReq<*>): Observable<*> = api().queryUpPosts(request as BasePageReq<Any>)

    override fun queryNewPage(request: BasePageReq<*>): Observable<*> = api().queryNewPage(request)

    @Suppress("UNCHECKED_CAST")
    override fun queryPostsByTagId(request: BasePageReq<*>): Observable<*> = api().queryPostsByTagId(request as BasePageReq<Any>)
}
