/*
 * Runs the app's main screen. init reads launch flags from the Intent, binds the model services to
 * the repository manager, clears leftover caches and builds the socket listener. initComponent
 * then starts the startup task chain once; its success callback loads base data, the home view,
 * the IM connection and the video cache proxy settings. The many @Subscriber methods take tagged
 * event-bus posts and route them to the view, to PlayerPageManager (whose status number 0 to 3
 * decides how a play request is handled) or to the badge counts that drive the red point. init
 * must run before the startup tasks finish, because the success callback registers the listener
 * that init creates.
 */
package com.pelvitec.movie.mvp.presenter;

import android.content.Intent;
import android.os.Handler;

import com.common.use.util.StringUtils;
import com.danikula.videocache.log.LogUtil;
import com.danikula.videocache.proxy.ProxyCacheDefaultManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelvitec.movie.R;
import com.pelvitec.movie.cachemovie.cache.CacheMovieManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.live.StartupFB;
import com.pelvitec.movie.common.live.StartupLive;
import com.pelvitec.movie.common.sys.SystemDetector;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonres.utils.DelayDataHelper;
import com.pelvitec.movie.commonres.utils.FilterDataManager;
import com.pelvitec.movie.commonres.utils.RedUtils;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.commonres.utils.VideoPathUtils;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonsdk.utils.SwitchUtils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.UserWelfareByAd;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageCache;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.api.ApiConstant;
import com.pelvitec.movie.commonservice.cache.entity.SessionSysConfig;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.DeleteLikeq;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.fb.FBBizService;
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener;
import com.pelvitec.movie.commonservice.im.bean.DeleteMessageInfo;
import com.pelvitec.movie.commonservice.im.bean.FeedBackReceiveMessageInfo;
import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo;
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo;
import com.pelvitec.movie.commonservice.im.service.RedBizService;
import com.pelvitec.movie.commonservice.im.service.SocketService;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.message.service.MessageBizService;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletActEntrancep;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.search.service.SearchService;
import com.pelvitec.movie.commonservice.share.service.ShareBizService;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelErrorInfo;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingService;
import com.pelvitec.movie.commonservice.update.service.UpdateService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.mvp.contract.MainContract;
import com.pelvitec.movie.mvp.ui.activity.ComponentActivity;
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager;
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView;
import com.pelvitec.movie.player.mvp.uitls.PlayerShareUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Presenter for the main activity, scoped to it; its public methods are called by the view or
 * through tagged event-bus posts.
 */
