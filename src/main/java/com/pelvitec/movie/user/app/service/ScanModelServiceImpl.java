/*
 * Handles a scanned identity-card code and signs the user in with it. identifyInfo splits the code
 * and checks it against the session brand and user, then either reports an error to the listener
 * or calls login. A successful login runs reEnterApp, which resets cached user and video state.
 * One second later it hides the dialog and finishes the activity given to identifyInfo.
 * identifyInfo writes isShutActivity and activity for that delayed task to read, so it must run
 * first. getUserInfo and getChannelInfo form a separate chain that ends on the main screen.
 */
package com.pelvitec.movie.user.app.service;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.entity.SessionSysConfig;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.user.bean.IdentifyLoginp;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.user.listener.LoadDialogListener;
import com.pelvitec.movie.commonservice.user.service.ScanBizService;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/user/ScanModelServiceImpl", name = "扫码逻辑")
public class ScanModelServiceImpl extends HBizService implements ScanBizService {
    private UserModelService userModelService;
    private SystemSettingModelService mSystemSettingModelService;
    private LVideoModelService mLVideoModelService;

    /**
     * Read when reEnterApp's delayed task fires; a second identifyInfo call before then overwrites
     * both.
     */
    private boolean isShutActivity;
    private Activity activity;

    @Override
    public void identifyInfo(String information, boolean isShutActivity, Activity activity, LoadDialogListener listener) {
        this.isShutActivity = isShutActivity;
        this.activity = activity;
        // String.split drops trailing empty strings, so "identitycard##X##7##" gives three parts,
        // not four, and takes the three-part branch below.
        String[] informationList = information.split("##");
        if (informationList.length == 4) {
            SessionBrand sessionBrand = SessionManager.getDefault().getSessionBrand();
            SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
            // Four parts are tag, card, brand id and invitation code. With brand id 7 and own code
            // "ABC", "identitycard##X##7##DEF" logs in with "X", while "identitycard##X##7##ABC"
            // reports the identify-card-info error.
            if (informationList[0].equals("identitycard")) {
                // The brand id becomes text by concatenation, so id 7 must appear exactly as "7".
                if (informationList[2].equals(sessionBrand.getId() + "") && !informationList[3].equals(sessionUser.getInvitationCode())) {
                    login(informationList[1], listener);
                } else if (informationList[2].equals(sessionBrand.getId() + "") && informationList[3].equals(sessionUser.getInvitationCode())) {
                    listener.onError(activity.getString(R.string.error_login_identify_card_info));
                } else {
                    //无效身份证
                    listener.onError(activity.getString(R.string.error_invalid_identify_card));
                }
            } else {
                //无效身份证
                listener.onError(activity.getString(R.string.error_invalid_identify_card));
            }
        } else if (informationList.length == 3) {
            // Three parts skip the tag check: only the brand id in the third part is compared, and
            // the second part is used as the card.
            SessionBrand sessionBrand = SessionManager.getDefault().getSessionBrand();
            if (informationList[2].equals(sessionBrand.getId() + "")) {
                login(informationList[1], listener);
            } else {
                //无效身份证
                listener.onError(activity.getString(R.string.error_invalid_identify_card));
            }
        } else {
            // Any other count, such as a single part when the code has no "##", reports the
            // general identify-card error.
            listener.onError(activity.getString(R.string.error_identify_card));
        }
    }

    /**
     * Resolves the user service on first use and caches it, shows the dialog, then signs in with
     * the card. On success the dialog stays up until reEnterApp's delayed task hides it. On
     * failure it is hidden at once, and the error text is not passed on.
     */
    public void login(String information, LoadDialogListener loadDialogListener) {
        if (userModelService == null) {
            userModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
        }
        loadDialogListener.showDialog();
        userModelService.identifyCardSignIn(composeNewIO(), new NetModelCallback<IdentifyLoginp>() {
            @Override
            public void onSuccess(IdentifyLoginp identifyLoginp) {
                reEnterApp(loadDialogListener);
            }

            @Override
            public void onFail(String error) {
                loadDialogListener.hiddenDialog();
            }
        }, information);
    }

    /**
     * Uses userModelService without resolving it, so login must have run earlier on this object.
     * On success, the promotion platform URL in the session config is blanked and written back
     * before the channel request starts.
     */
    public void getUserInfo(ArrayList<IdentifyLoginp.UserRegisterToastDTOListBean> userRegisterToastDTOList, LoadDialogListener loadDialogListener) {
        userModelService.getUserInfo(composeNewIO(), new NetModelCallback<UserInfop>() {
            @Override
            public void onSuccess(UserInfop userInfop) {
                SessionSysConfig sessionSysConfig = SessionManager.getDefault().getSessionSysConfig();
                sessionSysConfig.setPromotionPlatformUrl("");
                SessionManager.getDefault().setSessionSysConfig(sessionSysConfig);
                getChannelInfo(loadDialogListener);
            }

            @Override
            public void onFail(String error) {
                loadDialogListener.hiddenDialog();
            }
        });
    }

    /**
     * Resolves the system-setting service lazily; the dialog is hidden on both success and failure
     * of the request.
     */
    public void getChannelInfo(LoadDialogListener loadDialogListener) {
        if (mSystemSettingModelService == null) {
            mSystemSettingModelService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
        }
        mSystemSettingModelService.getChannelInfo(composeNewIO(), new NetModelCallback<ChannelInfop>() {
            @Override
            public void onSuccess(ChannelInfop channelInfop) {
                loadDialogListener.hiddenDialog();
                ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.success_back_identify_card));
                List<Activity> activityList = AppManager.getAppManager().getActivityList();
                // Finishes every tracked activity except the last in the list. With three
                // activities, indices 0 and 1 are finished; with one, none are.
                if (activityList.size() >= 2) {
                    for (int i = 0; i < activityList.size() - 1; i++) {
                        activityList.get(i).finish();
                    }
                }

                // Opens the main screen flagged as a new user, started from whatever AppManager
                // reports as the top activity at that moment.
                ARouter.getInstance().build("/app/MainActivity")
                        .withBoolean("args_is_new_user", true)
                        .navigation(AppManager.getAppManager().getTopActivity());
                if (mLVideoModelService == null) {
                    mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
                }
                mLVideoModelService.clearSVideoData();
                AppManager.getAppManager().getTopActivity().finish();
            }

            @Override
            public void onFail(String error) {
                loadDialogListener.hiddenDialog();
            }
        });
    }

    /**
     * Flushes recorded events, clears the user cache, posts 1 under the tag "reload_page_data" and
     * clears short-video data, all before the delay starts.
     */
    public void reEnterApp(LoadDialogListener loadDialogListener) {
        EventOperation.INSTANCE.postAllRecord();
        CacheManager.INSTANCE.cleanUserCache();

        EventBus.getDefault().post(1, "reload_page_data");
        if (mLVideoModelService == null) {
            mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        }
        mLVideoModelService.clearSVideoData();
        // new Handler() binds to the calling thread's Looper, so this method needs a thread that
        // has one; the task runs 1000 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDialogListener.hiddenDialog();
                // close_login is posted only when identifyInfo was asked to shut the activity; the
                // stored activity is finished either way.
                if (isShutActivity) {
                    EventBus.getDefault().post(Boolean.TRUE, "close_login");
                }
                activity.finish();
            }
        }, 1000);
    }
}
