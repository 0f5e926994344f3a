package com.pelvitec.movie.pay.mvp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The bridge between the 365 pay page and Pay365Activity: the page runs with JavaScript and may
 * call {@code pay365.close()} to end the payment screen.
 */
public class Pay365JavaScriptInterface {
    private final Activity activity;

    private Pay365JavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void config(WebView webView, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Pay365JavaScriptInterface(activity), "pay365");
    }

    /** Loads the pay page; an absent url loads nothing. */
    public static void load(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::finish);
    }
}
