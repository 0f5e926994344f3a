/*
 * Declares the module's server calls for Retrofit, which builds the implementation: every method
 * POSTs to a path under /api/app/video/vod/ and answers an RxJava Observable of BaseRep wrapping
 * the payload, so nothing is sent until a caller subscribes. Because each path begins with a
 * slash, Retrofit joins it to the base URL's host and drops any path the base URL has.
 * queryNextPage and queryWorksList take the last path segment from the caller's string, so one
 * declaration serves several endpoints sharing a response type.
 */
package com.pelvitec.movie.lvideo.mvp.model.api;

import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentBean;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentLikeResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentReportResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentSubmitResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean;
import com.pelvitec.movie.commonservice.lvideo.bean.LongVideoReview;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumBean;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.commonservice.lvideo.bean.UpLevelLimit;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadTokenConfigResponse;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.mvp.model.entity.FoundTagBean;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotRankBean;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotTopBean;
import com.pelvitec.movie.lvideo.mvp.model.entity.TagBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service of the short and long video module: lists, play and download addresses, likes,
 * follows, comments, purchases, uploads and reviews. Each call POSTs its request object as the
 * body; paged lists take BasePageReq.
 */
public interface Api {
    /** A list of videos whose endpoint is named by the caller (worksVideoList, likesVideoList, tagVideoList, ...). */
    @POST("/api/app/video/vod/{type}")
    Observable<BaseRep<List<LVideoPage>>> queryNextPage(@Path("type") String type, @Body BasePageReq req);

    /**
     * A fixed path with the same LVideoPage list answer that queryNextPage gives for a
     * caller-named path.
     */
    @POST("/api/app/video/vod/queryAttentionVideoList")
    Observable<BaseRep<List<LVideoPage>>> queryAttentionVideoList(@Body BasePageReq req);

    @POST("/api/app/video/vod/queryRecommendVideoList")
    Observable<BaseRep<List<LVideoPage>>> queryRecommendVideoList(@Body BasePageReq req);

    /**
     * Answers PosterInfo items rather than videos.
     */
    @POST("/api/app/video/vod/queryModuleMore")
    Observable<BaseRep<List<PosterInfo>>> queryModuleMore(@Body BasePageReq req);

    /**
     * Each FoundTagBean of the answer carries a tag name, a type and that tag's videos.
     */
    @POST("/api/app/video/vod/queryWonderfulFind")
    Observable<BaseRep<List<FoundTagBean>>> queryWonderfulFind(@Body BasePageReq req);

    /**
     * Paged HotRankBean items, while queryShortUserRankTopOne below answers HotTopBean items.
     */
    @POST("/api/app/video/vod/queryShortUserRank")
    Observable<BaseRep<List<HotRankBean>>> queryShortUserRank(@Body BasePageReq req);

    /**
     * Takes a plain BaseReq rather than a BasePageReq, so no page is asked for, yet it still
     * answers a list.
     */
    @POST("/api/app/video/vod/queryShortUserRankTopOne")
    Observable<BaseRep<List<HotTopBean>>> queryShortUserRankTopOne(@Body BaseReq req);

    @POST("/api/app/video/vod/queryShortRank")
    Observable<BaseRep<List<LVideoPage>>> queryShortRank(@Body BasePageReq req);

    /**
     * Unpaged like queryShortUserRankTopOne; TagDataManager passes TagBean items through
     * unchanged.
     */
    @POST("/api/app/video/vod/queryHotShortVideoTagList")
    Observable<BaseRep<List<TagBean>>> queryHotShortVideoTagList(@Body BaseReq req);

    /** The videos of the user's works lists (uploaded, snapshots, downloads); the endpoint is named by the caller. */
    @POST("/api/app/video/vod/{type}")
    Observable<BaseRep<List<PublicVideoPage>>> queryWorksList(@Path("type") String type, @Body BasePageReq req);

    /**
     * WorksListModel sends here a BaseReq made from a map of ids, videoType and free; the answer
     * carries only a String.
     */
    @POST("/api/app/video/vod/deleteVideo")
    Observable<BaseRep<String>> deleteVideo(@Body BaseReq req);