@ActivityScope
public class MainPresenter extends HLWBasePresenter<com.pelvitec.movie.mvp.contract.MainContract.Model, MainContract.View> {
    /**
     * Each service is looked up by route path through ARouterUtils when the presenter is built and
     * cast to its interface; a route that resolves to another type throws ClassCastException at
     * construction.
     */
    private ADBizService mADBizService = (ADBizService) ARouterUtils.convertServiceForUri("/ad/service/ADService");
    private SystemSettingService mSystemSettingService = (SystemSettingService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingServiceImpl");
    private ContentModelService mContentModelService = (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");
    private NetModelService mNetModelService = (NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService");
    private PopupWindowService mPopupWindowService = (PopupWindowService)
            ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
    private NoticeBizService noticeBizService = (NoticeBizService) ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService");
    private UpdateService updateService = (UpdateService) ARouterUtils.convertServiceForUri("/update/service/UpdateService");
    private UploadService mUploadService = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
    private SearchService mSearchService = (SearchService) ARouterUtils.convertServiceForUri("/search/SearchServiceImpl");
    private MessageBizService mMessageBizService = (MessageBizService) ARouterUtils.convertServiceForUri("/red/service/MessageBizServiceImpl");
    private LVideoModelService mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");

    /**
     * Guard for initComponent: the first call runs the launcher tasks, later calls only re-show
     * the pop notice.
     */
    private boolean initComponent = false;
    /**
     * Used by the launcher success callback to fetch the IM token and hold the listener, and by
     * onDestroy to disconnect.
     */
    private SocketService socketService = (SocketService) ARouterUtils.convertServiceForUri("/chat/service/SocketServiceImpl");
    /**
     * Stays null until initSocketListener runs; onDestroy checks for null before removing it.
     */
    private ImMessageListener mImMessageListener;
    private RedBizService redBizService = (RedBizService) ARouterUtils.convertServiceForUri("/chat/service/RedBizServelImpl");
    private FBBizService fbBizService = (FBBizService) ARouterUtils.convertServiceForUri("/fb/service/FBBizServiceImpl");
    private ShareBizService mShareBizService = (ShareBizService) ARouterUtils.convertServiceForUri("/share/service/ShareBizServiceImpl");

    //////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean isFirstUpdateShowDialog = true;
    /**
     * Set from the Intent or forced true by reloadMainPage; initAppBaseData and the startup event
     * read it, and it is reset to false at the end of each successful launcher run.
     */
    private boolean isNewUser = false;
    private boolean enterFirst = false;
    /**
     * Launcher type from the Intent, default 0, replaced on reload; the value 5 skips the home
     * setup in the success callback.
     */
    private int launcherMainType = 0;

    //////////////////////////////////////////////////////////////////////////////////////////////////

    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        // Missing extras fall back to false and 0; a null Intent leaves the three fields as they
        // were.
        super.init(intent);
        LogUtil.enable();
        if (intent != null) {
            isNewUser = intent.getBooleanExtra("args_is_new_user", false);
            enterFirst = intent.getBooleanExtra("args_enter_first", false);
            launcherMainType = intent.getIntExtra("args_launcher_type", 0);
        }
        // The three model services get the repository manager here, before any request this
        // presenter makes through them.
        mSystemSettingService.initModelService(mRepositoryManager);
        mContentModelService.initModelService(mRepositoryManager);
        mNetModelService.initModelService(mRepositoryManager);
        mADBizService.doRefreshNotice();
        VideoPathUtils.deleteAllVideoAndImage();
        DelayDataHelper.INSTANCE.clearAgentPayTime();  //清空代付款的跳转时间
        FilterDataManager.INSTANCE.clearData();
        // Creates mImMessageListener, which the launcher success callback later adds to
        // socketService; if this step is skipped, that callback hands null to addListener.
        initSocketListener();
        NoticeMessageCache.INSTANCE.clearNoticeInfo();
        SwitchUtils.INSTANCE.initSwitch();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    public void initComponent() {
        // A repeated call does not restart the launcher tasks; it only asks the view to show the
        // pop notice again.
        if (initComponent) {
            mRootView.showPopNotice();
            return;
        }
        initComponent = true;
        // Sets the player timeout to 10 * 1000 = 10000 ms before any video starts.
        GSYVideoManager.instance().setTimeOut(10 * 1000, true);
        initLauncherTask();
    }

    private void initLauncherTask() {
        // Runs on first start and on every reload; it clears the cached password and auto-transfer
        // settings, checks the launcher task for the current type, then shows loading until the
        // task chain reports back.
        SetCacheDataManager.INSTANCE.clearSetPassword();
        SetCacheDataManager.INSTANCE.clearAutoTransfer();
        StartupTaskManager.getInstance().checkLauncherTask(launcherMainType);
        mRootView.initViewBeforeOnResume();
        mRootView.showLoadingView();
        StartupTaskManager.getInstance().init(3, null, null);
        StartupTaskManager.getInstance().start(new StartupTaskManager.OnTaskRunListener() {
            @Override
            public void onProjectSuccessFinish() {
                mRootView.hiddenLoading();
                initAppBaseData();
                mRootView.initViewBeforeOnResume();
                // With type 5, filter data, home view, IM, message service, cache proxy setup and
                // the startup event are all skipped, but the two flags are still reset below.
                if (launcherMainType != 5) {
                    FilterDataManager.INSTANCE.initData();
                    initHomeView();
                    socketService.getImToken();
                    // All listeners are removed before the one listener is added, so a second run
                    // after reloadMainPage does not register it twice.
                    socketService.removeAllListener();
                    socketService.addListener(mImMessageListener);
                    mMessageBizService.initMessageService();
                    // The cache proxy and M3U8 downloader get the CDN key, user id and server time
                    // offset (narrowed to int by the cast) only when the key is non-empty; the
                    // domains below are set in either case.
                    if (StringUtils.isNotEmpty(ChannelInfoMgr.getChannelInfo().getCdnKey())) {
                        ProxyCacheDefaultManager.getInstance().initParam(ChannelInfoMgr.getChannelInfo().getCdnKey(), SessionManager.getDefault().getSessionUser().getUserId(),(int) SessionManager.getDefault().getDiffServerTime());
                        M3U8ParallelDloader.with().initParam(ChannelInfoMgr.getChannelInfo().getCdnKey(), SessionManager.getDefault().getSessionUser().getUserId(),(int) SessionManager.getDefault().getDiffServerTime());
                    }
                    ProxyCacheDefaultManager.getInstance().initDomain((SessionManager.getDefault().getResourceDomain().fetchVideoDomain()), (SessionManager.getDefault().getResourceDomain().fetchTsDomain()));
                    M3U8ParallelDloader.with().initDomain((SessionManager.getDefault().getResourceDomain().fetchVideoDomain()), (SessionManager.getDefault().getResourceDomain().fetchTsDomain()));
                    // The startUp event is recorded only for a new user or a first entry; a reload
                    // sets isNewUser to true, so it is recorded again after each reload.
                    if (isNewUser || enterFirst) {
                        EventOperation.INSTANCE.addEvent("startUp");
                    }
                }
                isNewUser = false;
                enterFirst = false;
            }

            @Override
            public void onProjectOnceFailFinish() {
                mRootView.hiddenLoading();
                mRootView.showPageForMenuId(R.id.page_main_first);
            }
        });

    }

    public void initHomeView() {
        // Returns early once the view is gone, because the red point, VIP sign and ads all go
        // through mRootView.
        if (mRootView == null) {
            return;
        }
        // Adds badge category 204 when the settings red point should show, before the group 2
        // count is read, so that addition can count toward the red point.
        if (RedUtils.isShowSettingRed()) {
            Singleton.getSingleton(BadgeManager.class).addCategory(204);
        }
        // The red point shows only when group 2 holds at least one badge; a count of 0 hides it.
        mRootView.showRedPoint(Singleton.getSingleton(BadgeManager.class).countByGroup(2).getCount() > 0);
        mRootView.showGameCenterVipSign(ChannelInfoMgr.getInstance().isOpenGameVip());
        initRankInfo();
        //获取广告信息
        showHomeAd();
    }

    public void initRankInfo() {
        // Two rank requests with null callbacks; any results are handled inside the search
        // service, not here.
        mSearchService.getRankInfo(composeNoLoading(), null);
        mSearchService.getShortRankInfo(composeNoLoading(), null);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    public int getPlayerStatus() {
        return PlayerPageManager.getInstance().getPlayerStatus();
    }

    public void setPlayerStatus(int playerStatus) {
        PlayerPageManager.getInstance().setPlayerStatus(playerStatus);
    }

    @Subscriber(tag = "page_to_menu_id")
    public void pageToMenuId(int menuId) {
        // Lets any screen switch the main page by menu id through a post tagged page_to_menu_id.
        mRootView.showPageForMenuId(menuId);
    }

    @Subscriber(tag = "page_to_index_id")
    public void pageToIndexId(@ApiConstant.PageNavigation int index) {
        mRootView.showPageForIndexId(index);
    }

    @Subscriber(tag = "resume_main_page")
    public void resumeMainPage(int position) {
        // Asks the notice pop manager for its next new-group pop when the main page comes back;
        // the position argument is not used.
        NoticePopManager.getInstance().nextNewGroupPop(mRootView.getHActivity());
    }

    @Subscriber(tag = "reload_page_data")
    public void reloadMainPage(int launcherType) {
        launcherMainType = launcherType;
        cleanOldPageContent();
        isNewUser = true;
        // Types 1, 2, 3 and 4 reset the live and FB startup status; any other type, for example 5,
        // leaves them as they were.
        if (launcherType == 1 || launcherType == 3 || launcherType == 4 || launcherType == 2) {
            StartupLive.INSTANCE.restartStatus();
            StartupFB.INSTANCE.restartStatus();
        }
        mRootView.showNewPage();
        initLauncherTask();

    }

    @Subscriber(tag = "entry_play")
    public void entryPlay(AddressInfoq addressInfo) {
        // Play requests are dropped while the player's start animation runs.
        if (PlayerPageManager.getInstance().isStartAnim()) return;
        // Status 0 opens the player and moves to 1; statuses 1 and 2 only change the URL; status 3
        // goes from mini back to normal; any other value does nothing, and only the 0 branch
        // changes the status.
        switch (getPlayerStatus()) {
            case 0:
                PlayerPageManager.getInstance().initEntryPlay(addressInfo);
                setPlayerStatus(1);
                break;
            case 1:
            case 2:
                PlayerPageManager.getInstance().changeUrl(addressInfo);
                break;
            case 3:
                PlayerPageManager.getInstance().fromMiniToNormal(addressInfo);
                break;
        }
    }

    @Subscriber(tag = "entry_play")
    public void entryPlay(int playId) {
        // The int overload wraps the id in a new AddressInfoq with only the vod id set, then
        // dispatches the same way as the overload above.
        AddressInfoq addressInfo = new AddressInfoq();
        addressInfo.setVodId(playId);
        if (PlayerPageManager.getInstance().isStartAnim()) return;
        switch (getPlayerStatus()) {
            case 0:
                PlayerPageManager.getInstance().initEntryPlay(addressInfo);
                setPlayerStatus(1);
                break;
            case 1:
            case 2:
                PlayerPageManager.getInstance().changeUrl(addressInfo);
                break;
            case 3:
                PlayerPageManager.getInstance().fromMiniToNormal(addressInfo);
                break;
        }
    }

    @Subscriber(tag = "mini_size")
    public void toMiniSize(String str) {
        // The string argument is not used; the player page manager itself shrinks to mini size.
        PlayerPageManager.getInstance().doMiniSize();
    }

    @Subscriber(tag = "close_video")
    public void closeVideo(String flag) {
        // A forced close with an open player closes the whole page; with status 0, the forced flag
        // falls through to a normal close.
        if (StringUtils.equalsIgnoreCase("close_video_force_page", flag)
                && PlayerPageManager.getInstance().getPlayerStatus() != 0) {  //强制关闭页面
            PlayerPageManager.getInstance().closePage();
            setPlayerStatus(0);
            return;
        }
        // Every non-forced path closes the video and resets the status to 0; for example,
        // cleanOldPageContent passes an empty flag and gets just that.
        PlayerPageManager.getInstance().closeVideo();
        setPlayerStatus(0);
        // Only a close by the button also reports the watch count finished and moves on to the
        // next new-group pop.
        if (StringUtils.equalsIgnoreCase(flag, "close_video_btn")) {
            noticeBizService.watchCountFinish(mRootView.getHActivity());
            NoticePopManager.getInstance().setHasNewGroupPop(true);
            NoticePopManager.getInstance().nextNewGroupPop(mRootView.getHActivity());
        }
    }

    @Subscriber(tag = "full_to_normal")
    public void fullToNormal(String str) {
        // Status goes back to 1; a vertical player has its orientation mode turned off before the
        // page manager leaves full screen.
        setPlayerStatus(1);
        if (PlayerPageManager.getInstance().isVertical()) {
            mRootView.setOrientationMode(false);
        }
        PlayerPageManager.getInstance().fullToNormal();
    }

    @Subscriber(tag = "normal_to_full")
    public void normalToFUll(String str) {
        // Only the orientation mode changes; the player status stays as it was.
        mRootView.setOrientationMode(true);
    }

    @Subscriber(tag = "back_activity")
    public void backActivity(String str) {
        // The player page handles back first; the theme_status_white flag, matched
        // case-insensitively, then sets the status bar to light font.
        PlayerPageManager.getInstance().onBackPressed();
        if (StringUtils.isNotEmpty(str) && StringUtils.equalsIgnoreCase(str, "theme_status_white")) {
            ImmersionBar.with(mRootView.getHActivity()).statusBarDarkFont(false, 0.2F).init();
        }
    }

    @Subscriber(tag = "back")
    public void backActivity(boolean isBack) {
        // The boolean is not used; the page manager's back is always called.
        PlayerPageManager.getInstance().back();
    }

    @Subscriber(tag = "launcher_password")
    public void showLauncherPasswordRed(boolean showRed) {
        // The argument is not used; the red point is recomputed from the group 2 badge count.
        int pointCount = Singleton.getSingleton(BadgeManager.class).countByGroup(2).getCount();
        mRootView.showRedPoint((pointCount > 0 ? true : false));
    }

    @Subscriber(tag = "into_activity")
    public void startNewPage(PagerData pagerData) {
        // The page is shown by the player page manager, unlike entry_activity below, which starts
        // a separate activity.
        PlayerPageManager.getInstance().showAsActivity(pagerData);
    }

    @Subscriber(tag = "entry_activity")
    public void entryCommonActivity(PagerData pagerData) {
        // ComponentActivity receives the page data under the extra key ACTIVITY_DATA, started from
        // the view's activity.
        Intent intent = new Intent(mRootView.getHActivity(), ComponentActivity.class);
        intent.putExtra("ACTIVITY_DATA", pagerData);
        mRootView.getHActivity().startActivity(intent);
    }

    @Subscriber(tag = "refresh_userInfo")
    public void refreshUserInfo(int type) {
        // Type 4 pauses every parallel download task and then refreshes the ads; types 2 and 3
        // only refresh the ads; any other type does nothing.
        if (type == 4) {
            M3U8ParallelDloader.with().parallelQueueHelper().pauseAllTask();
            showHomeAd();
        } else if (type == 3 || type == 2) {
            showHomeAd();
        }
    }

    @Subscriber(tag = "refresh_ad")
    public void refreshAd(boolean ad) {
        showHomeAd();
    }

    @Subscriber(tag = "refresh_feedback_red")
    public void refreshFeedBackRed(boolean isSuccess) {
        redBizService.refreshFeedbackRedPoint();
    }

    //收藏
    @Subscriber(tag = "collect_action_add")
    public void actionCollectAdd(CollectEvent collectEvent) {
        // A null event is ignored; on success the matching collect page is notified, and on
        // failure the same event is re-posted under its own tag.
        if (collectEvent == null) {
            return;
        }
        final Likeq likeq = collectEvent.getLikeq();
        mContentModelService.addCollect(composeNoLoading(), new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                notifyCollectPage(collectEvent.getLikeq().getLikesType());
            }

            @Override
            public void onFail(String errorMsg) {
                EventBus.getDefault().post(collectEvent, collectEvent.getEventTag());
            }
        }, likeq);
    }

    @Subscriber(tag = "collect_action_remove")
    public void actionCollectRemove(CollectEvent collectEvent) {
        if (collectEvent == null) {
            return;
        }
        final Likeq likeq = collectEvent.getLikeq();
        // The delete request carries a one-item id list and the same likes type as the event's
        // item.
        DeleteLikeq deleteLikeq = new DeleteLikeq();
        List<Integer> ids = new ArrayList<>();
        ids.add(likeq.getId());
        deleteLikeq.setId(ids);
        deleteLikeq.setLikesType(likeq.getLikesType());
        mContentModelService.deleteCollect(composeNoLoading(), new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                notifyCollectPage(collectEvent.getLikeq().getLikesType());
            }

            @Override
            public void onFail(String errorMsg) {
                EventBus.getDefault().post(collectEvent, collectEvent.getEventTag());
            }
        }, deleteLikeq);
    }

