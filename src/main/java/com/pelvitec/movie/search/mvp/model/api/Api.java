package com.pelvitec.movie.search.mvp.model.api;

import com.pelvitec.movie.commondata.entity.req.SearchInfoq;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The search module's calls.
 */
public interface Api {
    /** The hot ranks, by video type. */
    @POST("/api/app/vod/getRankInfo")
    Observable<BaseRep<Map<Integer, List<RankInfo>>>> getRankInfo(@Body BaseReq req);

    /** The short-video rank. */
    @POST("/api/app/video/vod/queryShortRank")
    Observable<BaseRep<List<LVideoPage>>> getQueryLittleInfo(@Body BaseReq req);

    /** SearchLongParamsq {title, upId} */
    @POST("/api/app/vod/askLongSearchByParams")
    Observable<BaseRep<List<SearchLongResultRep>>> askLongSearchByParams(@Body BasePageReq req);

    /** SearchLongParamsq {title, upId} */
    @POST("/api/app/video/vod/searchShortVodOptScoll")
    Observable<BaseRep<List<LVideoPage>>> askShortVodSearchByParams(@Body BasePageReq req);

    /** SearchLongByParamsq {type, typeId, title} */
    @POST("/api/app/vod/longFunctionSearchByParams")
    Observable<BaseRep<List<SearchLongResultRep>>> longFunctionSearchByParams(@Body BasePageReq req);

    @POST("/api/app/video/vod/getSearchTypeInfo")
    Observable<BaseRep<List<SearchTypep>>> getSearchTypeInfo(@Body BaseReq req);

    @POST("/api/app/video/vod/queryFilterVideo")
    Observable<BaseRep<List<PVideoPage>>> getSearchInfo(@Body BasePageReq<SearchInfoq> req);

    /** The words searched most in the last 7 days. */
    @POST("/api/app/vod/querySearchBy7Days")
    Observable<BaseRep<LinkedList<String>>> querySearchBy7Days(@Body BaseReq req);

    /** "Guess you like": the films like data's vodId (isOnly 1: only those of its kind and type). */
    @POST("/api/app/vod/searchLike")
    Observable<BaseRep<List<PVideoPage>>> searchLike(@Body BasePageReq req);

    /** The same list from the third-party recommendations, for a film whose detail asks for them. */
    @POST("/api/app/vod/searchThirdPartyLike")
    Observable<BaseRep<List<PVideoPage>>> searchThirdPartyLike(@Body BasePageReq req);
}
