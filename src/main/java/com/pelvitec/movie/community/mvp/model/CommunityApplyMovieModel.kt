/*
 * Fragment-scoped model that fetches apply-movie entries one page at a time. It gets the Retrofit
 * Api service from the repository manager inherited from HBaseModel and returns its Observable
 * untouched. The presenter decides threading, subscription and error handling.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieContract
import com.pelvitec.movie.community.mvp.model.api.Api

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class CommunityApplyMovieModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), CommunityApplyMovieContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    /**
     * The caller builds the paged request, and it is forwarded unchanged to askVideoQueryPage. No
     * paging, filtering or retry happens here. The returned Observable issues the call only when
     * subscribed, and each subscription can repeat it.
     */
    override fun queryPage(request: BasePageReq<Any>): Observable<BaseRep<List<ApplyMoviePage>>> {
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .askVideoQueryPage(request)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