    private void notifyCollectPage(int likeType) {
        // Likes type 3 notifies the actress collect page; every other type goes to the short-video
        // type page tag.
        if (likeType == 3) {
            EventBus.getDefault().post(likeType, "collect_action_actress_page");
        } else {
            EventBus.getDefault().post(likeType, "collect_action_svide_type_page");
        }
    }

    @Subscriber(tag = "click_boot_ads_record")
    public void doAdRecord(UserWelfareByAd ads) {
        mADBizService.doAdRecord(ads);
    }

    //执行跳转广告动作
    @Subscriber(tag = "click_boot_ads")
    public void doAdsNavigation(PBootADs ads) {
        // The player is paused before the ad navigation starts.
        PlayerManager.getInstance().onPause();
        mADBizService.doAdsNavigation(mRootView.getHActivity(), ads);
    }

    //处理充值成功后需要的红点
    @Subscriber(tag = "buy_vip")
    public void setVIPRedPoint(boolean isSuccess) {
        // The boolean is not used; the red point is recomputed from the group 2 badge count.
        int pointCount = Singleton.getSingleton(BadgeManager.class).countByGroup(2).getCount();
        mRootView.showRedPoint((pointCount > 0 ? true : false));
    }

    //消息公告
    @Subscriber(tag = "message")
    public void setMessageRedPoint(boolean isSuccess) {
        // Same recount of group 2 as the other red point handlers; the argument is not used.
        int pointCount = Singleton.getSingleton(BadgeManager.class).countByGroup(2).getCount();
        mRootView.showRedPoint((pointCount > 0 ? true : false));
    }

