package com.pelvitec.movie.svideo.mvp.model.api

import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.search.bean.SearchReq
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the long-video search results: one page of the films that match the
 * request's text, type and filter.
 */
interface Api {
    @POST("/api/app/vod/searchLongVodOpt")
    fun searchLongVodOpt(@Body req: BasePageReq<SearchReq>): Observable<BaseRep<List<SearchLongResultRep>?>>
}
