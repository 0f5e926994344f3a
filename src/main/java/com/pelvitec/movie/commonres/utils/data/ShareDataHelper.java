package com.pelvitec.movie.commonres.utils.data;

import android.app.Activity;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.utils.ShareUtils;

/**
 * Shares the app's site from a web page: initRequest readies a share sheet, queryShareAddr fills
 * the share text of an address and, when asked, shows the sheet on the top screen.
 */
public class ShareDataHelper {

    private static ShareDataHelper sInstance;
    private ShareUtils shareUtils;

    public static synchronized ShareDataHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ShareDataHelper();
        }
        return sInstance;
    }

    public void initRequest() {
        if (shareUtils != null) {
            shareUtils.onDestroy();
        }
        shareUtils = new ShareUtils();
    }

    public void queryShareAddr(String url, boolean show) {
        if (shareUtils == null) {
            initRequest();
        }
        String content = ShareUtils.getShareContent(url);
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (show && activity != null) {
            shareUtils.Share(activity, content);
        }
    }
}
