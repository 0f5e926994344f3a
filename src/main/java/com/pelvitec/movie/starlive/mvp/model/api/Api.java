package com.pelvitec.movie.starlive.mvp.model.api;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigExt;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The live module's calls.
 */
public interface Api {

    /**
     * 直播配置: the live SDK's app id, domain, and the user's live id and token
     */
    @POST("/api/app/live/queryLiveConfigExt")
    Observable<BaseRep<LiveConfigExt>> queryLiveConfigExt(@Body BaseReq req);

    /**
     * 直播间广告
     */
    @POST("/api/app/live/getStarlinkAd")
    Observable<BaseRep<List<PBootADs>>> getStarlinkAd(@Body BaseReq<Integer> req);
}
