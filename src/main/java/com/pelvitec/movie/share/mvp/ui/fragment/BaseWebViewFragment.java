/*
 * Provides an abstract fragment that runs a PMWebview from its arguments. It loads either a URL
 * with optional query parameters plus a timestamp, or inline HTML. onActivityCreated binds the
 * views and prepares the loading animation, then initWebview reads the arguments, installs the
 * clients and starts the load. The isSuccess flag links the clients' main-frame error callbacks,
 * onPageFinished and the retry button, and together they switch between the progress bar, the page
 * and the error panel. File-chooser requests go to a picture-picker service, while apk links and
 * payment-scheme links are handed to outside apps.
 */
package com.pelvitec.movie.share.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.use.util.EncodeUtils;
import com.common.use.util.NetworkUtils;
import com.common.use.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.utils.PayIsInstallUtils;
import com.pelvitec.movie.commonres.widget.PMWebview;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.share.R;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public abstract class BaseWebViewFragment<P extends IPresenter> extends HLWBaseFragment<P> {

    /**
     * Tag for every Timber log line in this class.
     */
    private static final String TAG = "WebViewLoad";
    private Animation loadingAnim;
    ProgressBar pbWebview;
    PMWebview webview;
    RelativeLayout rlLoading;
    ImageView mIvLoading;
    private RelativeLayout rlError;
    private TextView tvError;
    private TextView tvBtnError;
    /**
     * Cleared by main-frame error callbacks and set back to true by the retry button;
     * onPageFinished reads it, so a page that failed earlier in the same load ends on the error
     * panel, not the content.
     */
    private boolean isSuccess = true;
    /**
     * loadUrl overwrites this with the built URL, parameters included, so it holds what was last
     * requested.
     */
    protected String webUrl;
    private boolean isHtmlText = false;
    protected Bundle bundle;
    /**
     * Serializable map from the "parameterMap" argument; may be null, and loadUrl adds a "time"
     * entry to it.
     */
    protected Map<String, String> parameterMap;
    private String title;
    /**
     * Pending file-chooser callback, set by onShowFileChooser; each path that answers it also sets
     * it to null, so it is answered at most once.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private SelectPicService selectPicService;
    /**
     * Read from "show_title_statusbar", defaulting to true; every title update in this class is
     * skipped when it is false.
     */
    public boolean isShowTitleBar = true;
    /**
     * Read from "is_loufeng"; when set it selects initJavaScript(2) on the web view and makes
     * onDestroyView post two refresh events.
     */
    private boolean isLoufeng;


    @Override
    protected void initTitleBarView() {
        // Needs non-null arguments; the same bundle is read again in initWebview.
        isShowTitleBar = getArguments().getBoolean("show_title_statusbar", true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views must be bound before initWebview runs, since it uses them directly, and
        // rotateAnim comes first so the loading animation exists.
        pbWebview =  (ProgressBar) findViewById(R.id.pb_webview);
        webview = (PMWebview) findViewById(R.id.webview);

        rlLoading = (RelativeLayout) findViewById(R.id.rl_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        rlError = (RelativeLayout) findViewById(R.id.rl_error);
        tvError = (TextView) findViewById(R.id.tv_error);
        tvBtnError = (TextView) findViewById(R.id.tv_btn_error);
        rotateAnim();
        initWebview();
    }

    /**
     * Arguments are read and the clients installed before the load at the end, so the first page
     * already has error, progress and link handling in place.
     */
    public void initWebview() {
        initLoadingView();
        bundle = getArguments();
        // With html_text set, "web_url" carries markup rather than a URL. The markup is not
        // URL-decoded and gets no query parameters. Only a url without "://" (fully
        // percent-encoded) is decoded, so encoded parts of a plain link stay as they are.
        isHtmlText = bundle.getBoolean("html_text", false);
        String originalUrl = StringUtils.emptyString(bundle.getString("web_url"));
        webUrl = originalUrl.trim();
        if (!isHtmlText && !webUrl.contains("://")) {
            webUrl = EncodeUtils.urlDecode(webUrl);
        }
        parameterMap = (Map<String, String>) bundle.getSerializable("parameterMap");
        title = bundle.getString("title");
        // An absent "WideViewPort" reads as false, which turns the wide view port off.
        boolean isNeedScale = bundle.getBoolean("WideViewPort");
        isLoufeng = bundle.getBoolean("is_loufeng");
        if (isLoufeng) {
            webview.initJavaScript(2);
        }
        if (!isNeedScale) {
            webview.setWideViewPort(false);
        }

        if (!TextUtils.isEmpty(title) && isShowTitleBar) {
            mTitleBarView.updateTitle(title);
        }
        // Retrying resets isSuccess and shows the page area first, so onPageFinished shows content
        // unless a new main-frame error comes in.
        tvBtnError.setOnClickListener(view -> {
            isSuccess = true;
            showData();
            pbWebview.setVisibility(View.VISIBLE);
            loadWebViewUrl();
        });
        // Loading a game switches to full-screen immersion with dark status-bar text.
        if (getArguments().getBoolean("web_is_load_game", false)) {
            ImmersionBar.with(this).fullScreen(true).init();
            mImmersionProxy.statusBarDarkFont();
        }

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // isWebViewTitle is false here, so the page's title drives the title bar only in
                // subclasses that override it.
                if (isWebViewTitle() && isShowTitleBar) {
                    mTitleBarView.updateTitle(StringUtils.emptyString(title));
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);

            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown again on every progress step and hidden only at 100.
                pbWebview.setVisibility(View.VISIBLE);
                pbWebview.setProgress(newProgress);
                if (newProgress == 100) {
                    pbWebview.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means the app itself will answer the callback, which is stored
                // before the picker starts so setUploadPic's listeners can reach it.
                mUploadCallbackAboveL = filePathCallback;
                setUploadPic();

                return true;
            }


        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Timber.tag(TAG).i("onReceivedSslError ");
                // Cancelling stops loading the resource for any SSL error; no error is ever
                // proceeded past.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Timber.tag(TAG).i("onReceivedError ");
                String originalUrl = StringUtils.emptyString(view.getOriginalUrl());
                // Only react to failures of the page itself, not of its sub-resources
                if (originalUrl.equals(String.valueOf(request.getUrl()))) {
                    // The toast joins the user_url label, a separator and the page URL; the error
                    // panel then replaces the web view.
                    ToastUtils.showShort(getString(R.string.user_url) + "\uff1a" + StringUtils.emptyString(webUrl));
                    isSuccess = false;
                    showErrorView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Timber.tag(TAG).i("onReceivedError ");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Timber.tag(TAG).i("onReceivedHttpError ");
                String originalUrl = StringUtils.emptyString(view.getOriginalUrl());
                // Only react to failures of the page itself, not of its sub-resources
                if (originalUrl.equals(String.valueOf(request.getUrl()))) {
                    // Same as the request error path, with the response's reason phrase appended
                    // after the error_info label.
                    ToastUtils.showShort(getString(R.string.user_url) + "\uff1a" + StringUtils.emptyString(webUrl) + " " + getString(R.string.error_info) + "\uff1a" + errorResponse.getReasonPhrase());
                    isSuccess = false;
                    showErrorView();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isSuccess) {
                    showErrorView();
                } else {
                    showData();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL ending in ".apk" never loads in the web view; it is opened through the
                // browser instead and the navigation is consumed.
                if (url.endsWith(".apk")) {
                    // APK links are handed to the system browser for download
                    downloadByBrowser(url);
                    return true;
                }
                Timber.tag(TAG).i("shouldOverrideUrlLoading url:" + url);
                // An exact match on this URL finishes the host activity, but the method still
                // returns the default result.
                if (url.equals("https://webview-close.example/")) {
                    Log.i("TTT", "check url:" + url);
                    getHActivity().finish();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = "";
                String host = "";
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                    host = request.getUrl().getHost();
                    Timber.tag(TAG).i("shouldInterceptRequest url:" + url + ",host:" + host);
                }
                // The request is only logged; the default response is returned, so loading is not
                // changed.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                // The client-certificate and HTTP-auth requests are only logged and left to the
                // default handling.
                super.onReceivedClientCertRequest(view, request);
                if (request != null && request.getHost() != null) {
                    String host = request.getHost();
                    Timber.tag(TAG).i("onReceivedClientCertRequest host:" + host);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                Timber.tag(TAG).i("onReceivedHttpAuthRequest host:" + host);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Timber.tag(TAG).i("onLoadResource url:" + url);
            }
        });

        // Markup goes straight into the web view; anything else goes through the connectivity
        // check and parameter building.
        if (isHtmlText) {
            loadHtmlText(webUrl);
        } else {
            loadWebViewUrl();
        }
    }

    private void downloadByBrowser(String url) {
        // Opens the URL through ACTION_VIEW with the browsable category, so the system picks a
        // browser-capable app for the download.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    /**
     * Appends the given parameters to the URL as query parameters.
     */
    public Uri buildURI(String url, Map<String, String> param) {
        Uri parse = Uri.parse(url);
        Uri.Builder builder = parse.buildUpon();
        // A null map leaves the URL as it was. Each entry is appended and encoded by Uri.Builder
        // without replacing existing keys, so a URL ending in "?a=1" with the map {b=2} ends in
        // "?a=1&b=2".
        if (param != null) {
            for (Map.Entry<String, String> item : param.entrySet()) {
                builder.appendQueryParameter(item.getKey(), item.getValue());
            }
        }
        return builder.build();
    }

    /**
     * The "time" entry, set to the current milliseconds, makes each request URL differ. This
     * second connectivity check only shows a toast, while loadWebViewUrl's check shows the error
     * panel.
     */
    private void loadUrl() {
        if (parameterMap != null) {
            parameterMap.put("time", "" + System.currentTimeMillis());
        }
        webUrl = buildURI(webUrl, parameterMap).toString();
        Timber.tag(TAG).i("webUrl---->" + webUrl);

        if (DeviceUtils.hasInternet(getActivity())) {
            webview.loadUrl(webUrl);
        } else {
            ToastUtils.showShort(getString(R.string.nodata_not_network));
        }

    }


    public void rotateAnim() {
        // Loaded once and reused by every showLoading call.
        loadingAnim = AnimationUtils.loadAnimation(getContext(), com.pelvitec.movie.commonres.R.anim.dialog_rotate);
    }

    public void showLoading() {
        // The null checks let these run before the views are bound.
        if (rlLoading != null)
            rlLoading.setVisibility(View.VISIBLE);
        if (mIvLoading != null) {
            if (loadingAnim != null) {
                mIvLoading.startAnimation(loadingAnim);
            }
        }
    }

    public void hideLoading() {
        if (rlLoading != null)
            rlLoading.setVisibility(View.GONE);
        if (mIvLoading != null) {
            mIvLoading.clearAnimation();
        }
    }

    @Override
    public void showErrorView() {
        // Hides both the progress bar and the web view so only the error panel with its
        // error_webview text stays visible.
        pbWebview.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        tvError.setText(getString(R.string.error_webview));
    }

    public void showData() {
        pbWebview.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
    }

    public void loadWebViewUrl() {
        // With no connection the error panel appears at once, and its button retries through this
        // same method.
        if (NetworkUtils.isConnected()) {
            loadUrl();
        } else {
            showErrorView();
        }
    }

    public void loadHtmlText(String originalUrl) {
        // Every CRLF pair is removed before loading, with a null base URL. The client set below
        // replaces the one from initWebview, so in this mode only the payment-scheme links are
        // handled; error, apk and close-URL handling are no longer installed, while the chrome
        // client stays.
        webview.loadDataWithBaseURL(null, originalUrl.replace("\r\n", ""), "text/html", "UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat and Alipay scheme links are consumed whether or not the app is installed:
                // they go to the matching pay helper if it is present, otherwise a message is
                // shown.
                if (url.startsWith("weixin://wap/pay?")) {
                    if (PayIsInstallUtils.isWeixinAvilible(getActivity())) {
                        PayIsInstallUtils.weixinPay(getActivity(), url);
                    } else {
                        showMessage("\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                    }
                    return true;
                } else if (url.startsWith("alipays://platformapi/startApp")) {
                    if (PayIsInstallUtils.checkAliPayInstalled(getActivity())) {
                        PayIsInstallUtils.aliPay(getActivity(), url);
                    } else {
                        showMessage("\u672a\u5b89\u88c5\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef");
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Lets the user pick a picture for the page's file chooser.
     */
    public void setUploadPic() {
        // The service is looked up once through its router path and cached; the picker only starts
        // after the camera permission is granted.
        if (selectPicService == null)
            selectPicService = (SelectPicService) ARouterUtils.convertServiceForUri("/upload/service/SelectPicServiceImpl");
        PermissionUtil.launchCamera(getActivity(), new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                selectPicService.selectPic(false, true, new SelectPicCallBack() {
                    @Override
                    public void getPicPath(String filePath) {
                        Uri[] uris = new Uri[1];
                        // The chosen file becomes a one-element Uri array; cancelling, and a
                        // denied permission below, answer null instead, which ends the page's file
                        // request without a file.
                        uris[0] = Uri.fromFile(new File(filePath));

                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(uris);
                            mUploadCallbackAboveL = null;
                        }
                    }

                    @Override
                    public void cancel() {
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                    }
                });
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showShort(getString(R.string.cache_spec_permission_open));
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }

        });
    }

    @Subscriber(tag = "refresh_lf_data")
    public void refreshLFData(boolean refresh) {
        // A "refresh_lf_data" event tells the web view to refresh through lfRefreshData; the
        // boolean payload is not read.
        webview.lfRefreshData();
    }

    public boolean isWebViewTitle() {
        // Subclasses return true to let page titles update the title bar.
        return false;
    }

    @Override
    protected boolean asActivity() {
        return true;
    }

    public PMWebview getWebview() {
        return webview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only an is_loufeng page posts 5 on "refresh_userInfo" and true on
        // "refresh_vip_buy_success" when its view is destroyed.
        if (isLoufeng) {
            EventBus.getDefault().post(5, "refresh_userInfo");
            EventBus.getDefault().post(true, "refresh_vip_buy_success");
        }

    }
}
