package com.pelvitec.movie.common.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The calls that several modules share through common.
 */
public interface Api {

    /**
     * 分享地址: the share link and text for the given account, channel or url
     */
    @POST("/api/app/promotion/app/queryShareAddr")
    Observable<BaseRep<Sharep>> queryShareAddr(@Body BaseReq<String> req);
}
