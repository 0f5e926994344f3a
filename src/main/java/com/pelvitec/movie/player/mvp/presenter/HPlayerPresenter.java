/*
 * Drives the player screen. getVideoDetail loads the video detail. videoDetailCheck then picks the
 * highlighted episode, caches the shown episode tab page, and either fetches a play address or
 * uses one it was given. checkPlayAddress hands that address and a start position to the view.
 * Shared fields such as videoDetail, playBean, pVideoAddr, mPageData and isCanPlay carry state
 * between these steps, so later calls like getPlayAddress, addHistory, provideUrl and doDownload
 * expect the detail to have arrived already. Resume points come from a local cache keyed by video
 * and episode, with the server position as fallback. Late results are dropped once
 * isVideoRequestCancel is set or the host activity is finishing or destroyed.
 */
package com.pelvitec.movie.player.mvp.presenter;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commondata.entity.model.VideoExtraInfo;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.utils.ShareUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.cache.service.DownloadTaskListener;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.VideoListBean;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.user.bean.Feedbackq;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.app.service.PlayerModelServiceImpl;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;
import com.pelvitec.movie.player.mvp.model.entity.req.AddrParamReq;
import com.pelvitec.movie.player.mvp.model.entity.req.DownAdressReq;
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq;
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerBottomView;
import com.pelvitec.movie.player.mvp.uitls.ResolutionUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@FragmentScope
public class HPlayerPresenter extends HLWBasePresenter<HPlayerContract.Model, HPlayerContract.View> {

    /**
     * Set by checkPlayAddress or by the short_video branch of getVideoDetail. provideUrl reads its
     * m3u8 map, so it must be set before provideUrl runs.
     */
    PVideoAddr pVideoAddr;//播放地址

    //核心详情视频数据
    PVideoDetail videoDetail;

    //开机广告
    PBootADs pBootADs;
    PBootADs otherBootADs;
    /**
     * Starts true and is cleared only when the play address request fails with a message.
     */
    boolean isVip = true;
    /**
     * getVideoDetail clears it at the start. videoDetailCheck takes the detail's own flag,
     * checkPlayAddress and the short_video branch set it true, and a failed address message clears
     * it again.
     */
    boolean isCanPlay = false;
    /**
     * Copied from the detail request and sent with every play address request by getPvideoAddr.
     */
    public int playType;
    /**
     * The episode now playing. When it is null, address requests carry no episode id and history
     * uses episode id 0.
     */
    public VideoListBean playBean;
    /**
     * Set to false at the start of each getVideoDetail and read through isReloadLogin.
     */
    boolean reloadLogin = false;
    /**
     * Lets only one download address request run at a time. It is reset on success, on a null
     * result and on every error path.
     */
    public boolean isQueryDownAddress = false;
    /**
     * Copied from the detail request in getVideoDetail.
     */
    public String searchKey = "";
    /**
     * Held so cancelVideoRequest and onDestroy can dispose the detail request while it is still
     * running.
     */
    private Disposable mVideoDetailDisposable;
    public CacheService mCacheService;
    private ContentModelService mContentModelService;
    protected UserModelService userModelService;
    private PlayerModelServiceImpl mPlayerModelService;

    //播放详情剧集数据
    HashMap mPageData = new HashMap();

    /**
     * Lets addHistory upload to the server once per play address request; getPlayAddress resets it
     * to false.
     */
    private boolean isRecordHistory= false;
    //视频附加信息,short_video类型信息
    public VideoExtraInfo videoExtraInfo;

    /**
     * Once true, the detail and play address callbacks return at once. It is set by
     * cancelVideoRequest and onDestroy, or by a callback that finds the activity finishing or
     * destroyed.
     */
    public boolean isVideoRequestCancel = false;

    public PVideoAddr getpVideoAddr() {
        return pVideoAddr;
    }

    public void setpVideoAddr(PVideoAddr pVideoAddr) {
        this.pVideoAddr = pVideoAddr;
    }

    public PVideoDetail getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(PVideoDetail videoDetail) {
        this.videoDetail = videoDetail;
    }

    public PBootADs getBootADs() {
        return pBootADs;
    }

    public void setBootADs(PBootADs pBootADs) {
        this.pBootADs = pBootADs;
    }

