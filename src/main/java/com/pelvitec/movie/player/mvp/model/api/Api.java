/*
 * Retrofit turns each method into a POST that returns an RxJava Observable of a BaseRep around the
 * payload. The player endpoints sit under /api/app/vid/ and take BaseReq wrappers of an id or a
 * request bean. The actress endpoints sit under /api/app/vod/. The list queries take a
 * BasePageReq, and the single-actress lookup takes a BaseReq holding an Integer id.
 */
package com.pelvitec.movie.player.mvp.model.api;

import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.user.bean.Feedbackq;
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the player: video detail, play and download addresses, playback feedback
 * and watch history. Each call POSTs its request object as the body.
 */
public interface Api {
    /**
     * 视频详情
     */
    @POST("/api/app/vid/info/searchDetail")
    Observable<BaseRep<PVideoDetail>> searchDetail(@Body BaseReq<Integer> req);

    /**
     * 播放地址
     */
    @POST("/api/app/vid/info/getPlayAddr")
    Observable<BaseRep<PVideoAddr>> getPlayAddr(@Body BaseReq<AddressInfoq> req);

    /**
     * 下载地址
     */
    @POST("/api/app/vid/info/getDownloadAddr")
    Observable<BaseRep<PVideoAddr>> getDownloadAddr(@Body BaseReq<Integer> req);

    /**
     * 播放问题反馈
     */
    @POST("/api/app/vid/feedback/submitFeedback")
    Observable<BaseRep<Object>> submitFeedback(@Body BaseReq<Feedbackq> req);

    /**
     * 记录观看历史
     */
    @POST("/api/app/vid/history/addHistory")
    Observable<BaseRep<Object>> addHistory(@Body BaseReq<HistoryInfoq> req);

    // ---- actresses (VideoModel)

    @POST("/api/app/vod/queryFemaleByParams")
    Observable<BaseRep<List<PActress>>> queryFemaleByParams(@Body BasePageReq req);

    /**
     * Same body type and response as queryFemaleByParams; only the path differs, selecting
     * actresses by module.
     */
    @POST("/api/app/vod/queryFemaleByModuleParams")
    Observable<BaseRep<List<PActress>>> queryFemaleByModuleParams(@Body BasePageReq req);

    /**
     * Returns video pages, not actresses; the page request carries the actress to look up.
     */
    @POST("/api/app/vod/queryVodByFemaleId")
    Observable<BaseRep<List<PVideoPage>>> queryVodByFemaleId(@Body BasePageReq req);

    /**
     * A single actress, not a list; the body is the bare id wrapped in a BaseReq.
     */
    @POST("/api/app/vod/queryFemaleById")
    Observable<BaseRep<PActress>> queryFemaleById(@Body BaseReq<Integer> req);
}
