package com.pelvitec.movie.svideo.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.search.bean.SearchReq
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep
import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoContract
import com.pelvitec.movie.svideo.mvp.model.api.Api
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Fetches paged long-video search results. Dagger builds it once per fragment scope and passes in
 * the repository manager, which BaseModel keeps as mRepositoryManager. The model adds no
 * scheduling or caching to the request, so callers choose the threads when they subscribe.
 */
@FragmentScope
class SearchResultLongVideoModel @Inject constructor(repositoryManager: IRepositoryManager)
    :BaseModel(repositoryManager),SearchResultLongVideoContract.Model{

    @Inject
    lateinit var mApplication:Application
    @Inject
    lateinit var mGson:Gson

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun searchLongVodOpt(req: BasePageReq<SearchReq>): Observable<BaseRep<List<SearchLongResultRep>?>> {
        // Gets the Retrofit service for Api from the repository manager and passes the request on
        // unchanged. The network call runs only when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(Api::class.java).searchLongVodOpt(req)
    }

}
