package com.pelvitec.movie.commonres.widget.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.utils.CopyUtils;

/**
 * Bridge "Android" of the app's own web pages: a page may close itself or copy a text.
 */
public class NativeJavascript {

    @JavascriptInterface
    public void close() {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(activity::finish);
        }
    }

    @JavascriptInterface
    public void copy(String text) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> CopyUtils.copyText(activity, text));
        }
    }
}
