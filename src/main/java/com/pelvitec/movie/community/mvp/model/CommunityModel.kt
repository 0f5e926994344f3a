/*
 * Fragment-scoped model for the community tab that loads its list of activity areas. A single
 * request goes through the repository manager's Api service, and the Observable is returned for
 * the presenter to subscribe to and handle.
 */
package com.pelvitec.movie.community.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.community.mvp.contract.CommunityContract
import com.pelvitec.movie.community.mvp.model.api.Api
import com.pelvitec.movie.community.mvp.model.entity.rep.CmtActivityArea

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class CommunityModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), CommunityContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
    /**
     * A new BaseReq is sent with no data set, so the request carries no parameters beyond whatever
     * BaseReq fills in itself. The areas arrive as a list inside BaseRep.
     */
    override fun queryActivityArea(): Observable<BaseRep<List<CmtActivityArea>>> {
        return mRepositoryManager.obtainRetrofitService(Api::class.java)
            .queryActivityArea(BaseReq<Any>())
    }

    /**
     * Overridden only to call through, so BaseModel controls cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