    @Subscriber(tag = "chat")
    public void setChatRedPoint(boolean isSuccess) {
        // Also reached by the listener's receiveMessage, which bumps badge group 7 and then posts
        // true under this tag.
        int pointCount = Singleton.getSingleton(BadgeManager.class).countByGroup(2).getCount();
        mRootView.showRedPoint((pointCount > 0 ? true : false));
    }

    //设置反馈红点
    @Subscriber(tag = "feed_back")
    public void setFeedBackRedPoint(int count) {
        // Unlike the handlers above, this one reads no badge group: a count above zero shows the
        // red point and 0 hides it.
        mRootView.showRedPoint((count > 0 ? true : false));
    }

    //清空推广联盟的数据
    @Subscriber(tag = "clear_promotion_data")
    public void clearPromotionData(boolean isSuccess) {
        // The config is read, its promotion URL is set to an empty string, and it is written back
        // through setSessionSysConfig so the session manager holds the emptied value.
        SessionSysConfig sessionSysConfig = SessionManager.getDefault().getSessionSysConfig();
        sessionSysConfig.setPromotionPlatformUrl("");
        SessionManager.getDefault().setSessionSysConfig(sessionSysConfig);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    //检查并提示升级公告
    public void initAppBaseData() {
        // Only users who are not new get function page pop 20 and the pop data; new users skip
        // both, and the bottom navigation is told which case applies.
        if (!isNewUser) {
            noticeBizService.funcPagePop(20);
            noticeBizService.initPopData(mRootView.getHActivity());
        }
        mRootView.showBottomNavigation(isNewUser);
        initAppBaseDataError(1);
        loadData();
    }

    @Subscriber(tag = "init_app_base_data_error")
    public void initAppBaseDataError(int position) {
        // The position argument is not used; the upgrade website opens only when the channel info
        // turns that option on.
        if (ChannelInfoMgr.getChannelInfo().isOpenUpdateWebsite()) {
            ((UpdateService) ARouterUtils.convertServiceForUri("/update/service/UpdateService")).openUpgradeOfficeWebsite(mRootView.getHActivity());
        }
    }

    @Subscriber(tag = "verification_success")
    public void verificationSuccess(boolean verification) {
        // A successful verification rebuilds the home view's red point, VIP sign, rank info and
        // ads.
        initHomeView();
    }

    @Subscriber(tag = "channel_pkg_not_exist")
    public void updateApp(String apkUrl) {
        // Only the first missing-package post shows an upgrade pop; see setUpdateDialog.
        setUpdateDialog(apkUrl);
    }

    @Subscriber(tag = "refresh_balance")
    public void refreshBalance(boolean isRefresh) {
        // new Handler() binds to the calling thread's Looper, so this handler must run on a thread
        // that has one; the balance refresh runs 1000 ms later with a null callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                redBizService.refreshMoney(null);
            }
        }, 1000);

    }

    @Subscriber(tag = "wallet_recharge_success")
    public void walletRecharge(boolean isRefresh) {
        PayModelService payModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        // Only a non-null response posts true under wallet_recharge_active; a null response or a
        // failure posts nothing.
        payModelService.getWalletActEntrance(composeNoLoading(), new NetModelCallback<WalletActEntrancep>() {
            @Override
            public void onSuccess(WalletActEntrancep rep) {
                if (rep == null) return;
                EventBus.getDefault().post(true, "wallet_recharge_active");
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    //如果需要升级，则提示公告
    public void setUpdateDialog(String apkUrl) {
        // The first call builds an upgrade info from the given URL and the channel's version and
        // description, queues it and shows the next pop; every later call does nothing, even with
        // another URL.
        if (isFirstUpdateShowDialog) {
            isFirstUpdateShowDialog = false;
            ChannelInfop channelInfop = ChannelInfoMgr.getChannelInfo();
            ChannelErrorInfo upgradeInfo = new ChannelErrorInfo();
            upgradeInfo.setApkUrl(apkUrl);
            upgradeInfo.setBagVersion(channelInfop.getBagVersion());
            upgradeInfo.setUpdateDesc(channelInfop.getDesc());
            NoticePopManager.getInstance().pushPop(upgradeInfo);
            NoticePopManager.getInstance().nextPop(mRootView.getHActivity());
        }
    }

    //全屏显示播放器
    @Subscriber(tag = "up_player_full_screen")
    public void upFullScreen(UpPlayerVideoView videoView) {
        // The view moves the given player view into full screen.
        mRootView.addVideo2FullScreen(videoView);
    }

    //结束全屏
    @Subscriber(tag = "up_player_finish_screen")
    public void finishScreen(UpPlayerVideoView videoView) {
        // The view puts the player view back into its list.
        mRootView.backViewToListView(videoView);
    }

    @Subscriber(tag = "account_change_token_isnot_use")
    public void changeUser(int id) {  //切换账号
        // The id is not used; any account switch clears the short-video data.
        mLVideoModelService.clearSVideoData();
    }

    public void loadData() {
        // Only success is overridden; the default onSuccess runs first, then the share URL goes to
        // the floating entry.
        mShareBizService.fetchShareAdr(new BizCallback<String>() {
            @Override
            public void onSuccess(String url) {
                BizCallback.super.onSuccess(url);
                mRootView.showFloatEntry(url);
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void showHomeAd() {
        // Both ad slots are refreshed, home float first, then round float.
        homeAd();
        floatAd();
    }

    public void floatAd() {
        // The round float ad is fetched by key and handed to the view as returned.
        PBootADs adsBean = mADBizService.fetchOrderADByKey("ROUND_FLOAT");
        mRootView.showFloatADView(adsBean);
    }

    public void homeAd() {
        // The home float ad is fetched by key and handed to the view as returned.
        PBootADs adsBean = mADBizService.fetchOrderADByKey("HOME_FLOAT");
        mRootView.showHomeAdView(adsBean);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, caches, the shared player, the red point timer and the
        // short-video data are released; the listener is removed only if init created it, then the
        // socket disconnects.
        super.onDestroy();
        SystemDetector.getInstance().deInit(mApplication);
        CacheMovieManager.getInstance().onDestroy();
        PlayerShareUtils.INSTANCE.removeAndRelease();
        mMessageBizService.destoryRedPointTimer();
        mLVideoModelService.clearSVideoData();
        if (mImMessageListener != null) {
            socketService.removeListener(mImMessageListener);
        }
        socketService.onConnectDisconnect();
        fbBizService.onFBDestroy();
        // Runs last and goes through closeVideo with an empty flag, so the player status ends at 0
        // without any notice pop.
        cleanOldPageContent();
    }

    /**
     * 消失页面的时候需要干的事情
     */
    private void cleanOldPageContent() {
        // Used by onDestroy and reloadMainPage; the page is cleaned before the video close resets
        // the status.
        PlayerPageManager.getInstance().cleanPage();
        closeVideo("");
    }

    public void initSocketListener() {
        // Each call replaces the listener; if it is already registered, the old one stays with
        // socketService until removed.
        mImMessageListener = new ImMessageListener() {
            @Override
            public void receiveMessage(SocketMessageInfo messageInfo) {
                // Badge group 7 is bumped by reading its count, removing the group and re-adding
                // it with one more, for example 2 becomes 3; then the chat post makes
                // setChatRedPoint recount group 2.
                int count = Singleton.getSingleton(BadgeManager.class).countByGroup(7).getCount();
                Singleton.getSingleton(BadgeManager.class).removeGroup(7);
                Singleton.getSingleton(BadgeManager.class).addCategoryByCount(7, count + 1);
                EventBus.getDefault().post(true, "chat");
            }

            @Override
            public void sendMessageSuccess(SendMessageInfo sendMessageInfo) {

            }

            @Override
            public void sendMessageError(SocketMessageInfo sendMessageInfo) {

            }

            @Override
            public void feedbackSendMessage(SendMessageInfo sendMessageInfo) {

            }

            @Override
            public void feedbackReceiveMessage(FeedBackReceiveMessageInfo messageInfo) {
                // Feedback messages bump badge group 8 the same way, then post to feed_back twice:
                // true, and the message's work code.
                int count = Singleton.getSingleton(BadgeManager.class).countByGroup(8).getCount();
                Singleton.getSingleton(BadgeManager.class).removeGroup(8);
                Singleton.getSingleton(BadgeManager.class).addCategoryByCount(8, count + 1);
                EventBus.getDefault().post(true, "feed_back");
                EventBus.getDefault().post(messageInfo.getWorkCode(), "feed_back");
            }

            @Override
            public void feedbackDeleteMessage(DeleteMessageInfo deleteMessageInfo) {

            }

            @Override
            public void loginSuccess() {

            }
        };
    }

}
