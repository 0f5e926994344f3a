/*
 * Retrofit service on the app's backend with one POST that returns the image search's domain and
 * key pair inside BaseRep.
 */
package com.pelvitec.movie.imgsearch.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.imgsearch.mvp.model.entity.ImgSearchDomain;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {
    @POST("/api/app/sys/querySearchImageDomain")
    Observable<BaseRep<ImgSearchDomain>> querySearchImageDomain(@Body BaseReq req);
}