    public PBootADs getOtherBootADs() {
        return otherBootADs;
    }

    public void setOtherBootADs(PBootADs pBootADs) {
        this.otherBootADs = pBootADs;
    }

    /**
     * Services are looked up by ARouter path, and each cast assumes that path resolves to the
     * named type.
     */
    public HPlayerPresenter(HPlayerContract.Model model, HPlayerContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
        mCacheService = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");//下载服务
        mContentModelService = (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");//内容接口
        userModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
        mPlayerModelService = (PlayerModelServiceImpl) ARouterUtils.convertServiceForUri("/player/service/PlayerService");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Gives the content service the repository manager from the base presenter.
        mContentModelService.initModelService(mRepositoryManager);
    }

    /**
     * 预览判断
     */
    public void readyGetVideoDetail(PVideoDetail videoDetail, PVideoAddr pVideoAddr) {
        // Used when the detail and the address are both known. It skips the detail request, and
        // because the address is non-null, videoDetailCheck plays it without fetching a new one.
        setVideoDetail(videoDetail);
        videoDetailCheck(pVideoAddr);
    }

    /**
     * The flag is needed as well as dispose, because play address requests keep no disposable and
     * are stopped only by this flag.
     */
    public void cancelVideoRequest(){
        isVideoRequestCancel=true;
        if(mVideoDetailDisposable!=null&&!mVideoDetailDisposable.isDisposed()){
            mVideoDetailDisposable.dispose();
        }
        mVideoDetailDisposable =null;
    }
    /**
     * 1、获取详情
     */
    public void getVideoDetail(AddressInfoq addressInfoq) {
        // Clears state from the previous video: playability, the current episode and the cached
        // tab pages. This has to happen first, because getPosition and mPageData lookups depend on
        // these values.
        isCanPlay = false;
        reloadLogin = false;
        playBean = null;
        mPageData.clear();
        CacheManager.INSTANCE.cleanPlayUserLine();
        playType = addressInfoq.getPlayType();
        searchKey = addressInfoq.getSearchKey();
        //short_video类型有videoAddr地址
        if (videoExtraInfo != null && videoExtraInfo.getType().equals("short_video")) {
            // A short_video already carries its address, so playback starts at its stored position
            // before the detail arrives.
            setpVideoAddr(videoExtraInfo.getVideoAddr());
            mRootView.getPlayAddressSuccess(videoExtraInfo.getVideoAddr(),videoExtraInfo.getPosition());
            mRootView.setVideoTitle(videoExtraInfo.getVideoTitle());
            isCanPlay=true;
        }
        // The detail request runs in the short_video case too. There, videoDetailCheck stops after
        // calling setPreviewData.
        mModel.getVideoDetail(addressInfoq.getVodId())
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<PVideoDetail>(mApplication) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so cancelVideoRequest and onDestroy can dispose it.
                        mVideoDetailDisposable = d;
                    }

                    @Override
                    public void onSuccessHandler(PVideoDetail pVideoDetail) {
                        // Drops the result after a cancel or once the view or activity is gone. A
                        // finishing or destroyed activity also sets the cancel flag, so later
                        // callbacks stop as well.
                        if(isVideoRequestCancel)return;
                        if(mRootView==null||mRootView.getHActivity()==null)return;
                        if(mRootView.getHActivity().isFinishing()||mRootView.getHActivity().isDestroyed()){
                            isVideoRequestCancel=true;
                            return;
                        }

                        setVideoDetail(pVideoDetail);
                        videoDetailCheck();
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        if(isVideoRequestCancel)return;
                        if(mRootView==null||mRootView.getHActivity()==null)return;
                        if(mRootView.getHActivity().isFinishing()||mRootView.getHActivity().isDestroyed()){
                            isVideoRequestCancel=true;
                            return;
                        }
                        mRootView.showErrorView();
                        // Codes 3013 and 3143 both close the page and show the off-shelf message,
                        // after the error view has been shown.
                        if (StringUtils.equalsIgnoreCase(code, "3013")) {
                            mRootView.onFinishPage();
                            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_video_off_shelf));
                        } else if (StringUtils.equalsIgnoreCase(code, "3143")){
                            mRootView.onFinishPage();
                            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_video_off_shelf));
                        }
                    }
                });
    }

    /**
     * 2、处理详情数据，无播放地址时重新获取
     */
    private void videoDetailCheck() {
        // A null address makes videoDetailCheck request one through toPlayCheck.
        videoDetailCheck(null);
    }

    /**
     * 2、处理详情数据，有播放地址时直接播放
     */
    private void videoDetailCheck(PVideoAddr pVideoAddr) {

        // The first episode flagged as highlighted becomes playBean. If none is flagged, playBean
        // keeps its previous value, which is null after getVideoDetail.
        List<VideoListBean> playList = videoDetail.getEpisodeList();
        if (playList != null) {
            for (int i = 0; i < videoDetail.getEpisodeList().size(); i++) {
                if (videoDetail.getEpisodeList().get(i).isIsHighlight()) {
                    playBean = videoDetail.getEpisodeList().get(i);
                    break;
                }
            }
        }

        // Only the first tab with isShow == 1 is cached, with its page number mapped to the
        // current episode list. Example: tabs for pages 1 and 2 where page 2 is shown give
        // mPageData {2: episodeList}, which changeVideoId and updatePageData read later.
        if (videoDetail.getEpisodeTabList() != null) {
            for (int i = 0; i < videoDetail.getEpisodeTabList().size(); i++) {
                if (videoDetail.getEpisodeTabList().get(i).getIsShow() == 1) {
                    mPageData.put(videoDetail.getEpisodeTabList().get(i).getCurrentPage(), videoDetail.getEpisodeList());
                    break;
                }
            }
        }

        mRootView.getDetailSuccess(videoDetail);
        //short_video特殊处理
        if (videoExtraInfo != null && videoExtraInfo.getType().equals("short_video")) {
            // For short_video, playback already began in getVideoDetail, so there is no address
            // request or resume lookup here.
            mRootView.setPreviewData();
            return;
        }
        // The server's flag applies until checkPlayAddress sets it true on a received address.
        isCanPlay = videoDetail.isCanPlay();
        //根据回传数据更新下载状态
        mRootView.refreshDownloadStatus(mCacheService.getDownStateByVideoId(videoDetail.getId()));
        // Resume position in milliseconds. It depends on the playBean chosen above, because the
        // cache key includes the episode id.
        int position = getPosition();
        if (pVideoAddr == null) {
            toPlayCheck(videoDetail.getId(), position);
        } else {
            checkPlayAddress(pVideoAddr, position);
        }
    }

    public void toPlayCheck(int id, int position) {
                // Forwards the id and position unchanged.
                getPlayAddress(id, position);
    }

    /**
     * 获取播放地址
     */
    public void getPlayAddress(int vodInfoId, int position) {
        // Expects videoDetail to be set, since its type goes into the request.
        AddrParamReq addrParamReq = new AddrParamReq();
        addrParamReq.setVodInfoId(vodInfoId);
        addrParamReq.setType(videoDetail.getType());
        if (playBean != null) {
            addrParamReq.setVodId(playBean.getId());
        }
        //跳过片头设置
        if (playBean != null && "1".equals(SessionManager.getDefault().getCommonCache("settingSkip"))) {
            // With skip-intro on (setting "1"), playback starts no earlier than the intro's end.
            // Example: position 5000 ms and an intro end of 90 s gives max(5000, 90000) = 90000
            // ms, while a saved position of 120000 stays 120000.
            if (playBean.getStartEndTime().getS() > 0) {
                position = Math.max(position, playBean.getStartEndTime().getS() * 1000);
            }
        }
        // Copied into a final local because the anonymous subscriber captures it.
        final int pos = position;
        // Lets the next addHistory call upload once for this new address.
        isRecordHistory=false;
        getPvideoAddr(addrParamReq).compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<PVideoAddr>(mApplication) {
            @Override
            public void onSuccessHandler(PVideoAddr pVideoAddrp) {
                if(isVideoRequestCancel)return;
                if(mRootView==null||mRootView.getHActivity()==null)return;
                if(mRootView.getHActivity().isFinishing()||mRootView.getHActivity().isDestroyed()){
                    isVideoRequestCancel=true;
                    return;
                }
                checkPlayAddress(pVideoAddrp, pos);
            }

            @Override
            public void onErrorHandlerMsg(String msg) {
                if(isVideoRequestCancel)return;
                if(mRootView==null||mRootView.getHActivity()==null)return;
                if(mRootView.getHActivity().isFinishing()||mRootView.getHActivity().isDestroyed()){
                    isVideoRequestCancel=true;
                    return;
                }
                if (mRootView != null) {
                    // A message containing 3011 goes to getPlayAddressFail as the VIP hint; any
                    // other message goes to onPlayerError.
                    if (msg.contains("3011")) {//vip会员提示
                        mRootView.getPlayAddressFail(msg);
                    } else {
                        mRootView.onPlayerError(msg);
                    }
                }
                // A failure message marks the video as neither VIP-playable nor playable.
                isVip = false;
                isCanPlay = false;
            }

            @Override
            public void onError(Throwable t) {
                // A raw error reports a player error with no message.
                mRootView.onPlayerError(null);
            }
        });
    }

    /**
     * 2、播放资源
     */
    private void checkPlayAddress(PVideoAddr pVideoAddr, int position) {
        // Stores the address, starts playback at the given position and refreshes the download
        // icon.
        setpVideoAddr(pVideoAddr);
        mRootView.getPlayAddressSuccess(pVideoAddr, position);
        mRootView.refreshDownloadStatus(mCacheService.getDownStateByVideoId(videoDetail.getId()));
        isCanPlay = true;
        //需要扣除观看次数时，本地次数减一并通知刷新用户信息
        if(getVideoDetail().isNeedDeductTimes()){
            int videoCount = SessionManager.getDefault().getSessionUser().getViewElse();
            videoCount = videoCount - 1;
            SessionManager.getDefault().setLongVideoCount(videoCount);
            EventBus.getDefault().post(8, "refresh_userInfo");
        }
    }

    /**
     * The episode's id (vodId) when one is playing, else vodInfoId, and the presenter's playType
     * are copied into the request.
     */
    public Observable getPvideoAddr(AddrParamReq addrParamReq) {
        AddressInfoq req = new AddressInfoq();
        // Example: vodId 0 and vodInfoId 42 sends id 42, while vodId 9 sends 9.
        req.setVodId(addrParamReq.getVodId() > 0 ? addrParamReq.getVodId() : addrParamReq.getVodInfoId());
        req.setPlayType(playType);
        return mPlayerModelService.getPlayAddress(req);
    }

    /**
     * 获取下载地址
     */
    public void getDownloadAddress(int clarity, int vodInfoId) {
        // Returns without doing anything while a request is pending, so repeated taps start only
        // one request.
        if (isQueryDownAddress) return;
        isQueryDownAddress = true;
        mModel.getDownloadAddress(vodInfoId).compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<PVideoAddr>(mApplication) {
                    @Override
                    public void onSuccessHandler(PVideoAddr pVideoAddr) {
                        // A null result shows the address error toast and adds no download.
                        if (pVideoAddr == null) {
                            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_player_address));
                            isQueryDownAddress = false;
                            return;
                        }
                        // The flag is cleared after doDownload returns. getUserInfo then posts
                        // refresh_userInfo on success.
                        doDownload(clarity, pVideoAddr);
                        isQueryDownAddress = false;
                        getUserInfo();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // Codes containing 3011 go to getDownloadFail; other codes use the base
                        // handling.
                        if (code.contains("3011")) {//vip会员提示
                            mRootView.getDownloadFail();
                        } else {
                            super.onErrorHandlerCode(code);
                        }
                        isQueryDownAddress = false;
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        isQueryDownAddress = false;
                        super.onErrorHandlerMsg(msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        isQueryDownAddress = false;
                        super.onError(t);
                    }
                });
    }

    /**
     * 4、提交反馈意见
     */
    public void doFeedBack(Feedbackq feedbackq) {
        // Feedback always carries the current detail's id, so videoDetail must be loaded first.
        feedbackq.setVideoId(getVideoDetail().getId());
        mModel.submitFeedBack(feedbackq).compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber(mApplication) {
            @Override
            public void onSuccessHandler(Object object) {
                mRootView.doFeedBackSuccess(object);
            }

            @Override
            public void onErrorHandlerMsg(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 5、记录历史观看
     */
    public void addHistory(int second) {
        // Nothing is recorded for paid videos or before the detail arrives.
        if(getVideoDetail()==null)return;
        if(getVideoDetail().isPaidVideo())return;
        HistoryInfoq historyInfoq = new HistoryInfoq();
        historyInfoq.setId(getVideoDetail().getId());
        // second holds milliseconds here, and the server gets whole seconds. Example: 125400
        // becomes position 125.
        historyInfoq.setPosition(second / 1000);
        historyInfoq.setType(getVideoDetail().getType());
        historyInfoq.setEpisodeId(playBean != null ? playBean.getId() : 0);
        // The local resume point is saved on every call, before the upload check.
        addLocalHistory(second);
        // Only the first call after a new play address uploads to the server; later calls only
        // update the local cache.
        if(isRecordHistory)return;
        isRecordHistory=true;
        mModel.addHistory(historyInfoq)
                .compose(composeNoLoading())
                .subscribe(new ResultHandleSubscriber(mApplication) {
                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccessHandler(Object object) {
                        //保存成功
                    }
                });
    }

    public void addLocalHistory(int second) {
        if(getVideoDetail()==null)return;
        if(getVideoDetail().isPaidVideo())return;
        // Positions of one second or less are not saved, so getPosition falls back to the server
        // position.
        if(second<=1000)return;
        HistoryInfoq historyInfoq = new HistoryInfoq();
        historyInfoq.setId(getVideoDetail().getId());
        historyInfoq.setPosition(second / 1000);
        historyInfoq.setType(getVideoDetail().getType());
        historyInfoq.setEpisodeId(playBean != null ? playBean.getId() : 0);
        // The key joins the video id and the episode id, using 0 when there is no episode, and
        // getPosition builds the same key. Example: video 7, episode 31 gives vrecord_7_31. The
        // value is stored in milliseconds.
        String key = "vrecord_" + videoDetail.getId() + "_" + (playBean != null ? playBean.getId() : 0);
        SessionManager.getDefault().putCommonCache(key, String.valueOf(second));
    }

    /**
     * Returns milliseconds: the cached value when it is present and non-zero, otherwise the server
     * position in seconds times 1000. Example: server position 60 with no cache entry gives 60000,
     * while a cache value of 95000 gives 95000.
     */
    public int getPosition() {
        String key = "vrecord_" + videoDetail.getId() + "_" + (playBean != null ? playBean.getId() : 0);
        String position = SessionManager.getDefault().getCommonCache(key);
        int videoPosition;
        int localPosition;
        try {
            videoPosition = videoDetail.getPosition();
            if (StringUtils.isEmpty(position)) {
                return videoPosition * 1000;//第一次进
            }
            localPosition = Integer.parseInt(position);
            if (localPosition == 0) {//播放完重新第一次看，这时position=0，需要拿服务器position
                return videoPosition * 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return videoDetail.getPosition() * 1000;
        }
        return localPosition;
    }

    /**
     * 查询关联地址并分享
     */
    public void queryShareAddr(String channel, String videoName) {
        mModel.queryShareAddr(channel)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<Sharep>(mApplication) {
                    @Override
                    public void onSuccessHandler(Sharep sharep) {
                        // A null response shows the share error message instead of sharing.
                        if (sharep != null) {
                            mRootView.shareUrl(ShareUtils.getResultShareContent(StringUtils.emptyString(videoName), StringUtils.emptyString(sharep.getShortAddr())));
                        } else {
                            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_share));
                        }
                    }
                });
    }

    /**
     * EventBus 接收详情反馈界面提交反馈
     */
    @Subscriber(tag = "submit_feedback")//接收信息
    public void requestFeedBack(Feedbackq feedbackq) {
        doFeedBack(feedbackq);
    }

    @Subscriber(tag = "refresh_userInfo")//接收信息
    public void refreshDownloadData(int pos) {
        // Playback restarts only for codes 2 and 3, only when the player status is non-zero and
        // only if a detail is loaded. Code 8, posted by checkPlayAddress and getUserInfo, does
        // nothing here.
        if ((pos == 2 || pos == 3)) {
            if (PlayerPageManager.getInstance().getPlayerStatus() != 0) {
                if (videoDetail != null) {
                    mRootView.restartPlay(videoDetail.getId());
                }
            }
        }
    }

    public String provideUrl(int detailPosition) {
        // Maps a clarity index to a host-resolved m3u8 URL: 1 is 360P, 2 is 480P, 3 is 720P, 4 is
        // 1080P, 5 is the free stream, and any other value (auto) is 360P.
        switch (detailPosition) {
            case 1:
                return SessionManager.getDefault().getVideoHost(getpVideoAddr().getM3u8FormatMap().getV360P());
            case 2:
                return SessionManager.getDefault().getVideoHost(getpVideoAddr().getM3u8FormatMap().getV480P());
            case 3:
                return SessionManager.getDefault().getVideoHost(getpVideoAddr().getM3u8FormatMap().getV720P());
            case 4:
                return SessionManager.getDefault().getVideoHost(getpVideoAddr().getM3u8FormatMap().getV1080P());
            case 5:
                return SessionManager.getDefault().getVideoHost(getpVideoAddr().getM3u8FormatMap().getFree());
            default://自动
                return SessionManager.getDefault().getVideoHost(getpVideoAddr().getM3u8FormatMap().getV360P());
        }
    }

    public boolean isCanPlay() {
        return isCanPlay;
    }

    public boolean isReloadLogin() {
        return reloadLogin;
    }

    public void getUserInfo() {
        // Only success posts refresh_userInfo with 8; a failure is ignored.
        userModelService.getUserInfo(composeNoLoading(), new NetModelCallback<UserInfop>() {
            @Override
            public void onSuccess(UserInfop data) {
                //发布通知
                EventBus.getDefault().post(8, "refresh_userInfo");
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Subscriber(tag = "download_video")//接收信息
    private void getDownloadAdress(ResourceEntity resourceEntity) {
        // Ignored once the player has been closed.
        if (mRootView.isClosePlyaer()) return;
        DownAdressReq downAdressReq = new DownAdressReq();
        downAdressReq.setType(videoDetail.getType());
        downAdressReq.setVodInfoId(videoDetail.getId());
        downAdressReq.setVodId(new ArrayList<>());
        // The event's resolution becomes the clarity that doDownload later uses.
        getDownloadAddress(resourceEntity.getResolution(), downAdressReq.getVodInfoId());
    }

    /**
     * 下载
     */

    public void doDownload(int clarity, PVideoAddr p) {
        // Both the m3u8 path and the size for the chosen clarity are needed. A missing path or a
        // non-positive size shows a toast and adds no task.
        String m3u8Url = ResolutionUtils.getM3u8FormatByClarity(p.getM3u8FormatMap(), clarity);
        int videoSize = ResolutionUtils.getVideoSizeByClarity(p.getSizeMap(), clarity);
        if (StringUtils.isEmpty(m3u8Url) || videoSize <= 0) {
            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_clarity_address));
            return;
        }
        String actors = "";
        if (videoDetail.getFemaleList() != null && videoDetail.getFemaleList().size() > 0) {
            actors = videoDetail.getFemaleList().toString();
            actors = actors.replace("[", "").replace("]", "");
            actors = actors.substring(0, actors.length() - 1);
        }
        // The download record stores the host-resolved URL, while addDownTask is also given the
        // raw m3u8 path.
        String realM3u8Url = SessionManager.getDefault().getVideoHost(m3u8Url);
        DownloadData downloadData = DownloadData.createData(
                videoDetail.getName(),
                videoDetail.getId(),
                videoDetail.getType(),
                videoDetail.getVodImgRs().getHorizontalLarge(),
                videoDetail.getDuration(),
                videoDetail.getVodNumber(),
                actors,
                realM3u8Url,
                videoSize,
                clarity, p.getRotate(), videoDetail.getVodImgRs().getVerticallyPath());
        // The listener refreshes the download icon on each task state change. The null checks skip
        // the refresh once the view, the service or the detail is gone.
        boolean addSuccess = mCacheService.addDownTask(downloadData, m3u8Url, new DownloadTaskListener() {
            @Override
            public void taskStateChange(DloadTaskInfo dloadTaskInfo, int state) {
                if (mRootView == null) return;
                if (mCacheService == null) return;
                if (videoDetail == null) return;
                mRootView.refreshDownloadStatus(mCacheService.getDownStateByVideoId(videoDetail.getId()));
            }
        });
        // When the add fails, nothing is shown. On success it shows a toast, marks the icon as
        // downloading and posts refresh_down_data.
        if (addSuccess) {
            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.success_cache_create));
            mRootView.setIvDownloadState(PlayerBottomView.DownloadStatus.DOWNLOADING);
            EventBus.getDefault().post("", "refresh_down_data");
        }
    }

    /**
     * 点击详情tab,解析播放视频逻辑
     */
    public void updatePageData(int pageIndex, int videoId) {
        // When pageIndex > 0, only the tab whose page equals pageIndex is marked as shown.
        // Example: pageIndex 2 over pages 1, 2, 3 sets isShow to 0, 1, 0.
        if (pageIndex > 0) {
            for (int i = 0; i < videoDetail.getEpisodeTabList().size(); i++) {
                int checked = 0;
                if (pageIndex == videoDetail.getEpisodeTabList().get(i).getCurrentPage())
                    checked = 1;
                videoDetail.getEpisodeTabList().get(i).setIsShow(checked);
            }
        }
        // Swaps in the cached page's episodes. The page must already be in mPageData, because the
        // loop below reads the list's size.
        videoDetail.setEpisodeList((List<VideoListBean>) mPageData.get(pageIndex));
        mRootView.updateVideoInfo();
        // Highlights only the episode whose id matches videoId.
        for (int i = 0; i < videoDetail.getEpisodeList().size(); i++) {
            boolean play = false;
            if (videoDetail.getEpisodeList().get(i).getId() == videoId) {
                play = true;
            }
            videoDetail.getEpisodeList().get(i).setIsHighlight(play);
        }
    }

    /**
     * 点击剧集,视频切换
     */
    public void checkPlayLogic(VideoListBean videoListBean) {
        // Resets the player and requests the address from position 0, and skip-intro can still
        // raise that start. playBean must be set beforehand, because getPlayAddress reads the
        // episode id from it.
        mRootView.resetPlayer();
        getPlayAddress(videoDetail.getId(), 0);
    }

    public void changeVideoId(VideoListBean videoListBean, int page) {
        // Clears the old highlight and switches playBean before the address request, so the
        // request carries the new episode id.
        if (playBean != null)
            playBean.setIsHighlight(false);
        playBean = videoListBean;
        checkPlayLogic(videoListBean);
        // With a page number, the list shown comes from that cached page. Otherwise the cached
        // pages are searched for the episode, or, when nothing is cached, the current list is
        // re-highlighted and shown.
        if (page > 0) {
            updatePageData(page, videoListBean.getId());
            mRootView.showTVPartList((List<VideoListBean>) mPageData.get(page));
        } else {
            if (!mPageData.isEmpty()) {
                Set<Map.Entry> set = mPageData.entrySet();
                boolean find = false;
                for (Map.Entry entry : set) {
                    // Stops at the first cached page that holds the episode; HashMap order decides
                    // which page is checked first.
                    if (find) break;
                    List<VideoListBean> datas = (List<VideoListBean>) entry.getValue();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getId() == videoListBean.getId()) {
                            find = true;
                            int pos = (int) entry.getKey();
                            updatePageData(pos, videoListBean.getId());
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < videoDetail.getEpisodeList().size(); i++) {
                    boolean play = false;
                    if (videoDetail.getEpisodeList().get(i).getId() == videoListBean.getId()) {
                        play = true;
                    }
                    videoDetail.getEpisodeList().get(i).setIsHighlight(play);
                }
                mRootView.showTVPartList(videoDetail.getEpisodeList());
            }
        }
        mRootView.scrollPartPos();
    }

    public void setCanPlay(boolean canPlay) {
        isCanPlay = canPlay;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the detail request and sets the cancel flag, so address callbacks that arrive
        // later return early.
        if(mVideoDetailDisposable!=null){
            mVideoDetailDisposable.dispose();
            mVideoDetailDisposable= null;
        }
        isVideoRequestCancel=true;
        Log.i("SSSSS","onDestroy onDestroy");
    }
}
