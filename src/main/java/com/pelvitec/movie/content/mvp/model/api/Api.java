/*
 * Declares the content module's POST endpoints for Retrofit. The paths begin with a slash, so
 * Retrofit resolves them against the host of the base URL and drops any path the base URL has.
 * Every call returns an Observable of the BaseRep envelope. Paged lists take a BasePageReq, and
 * single actions take a BaseReq.
 */
package com.pelvitec.movie.content.mvp.model.api;

import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfop;
import com.pelvitec.movie.commonservice.content.bean.McnInfop;
import com.pelvitec.movie.commonservice.content.bean.PCollect;
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the content module: likes and collections, the liked-id lists the app keeps
 * locally, uploader (mcn) modules and the actress list. Each call POSTs its request as the body.
 */
public interface Api {
    @POST("/api/app/vod/queryGirlList")
    Observable<BaseRep<List<PActress>>> queryGirlList(@Body BasePageReq req);

    @POST("/api/app/likes/queryLikes")
    Observable<BaseRep<PCollect>> queryLikes(@Body BaseReq req);

    /**
     * Shares its path with queryCollectVideos; here the body is parsed as PUpVideoPage, there as
     * PVideoPage.
     */
    @POST("/api/app/likes/queryLikesByLongVod")
    Observable<BaseRep<List<PUpVideoPage>>> queryLikesByLongVod(@Body BasePageReq req);

    /** The same list as queryLikesByLongVod, read as the collection screen shows it. */
    @POST("/api/app/likes/queryLikesByLongVod")
    Observable<BaseRep<List<PVideoPage>>> queryCollectVideos(@Body BasePageReq req);

    @POST("/api/app/likes/searchLikesByLongVod")
    Observable<BaseRep<List<PUpVideoPage>>> searchLikesByLongVod(@Body BasePageReq req);

    /**
     * The long and short liked lists use separate paths but the same SampleVideoInfo rows.
     */
    @POST("/api/app/likes/queryLongLikesByCursor")
    Observable<BaseRep<List<SampleVideoInfo>>> queryLongLikesByCursor(@Body BasePageReq req);

    @POST("/api/app/likes/queryShortLikesByCursor")
    Observable<BaseRep<List<SampleVideoInfo>>> queryShortLikesByCursor(@Body BasePageReq req);

    /**
     * These two read video info from the vod paths: long videos as PUpVideoPage and short ones as
     * LVideoPage.
     */
    @POST("/api/app/vod/queryLongVodInfoByCursor")
    Observable<BaseRep<List<PUpVideoPage>>> queryLongVodInfoByCursor(@Body BasePageReq req);

    @POST("/api/app/vod/queryShortVodInfoByCursor")
    Observable<BaseRep<List<LVideoPage>>> queryShortVodInfoByCursor(@Body BasePageReq req);

    /**
     * Both the single like and the single unlike answer with a Boolean in the envelope.
     */
    @POST("/api/app/likes/addLikes")
    Observable<BaseRep<Boolean>> addLikes(@Body BaseReq req);

    @POST("/api/app/likes/removeLikes")
    Observable<BaseRep<Boolean>> removeLikes(@Body BaseReq req);

    /**
     * A batch like on the likes path; the vod path below has its own batch like and unlike.
     */
    @POST("/api/app/likes/batchAddLikes")
    Observable<BaseRep<Boolean>> batchAddLikes(@Body BaseReq req);

    @POST("/api/app/vod/batchLikeVideo")
    Observable<BaseRep<Boolean>> batchLikeVideo(@Body BaseReq req);

    /**
     * Unlike answers with a String in the envelope, while batchLikeVideo answers with a Boolean,
     * so callers read the two results differently.
     */
    @POST("/api/app/vod/batchUnlikeVideo")
    Observable<BaseRep<String>> batchUnlikeVideo(@Body BaseReq req);

    /**
     * Module lists are paged with a BasePageReq; the details of one module take a BaseReq.
     */
    @POST("/api/app/module/queryModulePage")
    Observable<BaseRep<List<McnInfop>>> queryModulePage(@Body BasePageReq req);

    @POST("/api/app/module/queryModuleUpInfo")
    Observable<BaseRep<McnInfoDetailInfop>> queryModuleUpInfo(@Body BaseReq req);

    @POST("/api/app/module/queryModuleVodInfoPage")
    Observable<BaseRep<List<PVideoPage>>> queryModuleVodInfoPage(@Body BasePageReq req);
}