    @POST("/api/app/video/vod/deleteBuyVideo")
    Observable<BaseRep<String>> deleteBuyVideo(@Body BaseReq req);

    /** The purchased short videos. */
    @POST("/api/app/video/vod/shortVideoBuy")
    Observable<BaseRep<List<LVideoPage>>> shortVideoBuy(@Body BasePageReq req);

    /** The purchased long videos. */
    @POST("/api/app/video/vod/longVideoBuy")
    Observable<BaseRep<List<HistoryVideoPage>>> longVideoBuy(@Body BasePageReq req);

    @POST("/api/app/video/vod/submitShortVideoFeedback")
    Observable<BaseRep<String>> submitShortVideoFeedback(@Body BaseReq req);

    /**
     * queryFollowerList and queryFansList answer the same ShortAuthorRep list type, and
     * queryUpUserInfo a single ShortAuthorRep.
     */
    @POST("/api/app/video/vod/queryFollowerList")
    Observable<BaseRep<List<ShortAuthorRep>>> queryFollowerList(@Body BasePageReq req);

    @POST("/api/app/video/vod/queryFansList")
    Observable<BaseRep<List<ShortAuthorRep>>> queryFansList(@Body BasePageReq req);

    @POST("/api/app/video/vod/queryUpUserInfo")
    Observable<BaseRep<ShortAuthorRep>> queryUpUserInfo(@Body BaseReq req);

    @POST("/api/app/video/vod/upUserStat")
    Observable<BaseRep<UpUserStat>> upUserStat(@Body BaseReq req);

    /**
     * subscribeUpUser and unsubscribeUpUser each answer only a String.
     */
    @POST("/api/app/video/vod/subscribeUpUser")
    Observable<BaseRep<String>> subscribeUpUser(@Body BaseReq req);

    @POST("/api/app/video/vod/unsubscribeUpUser")
    Observable<BaseRep<String>> unsubscribeUpUser(@Body BaseReq req);

    /**
     * Comments are read page by page; submitting, reporting and liking one each answer their own
     * response type.
     */
    @POST("/api/app/video/vod/queryComment")
    Observable<BaseRep<List<CommentBean>>> queryComment(@Body BasePageReq req);

    @POST("/api/app/video/vod/submitComment")
    Observable<BaseRep<CommentSubmitResponse>> submitComment(@Body BaseReq req);

    @POST("/api/app/video/vod/reportComment")
    Observable<BaseRep<CommentReportResponse>> reportComment(@Body BaseReq req);

    @POST("/api/app/video/vod/likeComment")
    Observable<BaseRep<CommentLikeResponse>> likeComment(@Body BaseReq req);

    /**
     * getPlayAddr and downloadAddr answer the same LVideoAddr type, while getBootadsVideoAddr
     * answers a bare String.
     */
    @POST("/api/app/video/vod/getPlayAddr")
    Observable<BaseRep<LVideoAddr>> getPlayAddr(@Body BaseReq req);

    @POST("/api/app/video/vod/downloadAddr")
    Observable<BaseRep<LVideoAddr>> downloadAddr(@Body BaseReq req);

    @POST("/api/app/video/vod/getBootadsVideoAddr")
    Observable<BaseRep<String>> getBootadsVideoAddr(@Body BaseReq req);

    @POST("/api/app/video/vod/likeVideo")
    Observable<BaseRep<String>> likeVideo(@Body BaseReq req);

    /**
     * Its path differs from unlikeVideo's only by the capital L, which makes them two distinct
     * endpoints; swapping the methods sends the request to the other one.
     */
    @POST("/api/app/video/vod/unLikeVideo")
    Observable<BaseRep<String>> unLikeVideo(@Body BaseReq req);

    /** Removes several videos from the liked list at once. */
    @POST("/api/app/video/vod/unlikeVideo")
    Observable<BaseRep<String>> unlikeVideo(@Body BaseReq req);

    @POST("/api/app/video/vod/getUploadToken")
    Observable<BaseRep<UploadTokenConfigResponse>> getUploadToken(@Body BaseReq req);

    @POST("/api/app/video/vod/getUploadConfig")
    Observable<BaseRep<UploadInfoConfig>> getUploadConfig(@Body BaseReq req);

