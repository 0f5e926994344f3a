/*
 * Loads and presents the recommendation list shown beside a video. initLikeData sends a first-page
 * request of 15 items through searchLikeService and filters out entries with id -1. It stores the
 * result in allData or avNumberData, depending on isOnly. Lists reach the view through
 * getPvideoPage, which converts pages with mVideoDataService and then inserts a recommendation ad
 * with convertToAdVideoData. After an isOnly == 1 request succeeds, every later initLikeData call
 * answers from the stored lists without a request. Following the uploader needs setUpInfo first,
 * and two event-bus tags trigger a reload and a failure display.
 */
package com.pelvitec.movie.home.mvp.presenter;

import com.common.use.util.ArrayUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.bean.UpInfop;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.commonservice.lvideo.service.FileCacheService;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.VideoDataService;
import com.pelvitec.movie.commonservice.svideo.bean.QVideoInfo;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.home.mvp.contract.VideoInfoContract;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class VideoInfoPresenter extends HLWBasePresenter<VideoInfoContract.Model, VideoInfoContract.View> {

    int currentPage = 0;
    /**
     * The video id from the last initLikeData call, which startLoad reuses.
     */
    int id = 0;
    /**
     * Filtered result of the last isOnly != 1 request, kept before ad conversion.
     */
    List  allData = new ArrayList<>();
    /**
     * Filtered result for isOnly == 1, written here and by AvNumberCallback.
     */
    List avNumberData = new ArrayList<>();
    /**
     * Set to true only on an isOnly == 1 success, and nothing shown resets it to false once it is
     * set.
     */
    private boolean isLoadAVNumData = false;
    private boolean thirdPartyVideoRecommendList;
    /**
     * Resolved by route when the field is initialised, which happens before the constructor body
     * runs.
     */
    VideoDataService mVideoDataService = (VideoDataService) ARouterUtils.convertServiceForUri("/lvideo/service/VideoDataServiceImpl");


    public VideoInfoPresenter(VideoInfoContract.Model model, VideoInfoContract.View rootView) {
        super(model, rootView);
        mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        mLVideoModelService.initModelService(mRepositoryManager);
        searchLikeService = (FileCacheService) ARouterUtils.convertServiceForUri("/search_like/service/SearchLikeService");
        mADService = (ADBizService) ARouterUtils.convertServiceForUri("/ad/service/ADService");
    }

    public List getAllData() {
        return getPvideoPage(allData);
    }

    public List getAvNumberData() {
        return getPvideoPage(avNumberData);
    }

    /**
     * Every element must be a VideoDataBean. Without a "RECOMMEND_AD" ad the input comes back
     * untouched, and an empty or null input yields a list holding only the ad. With show type 7
     * on, lists under 4 items get the ad inserted in place at index 1 ([a,b,c] to [a,ad,b,c]).
     * Longer lists get a new list with the ad after the second item ([a,b,c,d] to [a,b,ad,c,d]).
     * With it off, lists under 3 items get the ad appended ([a,b] to [a,b,ad]), and longer ones
     * get it after the third item.
     */
    public List convertToAdVideoData(List videos){
        boolean showAd = SessionManager.getDefault().getShowType(7);
        PBootADs orderADByKey = mADService.fetchOrderADByKey("RECOMMEND_AD");
        if (orderADByKey == null) {
            return videos;
        }
        VideoDataBean videoADBean = new VideoDataBean();
        videoADBean.setBootADs(orderADByKey);
        if (ArrayUtils.isEmpty(videos)) {
            List temp = new ArrayList();
            temp.add(videoADBean);
            return temp;
        }
        if (showAd) {
            if (videos.size() < 4) {
                videos.add(1, videoADBean);
                return videos;
            }
        } else if (videos.size() < 3) {
            videos.add(videoADBean);
            return videos;
        }
        List temp = new ArrayList();
        //封装广告对象
        for (int i = 0; i < videos.size(); i++) {
            VideoDataBean videoDataBean = (VideoDataBean) videos.get(i);
            temp.add(videoDataBean);
            if (showAd) {
                if (i == 1) {
                    temp.add(videoADBean);
                }
            } else {
                if (i == 2) {
                    temp.add(videoADBean);
                }
            }
        }
        return temp;
    }
    /**
     * Removes, in place, only the first element that carries ads and returns the same list; null
     * or empty input gives a new empty list.
     */
    public List removeAd(List videos) {
        if (videos == null || videos.size() == 0) {
            return new ArrayList();
        }
        for (int i = 0; i < videos.size(); i++) {
            VideoDataBean videoDataBean = (VideoDataBean) videos.get(i);
            if (videoDataBean.getBootADs() != null) {
                videos.remove(i);
                return videos;
            }
        }
        return videos;
    }

    private UpInfop upInfo;

    /**
     * Must be called before attentionUpUser, which reads upInfo without a null check.
     */
    public void setUpInfo(UpInfop upInfo){
        this.upInfo = upInfo;
    }

    /**
     * 初始化喜欢列表数据
     */
    public void initLikeData(int id, int isOnly){
        // Stored even when the cached path below returns, so startLoad reloads this id.
        this.id = id;
        QVideoInfo reqData = new QVideoInfo();
        reqData.setVodId(id);
        reqData.setIsOnly(isOnly);
        BasePageReq<QVideoInfo> datasReq = new BasePageReq<>();
        datasReq.setCurrentPage(0);
        datasReq.setPageSize(15);
        datasReq.setData(reqData);

        // The cached path sends the stored list matching isOnly straight to the view, with the ad
        // added again by getPvideoPage.
        if (isLoadAVNumData) {
            if (isOnly == 1) {
                mRootView.initLikeDataSuccess(getAvNumberData());
            } else {
                mRootView.initLikeDataSuccess(getAllData());
            }
            return;
        }

        if (isOnly != 1) {
            isLoadAVNumData = false;
        }
        searchLikeService.searchLike(datasReq, thirdPartyVideoRecommendList, composeHasLoading(mApplication, mRootView), new NetModelCallback<List<PVideoPage>>() {

            @Override
            public void onSuccess(List<PVideoPage> newVideoList) {
                // The same filter as AvNumberCallback: entries with id -1 are dropped.
                List<PVideoPage> noDataList = new ArrayList<>();


                if(!ArrayUtils.isEmpty(newVideoList)){
                    for(PVideoPage pVideoPage : newVideoList){
                        if(pVideoPage.getId() != -1){
                            noDataList.add(pVideoPage);
                        }
                    }
                }
                // An isOnly == 1 success only stores the list and raises the flag; the view
                // receives it on the next initLikeData call.
                if (isOnly == 1) {
                    avNumberData = noDataList;
                    isLoadAVNumData = true;
                } else {
                    // The stored list has no ad, while the view gets the converted list with the
                    // ad inserted.
                    allData = noDataList;
                    if (mRootView != null) {
                        mRootView.initLikeDataSuccess(getPvideoPage(noDataList));
                        mRootView.initLikeDataError("noData");
                    }
                    if (mRootView != null) {
                        mRootView.setAvNumberSelect(noDataList.size() > 0);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if(mRootView != null){
                    mRootView.initLikeDataError(errorMsg);
                }
            }
        });
    }

    public void attentionUpUser(){
        // Tourist users go through the login check, and no follow request is sent.
        if(SessionManager.getDefault().isTouristUser()){
            StartActivityUtils.isLogin();
            return;
        }
        // The request carries the uploader's avatar, uid, name and current relation, so the
        // service can act on that relation.
        ShortAuthorRep authorRep=new ShortAuthorRep(upInfo.getUpAvatar(),upInfo.getUpUid(),upInfo.getUpName());
        authorRep.setRelation(upInfo.getRelation());
        // Called before the request and again on failure; success leaves the view as it is and keeps
        // the new relation for the next tap.
        mRootView.showAttentionUp();
        mLVideoModelService.initModelService(mRepositoryManager);
        mLVideoModelService.subscribeUpUser(compose(mApplication,mRootView), authorRep, new NetModelCallback<ShortAuthorRep>() {
            @Override
            public void onFail(String errorMsg) {
                mRootView.showAttentionUp();
            }

            @Override
            public void onSuccess(ShortAuthorRep shortAuthorRep) {
                upInfo.setRelation(shortAuthorRep.getRelation());
            }

        });
    }

    @Subscriber(tag = "load_start")
    public void startLoad(String content){
        initLikeData(id, mRootView.getOnly());
    }
    @Subscriber(tag = "event_attention_actress_fail")
    public void attentionFail(CollectEvent collectEvent){
        mRootView.showAttentionFail(collectEvent.getPosition());
    }

    @Override
    public void onDestroy() {
        // searchLikeService is destroyed only after the base teardown.
        super.onDestroy();
        if (searchLikeService != null) {
            searchLikeService.destroy();
        }
    }

    /**
     * Used by both getters and by the success path, so every list the view receives has passed
     * through the ad insertion.
     */
    public List getPvideoPage(List videos){
        return convertToAdVideoData(mVideoDataService.getPvideoPage(videos));
    }



    /**
     * These three services are resolved by route in the constructor.
     */
    FileCacheService searchLikeService;
    private LVideoModelService mLVideoModelService;
    ADBizService mADService;

    /**
     * Read when initLikeData sends its request, so it must be set before that call to take effect.
     */
    public void setThirdPartyVideoRecommendList(boolean thirdPartyVideoRecommendList) {
        this.thirdPartyVideoRecommendList = thirdPartyVideoRecommendList;
    }
}
