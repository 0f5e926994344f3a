package com.pelvitec.movie.ad.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.ad.mvp.model.api.Api;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.UserWelfareByAd;
import com.pelvitec.movie.commonservice.api.BaseReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * What an ad click leads to: the click is recorded on the server, a link is opened.
 */
public class AdLink {

    /** Records a click on the ad (its welfare, if any, is the server's). */
    public static void userWelfareByAd(int advertiseId, int adType) {
        UserWelfareByAd welfare = new UserWelfareByAd();
        welfare.setAdvertiseId(advertiseId);
        welfare.setAdType(adType);
        ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getApp())
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .addUserWelfareByAd(new BaseReq<>(welfare))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultHandleSubscriber<Object>() {
                    @Override
                    public void onSuccessHandler(Object data) {
                    }
                });
    }

    /**
     * Opens an ad's link: an .apk is downloaded, an ad url (target type 1) opens in the browser,
     * anything else in the app's web page
     * (NormalWebViewActivity).
     */
    public static void openWeb(String url, int advertiseId, int targetType, int from) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (url.endsWith(".apk")) {
            SystemDownload.getSystemDownload().download(activity, url);
        } else if (targetType == PBootADs.AD_TARGET_OUTER_BROWER) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            Utils.navigation(activity, "/share/NormalWebViewActivity", bundle);
        }
    }
}
