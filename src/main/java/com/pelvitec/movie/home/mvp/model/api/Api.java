package com.pelvitec.movie.home.mvp.model.api;

import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commondata.entity.rep.UpFilePoster;
import com.pelvitec.movie.commondata.entity.req.SearchInfoq;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.commonservice.player.bean.PreVideo;
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep;
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The home module's server calls: the columns (plates) of the home tab, a column's modules, one
 * module's videos, the tabs of the newer home page, the up users' film flow, the preview clips of
 * posters and the category filter. Each call POSTs its request object as the body.
 */
public interface Api {

    @POST("/api/app/video/plate/queryPlate")
    Observable<BaseRep<List<PlateColumn>>> queryPlate(@Body BaseReq req);

    /** data: the plate id; answers a page of the plate's banners (type 1) and modules (type 2). */
    @POST("/api/app/video/plate/queryPlateModule")
    Observable<BaseRep<List<PageItem>>> queryPlateModule(@Body BasePageReq req);

    /** data: {plateId, moduleId}; answers a page of the module's posters. */
    @POST("/api/app/video/plate/queryModuleVod")
    Observable<BaseRep<List<PosterInfo>>> queryModuleVod(@Body BasePageReq req);

    @POST("/api/app/video/plate/homepageTabList")
    Observable<BaseRep<List<HomePageTabRep>>> homepageTabList(@Body BaseReq<Object> req);

    @POST("/api/app/video/plate/queryUpFilmFlow")
    Observable<BaseRep<List<UpFilePoster>>> queryUpFilmFlow(@Body BasePageReq<Object> req);

    /** data: the video ids; answers their preview clips. */
    @POST("/api/app/video/vod/queryGifAddrs")
    Observable<BaseRep<List<PreVideo>>> queryGifAddrs(@Body BaseReq<List<String>> req);

    @POST("/api/app/video/vod/queryFilterVideo")
    Observable<BaseRep<List<PVideoPage>>> queryFilterVideo(@Body BasePageReq<SearchInfoq> req);

    /** data: the content type; answers its categories. */
    @POST("/api/app/video/vod/getSearchTypeInfo")
    Observable<BaseRep<List<SearchTypep>>> getSearchTypeInfo(@Body BaseReq<Integer> req);
}
