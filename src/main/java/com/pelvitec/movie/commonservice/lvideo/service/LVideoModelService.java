/*
 * Declares the video features a caller reaches through an ARouter provider: user stats, comments,
 * play, download and share addresses, likes and follows, uploads with their token and config,
 * purchases, level data, works lists, pinning and search. Most methods return void, take the
 * caller's ObservableTransformer and report through a NetModelCallback. Three return an Observable
 * of BaseRep for the caller to subscribe to instead. As an IProvider, an implementation is found
 * by its path, and ARouter calls init on it before handing it out.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentRequestBean;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentSubmitResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumBean;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumq;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.commonservice.lvideo.bean.TitleCheckBean;
import com.pelvitec.movie.commonservice.lvideo.bean.TopVideoBean;
import com.pelvitec.movie.commonservice.lvideo.bean.UpLevelLimit;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadAppServiceRequest;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadTokenConfigResponse;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import java.util.List;

/**
 * Service looked up by its ARouter path; see LVideoModelServiceImpl.
 */
public interface LVideoModelService extends IProvider {

    /**
     * Hands the caller's repository manager over; a service that reaches the server through its
     * own (as the model services do, from init) keeps that one.
     */
    default void initModelService(IRepositoryManager repositoryManager) {
    }

    void upUserStat(ObservableTransformer transformer, NetModelCallback<UpUserStat> netModelCallback);

    void submitComment(CommentRequestBean commentRequestBean,ObservableTransformer transformer, NetModelCallback<CommentSubmitResponse> netModelCallback);

    void getPlayAddr(ObservableTransformer transformer, AddressInfoq pqr, NetModelCallback<LVideoAddr> netModelCallback);

    void getBootadsVideoAddr(ObservableTransformer transformer, int idAd, NetModelCallback<String> callback);

    /**
     * One call covers both liking and unliking through the like flag, while unlikeVideo takes a
     * list of ids instead.
     */
    void likeVideo(ObservableTransformer transformer, int id, boolean like, NetModelCallback<String> callback);

    /**
     * Overloaded: this form sends and returns a ShortAuthorRep, and the form below takes only an
     * int upUid and answers with a String.
     */
    void subscribeUpUser(ObservableTransformer transformer, ShortAuthorRep bean, NetModelCallback<ShortAuthorRep> netModelCallback);

    void queryShareUrl(ObservableTransformer transformer, String pqr, NetModelCallback<Sharep> netModelCallback);

    /**
     * Answers with the storage keys, endpoint, token, bucket and vodQualityConfig rule in one
     * UploadTokenConfigResponse.
     */
    void getUploadToken(ObservableTransformer transformer, NetModelCallback<UploadTokenConfigResponse> netModelCallback);

    void getUploadConfig(ObservableTransformer transformer, NetModelCallback<UploadInfoConfig> netModelCallback);

    /**
     * Argument order differs between methods. Here and in several methods below, the callback
     * comes second and the data last, while getPlayAddr and others put the data before the
     * callback. The callback is raw, so its result type goes unchecked at compile time, as it does
     * in videoTitleCheck, buyVideo and buyLongVideo.
     */
    void uploadVideo(ObservableTransformer transformer, NetModelCallback netModelCallback, UploadAppServiceRequest uploadRequest);

    void queryDownAddr(ObservableTransformer transformer, int id, NetModelCallback<LVideoAddr> netModelCallback);

    void videoTitleCheck(ObservableTransformer transformer, TitleCheckBean titleCheckBean, NetModelCallback netModelCallback);

    /**
     * buyVideo and buyLongVideo share one signature, so the compiler cannot catch a call to the
     * wrong one.
     */
    void buyVideo(ObservableTransformer transformer, AddressInfoq pqr, NetModelCallback netModelCallback);

    void buyLongVideo(ObservableTransformer transformer, AddressInfoq pqr, NetModelCallback netModelCallback);

    void queryPhotoAlbum(ObservableTransformer transformer, PhotoAlbumq pqr, NetModelCallback<PhotoAlbumBean> netModelCallback);

    void upLevelCenter(ObservableTransformer transformer, NetModelCallback<LevelDataBean> netModelCallback);

    void creatorApplication(ObservableTransformer transformer, NetModelCallback<LevelDataBean> netModelCallback);

    /**
     * searchParamType is a plain int, and no range is fixed here.
     */
    void getSearchTypeInfo(ObservableTransformer transformer, NetModelCallback<List<SearchTypep>> netModelCallback,int searchParamType);

    void userReleaseWorks(ObservableTransformer transformer, NetModelCallback<List<PVideoPage>> netModelCallback,BasePageReq basePageReq);

    /**
     * An overload of the callback form above that returns the Observable instead, with BaseRep
     * wrapping a list of PUpVideoPage rather than PVideoPage.
     */
    Observable<BaseRep<List<PUpVideoPage>>> userReleaseWorks(BasePageReq basePageReq);

    void subscribeUpUser(ObservableTransformer transformer, NetModelCallback<String> netModelCallback, int upUid);

    void queryWorksVideoInfo(ObservableTransformer transformer, NetModelCallback<LVideoPage> netModelCallback, int newId);

    /**
     * Has the same signature as queryWorksVideoInfo, so only the method name decides which one
     * runs.
     */
    void queryNewWorksVideoInfo(ObservableTransformer transformer, NetModelCallback<LVideoPage> netModelCallback, int newId);

    Observable<BaseRep<List<LVideoPage>>> searchShortVodOptScoll(BasePageReq basePageReq);

    /**
     * Takes no arguments and returns nothing, so it gives no signal when it finishes.
     */
    void clearSVideoData();

    /**
     * Answers through an Integer callback. Neither the meaning of pageId nor that of the result is
     * fixed here.
     */
    void validateUpLevelUpload(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback, int pageId);

    /**
     * setShortTop and setLongTop take the same TopVideoBean, holding an id and a top int, and both
     * answer with a Boolean.
     */
    void setShortTop(ObservableTransformer transformer, NetModelCallback<Boolean> netModelCallback, TopVideoBean topVideoBean);

    void setLongTop(ObservableTransformer transformer, NetModelCallback<Boolean> netModelCallback, TopVideoBean topVideoBean);

    Observable<BaseRep<List<LVideoPage>>> searchLikesVideoList(BasePageReq basePageReq);

    void unlikeVideo(ObservableTransformer transformer, NetModelCallback<String> netModelCallback, List<Integer> listSelectId);

    /**
     * Answers with an UpLevelLimit, whose videoTrialDuration is an int, while the UploadInfoConfig
     * from getUploadConfig holds that value as a String.
     */
    void queryUpLevelLimit(ObservableTransformer transformer, NetModelCallback<UpLevelLimit> netModelCallback);
}
