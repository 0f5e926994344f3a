package com.pelvitec.movie.net.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.net.bean.CaptchaCodep;
import com.pelvitec.movie.net.mvp.model.entity.PDomain;
import com.pelvitec.movie.net.mvp.model.entity.PStartup;
import com.pelvitec.movie.net.mvp.model.entity.Startup;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The session calls of the network layer.
 */
public interface Api {

    /**
     * 启动: opens a session for this device (tokens, user, channel)
     */
    @POST("/api/app/sys/startup")
    Observable<BaseRep<PStartup>> startup(@Body BaseReq<Startup> req);

    /**
     * 刷新token
     */
    @POST("/api/app/sys/fetchToken")
    Observable<BaseRep<SessionToken>> fetchToken(@Body BaseReq<SessionToken> req);

    /**
     * 获取接口域名列表
     */
    @GET("/api/app/sys/queryDomain")
    Observable<BaseRep<List<PDomain>>> queryDomain(@Query("terminal") int terminal, @Query("type") String type, @Query("channel") String channel);

    /**
     * 获取验证码
     */
    @POST("/api/app/sys/getCaptchaCode")
    Observable<BaseRep<CaptchaCodep>> getCaptchaCode(@Body BaseReq req);
}