    /**
     * uploadVideo and videoTitleCheck declare Object as their payload, so the response data has no
     * fixed shape here and callers must handle it untyped.
     */
    @POST("/api/app/video/vod/uploadVideo")
    Observable<BaseRep<Object>> uploadVideo(@Body BaseReq req);

    @POST("/api/app/video/vod/videoTitleCheck")
    Observable<BaseRep<Object>> videoTitleCheck(@Body BaseReq req);

    /** Buys a short video; answers its address once paid. */
    @POST("/api/app/video/vod/buyShortVideo")
    Observable<BaseRep<Object>> buyShortVideo(@Body BaseReq req);

    /** Buys a long video; answers its address once paid. */
    @POST("/api/app/video/vod/buyVideo")
    Observable<BaseRep<PVideoAddr>> buyVideo(@Body BaseReq req);

    @POST("/api/app/video/vod/queryPhotoAlbum")
    Observable<BaseRep<PhotoAlbumBean>> queryPhotoAlbum(@Body BaseReq req);

    /**
     * upLevelCenter and creatorApplication answer the same LevelDataBean type.
     */
    @POST("/api/app/video/vod/upLevelCenter")
    Observable<BaseRep<LevelDataBean>> upLevelCenter(@Body BaseReq req);

    @POST("/api/app/video/vod/creatorApplication")
    Observable<BaseRep<LevelDataBean>> creatorApplication(@Body BaseReq req);

    /**
     * TagDataManager.getTagData copies each SearchTypep's id, name and select flag into a TagBean.
     */
    @POST("/api/app/video/vod/getSearchTypeInfo")
    Observable<BaseRep<List<SearchTypep>>> getSearchTypeInfo(@Body BaseReq req);

    /**
     * Answers PUpVideoPage items, while the userReleaseWorksNew path reached through
     * queryWorksList answers PublicVideoPage.
     */
    @POST("/api/app/video/vod/userReleaseWorks")
    Observable<BaseRep<List<PUpVideoPage>>> userReleaseWorks(@Body BasePageReq req);

    @POST("/api/app/video/vod/queryWorksVideoInfo")
    Observable<BaseRep<LVideoPage>> queryWorksVideoInfo(@Body BaseReq req);

    /**
     * Both searches are paged and answer LVideoPage lists.
     */
    @POST("/api/app/video/vod/searchShortVodOptScoll")
    Observable<BaseRep<List<LVideoPage>>> searchShortVodOptScoll(@Body BasePageReq req);

    @POST("/api/app/video/vod/searchLikesVideoList")
    Observable<BaseRep<List<LVideoPage>>> searchLikesVideoList(@Body BasePageReq req);

    @POST("/api/app/video/vod/validateUpLevelUpload")
    Observable<BaseRep<Integer>> validateUpLevelUpload(@Body BaseReq req);

    /**
     * setShortTop and setLongTop answer a Boolean each, as do reviewVideo and reviewLongVideo.
     */
    @POST("/api/app/video/vod/setShortTop")
    Observable<BaseRep<Boolean>> setShortTop(@Body BaseReq req);

    @POST("/api/app/video/vod/setLongTop")
    Observable<BaseRep<Boolean>> setLongTop(@Body BaseReq req);

    @POST("/api/app/video/vod/queryUpLevelLimit")
    Observable<BaseRep<UpLevelLimit>> queryUpLevelLimit(@Body BaseReq req);

    /**
     * One short video comes back as an LVideoPage, whereas getReviewLongVideo answers its own
     * LongVideoReview type.
     */
    @POST("/api/app/video/vod/getReviewVideo")
    Observable<BaseRep<LVideoPage>> getReviewVideo(@Body BaseReq req);

    @POST("/api/app/video/vod/reviewVideo")
    Observable<BaseRep<Boolean>> reviewVideo(@Body BaseReq req);

    @POST("/api/app/video/vod/getReviewLongVideo")
    Observable<BaseRep<LongVideoReview>> getReviewLongVideo(@Body BaseReq req);

    @POST("/api/app/video/vod/reviewLongVideo")
    Observable<BaseRep<Boolean>> reviewLongVideo(@Body BaseReq req);
}
