/*
 * Declares the game center's HTTP endpoints as a Retrofit service interface. Each method is a POST
 * whose request object is sent as the body through the configured converter. Each returns an
 * RxJava Observable of BaseRep wrapping the payload. Paged queries take BasePageReq and
 * single-value queries take BaseReq. No request is sent until the returned Observable is
 * subscribed.
 */
package com.pelvitec.movie.game.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkListp;
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkq;
import com.pelvitec.movie.commonservice.game.bean.GameLikep;
import com.pelvitec.movie.commonservice.game.bean.GameSearchq;
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations at runtime. Every path starts with
 * "/", so it resolves against the host of the base URL and drops any path segment that URL
 * carries.
 */
public interface Api {
    /**
     * 查询游戏信息 大图
     */
    @POST("/api/app/gamecenter/access/queryHomePageDetailForBigIcon")
    Observable<BaseRep<List<Gamep>>> queryHomePageDetailForBigIcon(@Body BasePageReq<Integer> req);

    /**
     * 按游戏名查询游戏信息
     */
    @POST("/api/app/gamecenter/access/queryHomePageDetailForGameName")
    Observable<BaseRep<List<Gamep>>> queryHomePageDetailForGameName(@Body BasePageReq<GameSearchq> req);

    /**
     * 查询小分组游戏信息
     */
    @POST("/api/app/gamecenter/access/queryHomePageDetailForSmallGroup")
    Observable<BaseRep<GameBookMarkListp>> queryHomePageDetailForSmallGroup(@Body BaseReq<Integer> req);

    /**
     * 点赞游戏
     */
    @POST("/api/app/gamecenter/access/likeGame")
    Observable<BaseRep<GameLikep>> likeGame(@Body BaseReq<Integer> req);

    /**
     * 分页查询收藏游戏
     */
    @POST("/api/app/gamecenter/access/queryBookMarkGames")
    Observable<BaseRep<List<Gamep>>> queryBookMarkGames(@Body BasePageReq<GameBookMarkq> req);

    /**
     * 兑换订单记录
     */
    @POST("/api/app/gamecenter/exchange/queryExchangeOrderPage")
    Observable<BaseRep<List<FeedBackOrderInfo>>> queryExchangeOrderPage(@Body BaseReq<Integer> req);
}
