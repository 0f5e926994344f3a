package com.pelvitec.movie.ad.mvp.model.api;

import com.pelvitec.movie.commonservice.ad.bean.ActThemeInfo;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.UserWelfareByAd;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The ad module's calls: ads by position, boot ads, notices, the campaign theme and ad clicks.
 */
public interface Api {

    /**
     * 全部广告: data lists the ad types wanted (empty for all); the reply maps each position key to its ads
     */
    @POST("/api/app/sys/ad/queryAllAd")
    Observable<BaseRep<Map<String, List<PBootADs>>>> queryAllAd(@Body BaseReq<int[]> req);

    /**
     * 启动广告
     */
    @POST("/api/app/sys/ad/queryBootads")
    Observable<BaseRep<List<PBootADs>>> queryBootads(@Body BaseReq<Integer> req);

    /**
     * 公告
     */
    @POST("/api/app/sys/notice/selectNotice")
    Observable<BaseRep<List<SessionNotice>>> selectNotice(@Body BaseReq<Integer> req);

    /**
     * 活动主题
     */
    @POST("/api/app/sys/ad/queryActThemeInfo")
    Observable<BaseRep<ActThemeInfo>> queryActThemeInfo(@Body BaseReq req);

    /**
     * 广告点击记录
     */
    @POST("/api/app/sys/ad/addUserWelfareByAd")
    Observable<BaseRep<Object>> addUserWelfareByAd(@Body BaseReq<UserWelfareByAd> req);
}
