/*
 * Fragment-scoped model for the ColumnUp screen that turns contract calls into Retrofit requests
 * through the repository manager. The paged film query goes to this module's Api, while history
 * goes to the player module's Api after being wrapped in a BaseReq.
 */
package com.pelvitec.movie.home.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.commondata.entity.rep.UpFilePoster
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.home.mvp.contract.ColumnUpContract
import com.pelvitec.movie.home.mvp.model.api.Api
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class ColumnUpModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), ColumnUpContract.Model {

        @Inject
        lateinit var mGson: Gson

        @Inject
        lateinit var mApplication: Application

        override fun onDestroy() {
                super.onDestroy()
        }

        /**
         * Narrows the contract's Observable<*> to a typed response so the presenter gets a list of
         * UpFilePoster without casting; the request passes through unchanged.
         */
        override fun queryUpFilmFlow(request: BasePageReq<Any>): Observable<BaseRep<List<UpFilePoster>>> {
                return mRepositoryManager.obtainRetrofitService(Api::class.java).queryUpFilmFlow(request)
        }

        override fun addHistory(historyInfoq: HistoryInfoq?): Observable<BaseRep<Any>>? {
                // The player Api expects the history inside a BaseReq; a null historyInfoq is
                // stored as data as it is.
                val baseq: BaseReq<HistoryInfoq> = BaseReq<HistoryInfoq>()
                baseq.data = historyInfoq
                return mRepositoryManager.obtainRetrofitService(com.pelvitec.movie.player.mvp.model.api.Api::class.java).addHistory(baseq)
        }

    }
