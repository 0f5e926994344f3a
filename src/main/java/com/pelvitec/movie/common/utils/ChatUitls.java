package com.pelvitec.movie.common.utils;

import android.app.Activity;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.fb.FBBizService;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

/**
 * The ways to reach the customer service: the in-app feedback and service chat, or the service's
 * group link (pt), which opens in the messenger app, or its download page when that app is not
 * there.
 */
public class ChatUitls {

    /** Opens the group link. */
    public static void setShowDialog(String url) {
        setShowDialog(url, null);
    }

    /** Opens the group link; when no app can open it, the download page. */
    public static void setShowDialog(String url, String downloadUrl) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity == null) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort(activity.getString(R.string.error_not_open));
            return;
        }
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            OtherAppLinkUtils.openURL(activity, activity, downloadUrl);
        }
    }

    /** Opens the service's group link (pt). */
    public static void setServiceShowPt(String pt, int type, Object callback) {
        setShowDialog(pt, ServiceTransfer.getInstance().getPotatoDownloadUrl());
    }

    /** Opens the service chat. */
    public static void setServiceChat(int type) {
        setServiceChat(type, false);
    }

    public static void setServiceChat(int type, boolean fromService) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        FBBizService fbBizService = ARouterUtils.convertServiceForUri("/fb/service/FBBizServiceImpl");
        if (activity != null && fbBizService != null) {
            fbBizService.startFeedBackActivity(activity);
        }
    }

    /** Opens the dedicated service chat, the same chat as setServiceChat. */
    public static void setDedicatedServiceChat(int type, Object callback) {
        setServiceChat(type, true);
    }

    /**
     * Whether paying through the group (pt) subscription is open; when it is not, the user is
     * told and false stops the order.
     */
    public static boolean setPaymentToPt(PopupWindowService popupWindowService) {
        if (StringUtils.isNotEmpty(ServiceTransfer.getInstance().getPt())) {
            return true;
        }
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            ToastUtils.showShort(activity.getString(R.string.error_not_open));
        }
        return false;
    }
}
