package com.pelvitec.movie.starlive.app.service;

import android.content.Context;

import com.common.use.util.GsonUtils;
import com.elroro.star.live.LiveSDKCallback;
import com.elroro.star.live.StarLiveSDK;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.live.StartupLive;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigExt;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import timber.log.Timber;

/**
 * What the live SDK asks of the app once configured: the user logs in with the live config's id
 * and token when the SDK is ready or asks for it, the login's answer goes to the caller of
 * initSDK, the live room is open to a user who may watch (TempOperate), and a tapped custom ad
 * opens its target (open mode 3 hands the whole ad).
 */
public class HLiveSDKCallback implements LiveSDKCallback {

    private final LiveConfigExt liveConfigExt;
    private final BizCallback bizCallback;

    public HLiveSDKCallback(LiveConfigExt liveConfigExt, BizCallback bizCallback) {
        this.liveConfigExt = liveConfigExt;
        this.bizCallback = bizCallback;
    }

    @Override
    public void onSdkInitialized(Context context) {
        login();
    }

    @Override
    public void onNeedLogin(Context context) {
        login();
    }

    private void login() {
        StarLiveSDK.instance().login(liveConfigExt.getId(), liveConfigExt.getLiveToken(), this);
    }

    @Override
    public void onLoginResult(Context context, Boolean isLogin, String msg) {
        Timber.tag("HLiveSDK").i("onLoginResult isLogin:" + isLogin + ",msg:" + msg);
        if (bizCallback == null) {
            return;
        }
        if (Boolean.TRUE.equals(isLogin)) {
            bizCallback.onSuccess();
        } else {
            bizCallback.onError();
        }
    }

    @Override
    public void onUserOffline(Context context) {
        StartupLive.INSTANCE.restartStatus();
    }

    @Override
    public boolean onCheckLiveRoomPermission(Context context) {
        return new TempOperate().checkVip();
    }

    @Override
    public void onCustomSetClick(Context context, String id, int type, int location, String key, String data) {
        if (type != 3) {
            return;
        }
        PBootADs ad = GsonUtils.fromJson(data, PBootADs.class);
        ADBizService adBizService = ARouterUtils.convertServiceForUri("/ad/service/ADService");
        adBizService.doAdsNavigation(AppManager.getAppManager().getTopActivity(), ad);
    }

    @Override
    public void onLogoutResult(Context context, Boolean isLogout, String msg) {
        Timber.tag("HLiveSDK").i("onLogoutResult:" + isLogout + ",msg:" + msg);
    }
}
