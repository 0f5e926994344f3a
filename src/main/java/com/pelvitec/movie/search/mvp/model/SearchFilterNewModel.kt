/*
 * Fetches search data over Retrofit for a fragment-scoped filter screen. One call loads search
 * type entries for an integer type, and the other loads a page of video results for a paged query.
 * Both get the service from the repository manager on each call and return the Observable without
 * subscribing to it.
 */
package com.pelvitec.movie.search.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.commondata.entity.req.SearchInfoq
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.commonservice.content.bean.PVideoPage
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep
import com.pelvitec.movie.search.mvp.contract.SearchFilterNewContract
import com.pelvitec.movie.search.mvp.model.api.Api

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class SearchFilterNewModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), SearchFilterNewContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * Wraps the bare type in a BaseReq through its data field, so type 2 becomes a request whose
     * data is 2.
     */
    override fun getSearchTypes(type: Int): Observable<BaseRep<MutableList<SearchTypep>>> {
        val baseReq = BaseReq<Int>()
        baseReq.data = type
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .getSearchTypeInfo(baseReq)
    }

    /**
     * Passes the paged request through unchanged.
     */
    override fun getSearchInfo(searchInfoq: BasePageReq<SearchInfoq>): Observable<BaseRep<MutableList<PVideoPage>>> {
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .getSearchInfo(searchInfoq)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
