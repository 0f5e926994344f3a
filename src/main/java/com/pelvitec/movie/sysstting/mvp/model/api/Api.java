package com.pelvitec.movie.sysstting.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.systemsetting.bean.Domain;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean2;
import com.pelvitec.movie.sysstting.mvp.model.entity.RequestApkRes;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The system settings of the app: channel, brand, resource domains, bottom navigation, upgrade.
 */
public interface Api {

    @POST("/api/app/sys/getChannelInfo")
    Observable<BaseRep<ChannelInfop>> getChannelInfo(@Body BaseReq req);

    @POST("/api/app/sys/getBrandInfo")
    Observable<BaseRep<SessionBrand>> getBrandInfo(@Body BaseReq req);

    @POST("/api/app/sys/queryUninstallPackageName")
    Observable<BaseRep<List<String>>> queryUninstallPackageName(@Body BaseReq req);

    @POST("/api/app/sys/querySourceDomain")
    Observable<BaseRep<Map<String, Domain>>> querySourceDomain(@Body BaseReq req);

    @POST("/api/app/sys/queryBottom")
    Observable<BaseRep<List<NavBean>>> queryBottom(@Body BaseReq req);

    @POST("/api/app/sys/queryBottomNew")
    Observable<BaseRep<NavBean2>> queryBottomNew(@Body BaseReq req);

    @POST("/api/app/sys/queryApkRes")
    Observable<BaseRep<ApkUpgrade>> queryApkRes(@Body BaseReq<RequestApkRes> req);
}
