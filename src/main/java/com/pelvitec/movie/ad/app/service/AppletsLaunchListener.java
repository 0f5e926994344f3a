/*
 * Handles a refreshed applets token: it saves the token under applets_token, then opens
 * SmallWebActivity for the held ad using the applets variant of the small-game URL, hosted by the
 * top activity.
 */
package com.pelvitec.movie.ad.app.service;

import android.os.Bundle;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.commonres.utils.HLWurlUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

class AppletsLaunchListener implements AppletsRefreshTokenManager.RefreshTokenResultListener {

    /**
     * Must be set before onSuccess runs, because onSuccess reads its targetValue.
     */
    PBootADs ads;

    @Override
    public void onSuccess(String token) {
        SessionManager.getDefault().putCommonCache("applets_token",token);

        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        String smallGameUrl = HLWurlUtils.getSmallGameUrlWithApplets(StringUtils.emptyString(ads.getTargetValue()));
        bundle.putString("alias", StringUtils.emptyString(smallGameUrl));
        Utils.navigation(AppManager.getAppManager().getTopActivity(),
                "/smallweb/SmallWebActivity",
                bundle, PermissionUtil.SMALL_PERMISSION);
    }

    @Override
    public void onError() {

    }
}
