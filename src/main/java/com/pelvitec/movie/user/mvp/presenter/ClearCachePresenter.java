/*
 * Drives a settings screen. init looks up routed services, reads session and cache values, and
 * pushes login state, cache size, switches, resolution, line, quality and tips into the view. User
 * actions open popups or call user services, and the results update the view and the stored
 * choices. logout saves the session returned by the server and calls reEnterApp, which clears user
 * data, broadcasts a reload, and finishes the activity after a delay. EventBus subscriber methods
 * refresh parts of the view. init must run before the other methods, because it sets the services
 * and mSessionUser that they use.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.CacheUtils;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.hview.PosterRecyclerViewScrollListener;
import com.pelvitec.movie.common.live.StartupLive;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.entity.Loginp;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.commonres.utils.VideoBuyTipsManager;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonres.widget.player.PlayerUserLine;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.OnSelect;
import com.pelvitec.movie.commonservice.dialog.service.OnSelectResolution;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.fb.FBBizService;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.update.service.UpdateService;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.ClearCacheContract;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class ClearCachePresenter extends HLWBasePresenter<ClearCacheContract.Model, ClearCacheContract.View> {

    /**
     * These four fields are filled by ClearCachePresenter_MembersInjector after the constructor
     * returns, so they are null inside the constructor. onDestroy sets them back to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * The service fields are resolved by route in init and stay null until init has run.
     */
    SystemSettingModelService mSystemSettingModelService;
    UserModelService mUserModelService;
    /**
     * Session user read by initData. initClearCache and the switch defaults depend on it being set
     * first.
     */
    private SessionUser mSessionUser;
    private UploadService mUploadService;
    private LVideoModelService mLVideoModelService;
    private PopupWindowService mPopupWindowService;
    private FBBizService mFBBizService;
    private UpdateService mUpdateService;
    public CacheService mCacheService;
    
    /**
     * Yellow-state value read from the session in initClearCache. A successful yellowStateSwith
     * does not update it, so it keeps the value read when the screen opened.
     */
    private boolean sbYellowSwithDefualt;

    @Override
    public void init(Intent intent) {
        // super.init runs before the service lookups and the init* calls.
        super.init(intent);
        mSystemSettingModelService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
        mCacheService = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
        mUpdateService = (UpdateService) ARouterUtils.convertServiceForUri("/update/service/UpdateService");
        mUploadService = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        mFBBizService = (FBBizService) ARouterUtils.convertServiceForUri("/fb/service/FBBizServiceImpl");
        // initData must come before initClearCache, because initClearCache dereferences
        // mSessionUser, which initData assigns.
        initData();
        initClearCache();
        initBuyVideoTips();
        initWifiWatch();
        initLine();
        initQuality();
    }

    @Inject
    public ClearCachePresenter(ClearCacheContract.Model model, ClearCacheContract.View rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen clears the cached player user lines.
        CacheManager.INSTANCE.cleanPlayUserLine();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The loading view stays up on success until reEnterApp's delayed task hides it. On error it
     * is hidden right away.
     */
    public void logout() {
        mRootView.showLoadingView();
        mModel.getLogout()
                .compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<Loginp>(mApplication) {
                    @Override
                    public void onSuccessHandler(Loginp loginp) {
                        // A running upload is cancelled before the session identity below is
                        // replaced.
                        if (mUploadService.isUploadTask()) {
                            mUploadService.cancelUploadTask();
                        }
                        // The logout response supplies the user id, package code, channel and a
                        // full token set, and these become the current session.
                        SessionManager.getDefault().setUserId(loginp.getUserId());
                        ServiceTransfer.getInstance().setPackageCode(loginp.getPackageCode());
                        ServiceTransfer.getInstance().setChannel(loginp.getPackageId());
                        // The access and refresh tokens and their expiry values are copied into a
                        // new SessionToken and stored together.
                        SessionToken sessionToken = new SessionToken();
                        sessionToken.setAccessToken(loginp.getAccessToken());
                        sessionToken.setAccessTokenExpired(loginp.getAccessTokenExpired());
                        sessionToken.setRefreshToken(loginp.getRefreshToken());
                        sessionToken.setRefreshTokenExpired(loginp.getRefreshTokenExpired());
                        SessionManager.getDefault().setSessionToken(sessionToken);
                        // Type 2 posts reload value 2, flushes event records and finishes the
                        // activity after 1000 ms.
                        reEnterApp(2);
                    }

                    @Override
                    public void onErrorHandlerCode(String arg0) {
                        super.onErrorHandlerCode(arg0);
                        mRootView.hiddenLoading();
                    }
                });
    }

    /**
     * Clears user cache, broadcasts a reload, and finishes the activity after a delay. Example:
     * type 5 uses a 500 ms delay and leaves the loading view showing. Type 9 posts reload value 4,
     * but the records are not flushed, because that check uses the raw type rather than the mapped
     * one.
     */
    public void reEnterApp(final int type) {
        CacheManager.INSTANCE.cleanUserCache();
        // The event carries the mapped type from getReEnterAppType, not the raw argument.
        EventBus.getDefault().post(getReEnterAppType(type), "reload_page_data");
        // The default delay is 1000 ms. Only type 5 shortens it.
        long delayed = 1000;
        if (type == 5) {
            delayed = 500;
        }
        if (type == 4 || type == 2) {
            EventOperation.INSTANCE.postAllRecord();
        }
        mLVideoModelService.clearSVideoData();
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If mRootView is null when the delay ends, nothing is hidden or finished.
                if (mRootView != null) {
                    // For type 5 the loading view is not hidden before the activity finishes.
                    if (type != 5) {
                        mRootView.hiddenLoading();
                    }
                    mRootView.getHActivity().finish();
                }
            }
        }, delayed);
    }

    /**
     * Only the confirm button is wired here; it forwards to the view. Cancel gets no listener from
     * this method.
     */
    public void showBuyVideoTips() {
        JumpDialog dialog = new JumpDialog(mRootView.getHActivity());
        dialog.setTtitle(mRootView.getActivity().getString(R.string.dialog_buy_video_title));
        dialog.setContent(mRootView.getActivity().getString(R.string.dialog_buy_video_content));
        dialog.setRightText(mRootView.getActivity().getString(R.string.dialog_sure));
        dialog.setLeftText(mRootView.getActivity().getString(R.string.dialog_cancel));
        dialog.onConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRootView.setUserBuyTipsClick();
            }
        });
        dialog.show();
    }

    /**
     * The checked state becomes 1 and unchecked becomes 0. The switch is then set from the state
     * the server returns, not from check.
     */
    public void identifyCardSwitch(boolean check) {
        mRootView.showLoadingView();
        int switchValue = 0;
        if (check) {
            switchValue = 1;
        }
        mUserModelService.identifyCardSwitch(composeNoLoading(), new NetModelCallback<Integer>() {
            @Override
            public void onSuccess(Integer state) {
                // On success the switch shows the server state and a user-info UI refresh is
                // broadcast. On failure only the loading view is hidden, so the switch is not
                // reset here.
                mRootView.hiddenLoading();
                mRootView.setIdentifySwitch(state == 1);
                EventBus.getDefault().post("", "refresh_userInfo_ui");
            }

            @Override
            public void onFail(String msg) {
                mRootView.hiddenLoading();
            }
        }, switchValue);
    }

    /**
     * Sends 1 or 0 like identifyCardSwitch, then stores the returned state in the session and
     * shows it on the switch.
     */
    public void yellowStateSwith(boolean checked) {
        mRootView.showLoadingView();
        int switchValue = 0;
        if (checked) {
            switchValue = 1;
        }
        mUserModelService.yellowSwitch(composeNoLoading(), new NetModelCallback<Integer>() {
            @Override
            public void onSuccess(Integer state) {
                mRootView.hiddenLoading();
                // The session user is read fresh from SessionManager rather than from
                // mSessionUser, and the whole user is written back after the yellow state changes.
                SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
                sessionUser.setYellowState(state);
                SessionManager.getDefault().setSessionUser(sessionUser);
                mRootView.setYellowStateSwitch(state == 1);
            }

            @Override
            public void onFail(String msg) {
                mRootView.hiddenLoading();
            }
        }, switchValue);
    }

    /**
     * Re-reads the session user each time, so the subscriber methods can call it again to pick up
     * login changes. The submit button is shown only when logged in.
     */
    public void initData() {
        mSessionUser = SessionManager.getDefault().getSessionUser();
        if (mSessionUser.isLogin()) {
            mRootView.showSubmitBtn(true);
        } else {
            mRootView.showSubmitBtn(false);
        }
        mRootView.initSettingRed();
    }

    public void initClearCache() {
        // The stored resolution index defaults to 1, which selects the second entry of
        // R.array.video_resolution.
        int currentIndex = SessionManager.getDefault().getCommonIntegerCache("video_resolution", 1);
        String[] videoResolutionStrArray = mRootView.getHActivity().getResources().getStringArray(R.array.video_resolution);
        boolean isAutoClear = SessionManager.getDefault().getClearCache();
        mRootView.setUserAutoClear(isAutoClear);
        mRootView.setIdentifySwitch(mSessionUser.isCanIdentifyCard());
        mRootView.setResolutionText(videoResolutionStrArray[currentIndex]);
        sbYellowSwithDefualt = mSessionUser.isYellowState();
        mRootView.setYellowStateSwitch( sbYellowSwithDefualt);
        // The text is "0M" when CacheUtils reports the cache as cleared, or when the size is below
        // 1048576 bytes (1024 × 1024). For example, 524288 bytes shows "0M". Otherwise the
        // formatted size from CacheUtils is shown.
        if (CacheUtils.isClearCache(mRootView.getActivity(), isAutoClear)) {
            mRootView.setUserSettingCacheText("0M");
        } else if (CacheUtils.getLongCacheSize(mRootView.getActivity()) < 1048576) {
            mRootView.setUserSettingCacheText("0M");
        } else {
            mRootView.setUserSettingCacheText(CacheUtils.getCacheSize(mRootView.getActivity()));
        }
    }

    public void initLine() {
        List<PlayerUserLine> list = CacheManager.INSTANCE.fetchPlayerUserLine();
        // SetCacheDataManager turns the cached line list into the label shown in the view.
        String lineStr = SetCacheDataManager.INSTANCE.getLineSelectData(list);
        mRootView.setLineText(lineStr);
    }

    public void initQuality() {
        String[] list = SetCacheDataManager.INSTANCE.getQualityDatas();
        // The stored resolution type is 1-based, while the quality list is 0-based. Type 1 maps to
        // list[0]. showQualityDialog stores position + 1, which keeps the two in step.
        int position = CacheManager.INSTANCE.fetchResolutionType() - 1;
        mRootView.setQualityText(list[position]);
    }

    public void initBuyVideoTips() {
        mRootView.setUserBuyTips(VideoBuyTipsManager.INSTANCE.getVideoBuyTips());
    }

    public void initWifiWatch() {
        mRootView.setWifiWatch(PosterRecyclerViewScrollListener.getInstance().isWifiDisable());
    }

    public boolean isSbYellowSwithDefualt() {
        return sbYellowSwithDefualt;
    }

    public void showResolutionView() {
        mPopupWindowService.resolutionView(mRootView.getHActivity(), new OnSelectResolution() {
            @Override
            public void onSelect(String str, int position) {
                mRootView.setResolutionText(str);
            }
        });
    }

    public void showQualityDialog() {
        mPopupWindowService.choosePicQuality(mRootView.getHActivity(), new OnSelect() {
            @Override
            public void select(int position) {
                String[] list = SetCacheDataManager.INSTANCE.getQualityDatas();
                // The last entry of the quality list is never stored. With four entries, positions
                // 0 to 2 save types 1 to 3, and position 3 changes nothing.
                if (position != list.length - 1) {
                    mRootView.setQualityText(list[position]);
                    int type = position + 1;
                    CacheManager.INSTANCE.setResolutionType(type);
                }
            }
        });
    }

    /**
     * Only the two-argument select does anything. The one-argument overload is left empty.
     */
    public void showChooseLanguage() {
        mPopupWindowService.chooseLanguage(mRootView.getHActivity(), new OnSelect() {
            @Override
            public void select(int position) {
            }

            @Override
            public void select(int position, String str) {
                // Reload value 6 is posted before the language changes. The language code for the
                // chosen position is then passed to the FB service and to StartupLive.
                EventBus.getDefault().post(6, "reload_page_data");
                SystemConfigMrg systemConfigMrg = SystemConfigMrg.INSTANCE;
                systemConfigMrg.getAppLanguage().changeLanguage(AppManager.getAppManager().getApp(), position);
                String language = systemConfigMrg.getAppLanguage().caseSelectLanguage(position);
                mFBBizService.changeLang(language);
                StartupLive.INSTANCE.changeLanguage(language);
                mRootView.showSelectLanguage(str);
            }
        });
    }

    /**
     * A position equal to the list size matches no entry and returns early, leaving the current
     * line unchanged. Any other position selects that line by its item id.
     */
    public void showLineDialog() {
        mPopupWindowService.chooseLine(mRootView.getHActivity(), "", new OnSelect() {
            @Override
            public void select(int position) {
                List<PlayerUserLine> list = CacheManager.INSTANCE.fetchPlayerUserLine();
                if (list.size() == position) {
                    return;
                }
                if (list.size() != position) {
                    PlayerUserLine playerUserLine = list.get(position);
                    mRootView.setLineText(playerUserLine.getItemName());
                    CacheManager.INSTANCE.selectPlayerUserLine(playerUserLine.getItemId());
                }
            }
        });
    }

    public void showIdentifyCardDialog(int type, boolean status) {
        // The first listener closes the screen. The second runs the startup request and calls
        // reEnterApp with the dialog type only on success; failures are ignored.
        mPopupWindowService.resetIdentifyCardView(mRootView.getHActivity(), type, status, v -> mRootView.killMyself(), v -> {
            NetModelService netModelService = (NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService");
            netModelService.startup(Transformer.getInstance().composeNoLoading(), new NetModelCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    reEnterApp(type);
                }

                @Override
                public void onFail(String s) {

                }
            });
        });
    }

    @Subscriber(tag = "launcher_password")
    public void showRed(boolean show) {
        BadgeManager badgeManager = Singleton.getSingleton(BadgeManager.class);
        mRootView.showRedPoint(badgeManager.countByGroup(203).getCount() > 0);
    }

    @Subscriber(tag = "refresh_userInfo")
    public void refreshUserInfo(int type) {
        // Only types 2, 3 and 4 reload the data; any other value leaves the view unchanged.
        if( type==3||type==4||type==2)
        {
            initData();
        }
    }
    @Subscriber(tag = "refresh_bind_info")
    public void refreshBindInfo(boolean show) {
        initData();
    }

    /**
     * Maps 9 to 4 and 8 to 3, and returns every other type unchanged. This mapped value is what
     * reEnterApp posts on the reload event.
     */
    public int getReEnterAppType(int type) {
        if (type == 9) {
            return 4;
        }
        if (type == 8) {
            return 3;
        }
        return type;
    }
}
