/*
 * Runs a human-verification page in a hidden WebView and publishes the token it yields to
 * ChannelInfoMgr. loadTurnstileToken reads the page URL and site key from the channel info. If
 * either is empty, it stores an empty token at once; otherwise fetchToken attaches a WebView to
 * rootLayout and loads the page, whose script reports back through the AndroidBridge interface. A
 * received token, a reported error or a failed page load each set turnstileToken and release the
 * actions queued by waitPageLoaded. A received token also schedules a reload after five minutes,
 * and all of this work runs on the main thread through mainHandler.
 */
package com.pelvitec.movie.common.data;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.common.use.util.StringUtils;

import timber.log.Timber;

public class TurnstileDynamicEngine {
    private final Context context;
    private WebView webView;
    /**
     * Null means no result yet, and waitPageLoaded queues actions while it stays null; an empty
     * string means verification is not configured.
     */
    private String turnstileToken;
    private TurnstileCallback callback;
    private final LinearLayout rootLayout;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Chain of actions queued by waitPageLoaded; it runs once on the main thread when a token
     * value arrives and is then cleared.
     */
    private Runnable pendingAction = null;

    /**
     * Scheduled on each successful token; it is removed before being posted again, so only one
     * expiry is pending.
     */
    private final Runnable expireRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.tag("TDynamicEngine").i("Turnstile token expired (5 mins), auto reloading...");
            reload();
        }
    };

    public TurnstileDynamicEngine(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        // This context creates the WebView and supplies the display density for dip2px.
        this.context = rootLayout.getContext();
    }

    public void loadTurnstileToken() {
        String turnstileUrl = ChannelInfoMgr.getInstance().fetchChannelInfo().getTurnstileUrl();
        String turnstileSiteKey = ChannelInfoMgr.getInstance().fetchChannelInfo().getTurnstileSiteKey();
        if (StringUtils.isEmpty(turnstileUrl) || StringUtils.isEmpty(turnstileSiteKey)){
            // An empty token rather than null, so later waitPageLoaded calls run their actions at
            // once.
            turnstileToken = "";
            ChannelInfoMgr.getInstance().setTurnstileToken(turnstileToken);
            triggerPendingAction();
        }else {
            // A base URL U and a key K give the address U?key=K.
            String url = turnstileUrl + "?key=" + turnstileSiteKey;
            Log.i("KKKKK", "turnstileUrl: " + url);
            fetchToken(url, new TurnstileCallback() {
                @Override
                public void onSuccess(String token) {

                    // The bridge has already stored the token before this callback runs; here only
                    // the 300000 ms expiry timer is restarted.
                    mainHandler.removeCallbacks(expireRunnable);
                    mainHandler.postDelayed(expireRunnable, 5 * 60 * 1000L);
                }

                @Override
                public void onPageLoaded(boolean isSuccess) {
                    // A successful load does nothing, because the token arrives later through the
                    // bridge. A failed load stores the fixed fallback token so waiting actions are
                    // not blocked.
                    if (!isSuccess) {
                        turnstileToken = "1x00000000000000000000AA";
                        ChannelInfoMgr.getInstance().setTurnstileToken(turnstileToken);
                        triggerPendingAction();
                    }
                }
                @Override
                public void onError(String error) {

                }
            });
        }
    }

    public void reload() {
        mainHandler.removeCallbacks(expireRunnable);
        // With the token cleared, new waitPageLoaded calls queue until the reload produces a
        // value.
        turnstileToken = null;
        loadTurnstileToken();
    }

    private void triggerPendingAction() {
        // The chain is taken and cleared before posting, so each queued action runs at most once.
        if (pendingAction != null) {
            Runnable task = pendingAction;
            pendingAction = null;
            mainHandler.post(task);
        }
    }

    public void waitPageLoaded(Runnable runnable) {
        // Any non-null token, including the empty or fallback one, counts as ready, and the action
        // runs synchronously on the caller's thread.
        if (turnstileToken != null) {
            runnable.run();
        } else {
            Runnable previous = pendingAction;
            // Chains onto any earlier action so that all of them run in the order queued. For
            // example, queuing A and then B gives a runnable that runs A, then B.
            pendingAction = previous == null ? runnable : () -> {
                previous.run();
                runnable.run();
            };
        }
    }

    public interface TurnstileCallback {
        void onSuccess(String token);

        /**
         * A default no-op, so callers override it only when they need the load result.
         */
        default void onPageLoaded(boolean isSuccess) {
        }

        void onError(String error);
    }

    public void fetchToken(String urlStr, TurnstileCallback callback) {
        // Replacing the callback means only the latest fetch receives page and bridge events.
        this.callback = callback;
        // Keeps at most one WebView attached to rootLayout at a time.
        destroyWebView();
        webView = new WebView(context);
        initWebViewSettings(webView);

        // 布局参数：强制 320dp × 90dp
        int widthPx = dip2px(320);
        int heightPx = dip2px(90);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
        webView.setLayoutParams(params);
        // The view stays hidden until the page calls onRequireInteraction.
        webView.setVisibility(View.GONE);
        webView.setBackgroundColor(Color.TRANSPARENT);

        // 唯一添加到总布局
        rootLayout.addView(webView);
        webView.loadUrl(urlStr);
    }

    private void initWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString());

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // The page script reaches TurnstileBridge under the name AndroidBridge.
        webView.addJavascriptInterface(new TurnstileBridge(), "AndroidBridge");

        webView.setWebViewClient(new WebViewClient() {
            // 标记是否发生错误
            private boolean isLoadError = false;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadError = true; // 页面加载失败
            }

            // Android 6.0+ 的错误回调
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 只监听主页面错误，忽略图片、JS等资源错误
                if (request != null && request.isForMainFrame()) {
                    isLoadError = true; // 页面加载失败
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (callback != null) {
                    // Reports success when no error was flagged during this load.
                    callback.onPageLoaded(!isLoadError);
                }
            }
        });
    }

    public void destroyWebView() {
        if (webView == null) return;

        // 从布局中移除
        rootLayout.removeView(webView);

        webView.stopLoading();
        webView.setWebViewClient(null);
        webView.removeJavascriptInterface("AndroidBridge");

        webView.loadUrl("about:blank");
        webView.removeAllViews();
        webView.destroy();

        webView = null;
    }

    public void onDestroy() {
        // Cancels the pending expiry first, so a reload cannot create a new WebView after
        // teardown.
        mainHandler.removeCallbacks(expireRunnable);
        destroyWebView();
    }

    private class TurnstileBridge {
        @JavascriptInterface
        public void postMessage(String msg) {
            // JavascriptInterface methods are called on a WebView background thread, so the work
            // is posted to the main thread before it touches fields or views.
            mainHandler.post(() -> {
                turnstileToken = msg;
                Timber.tag("TDynamicEngine").i("postMessage token received");
                ChannelInfoMgr.getInstance().setTurnstileToken(turnstileToken);

                if (callback != null) callback.onSuccess(msg);
                triggerPendingAction();
                // The WebView is torn down once a token arrives; the next reload builds a fresh
                // one.
                destroyWebView();
            });
        }

        @JavascriptInterface
        public void postError() {
            mainHandler.post(() -> {
                Timber.tag("TDynamicEngine").i("postError token");
                // The error path stores the same fallback token and still releases waiting
                // actions, but it schedules no expiry reload.
                turnstileToken = "1x00000000000000000000AA";
                ChannelInfoMgr.getInstance().setTurnstileToken(turnstileToken);

                if (callback != null) callback.onError("verify error");
                triggerPendingAction();
                destroyWebView();
            });
        }

        @JavascriptInterface
        public void onRequireInteraction() {
            mainHandler.post(() -> {
                if (webView != null) webView.setVisibility(View.VISIBLE);
            });
        }
    }

    private int dip2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 320 dp at density 2.0 gives 640 px, and 90 dp at density
        // 1.5 gives 135 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
