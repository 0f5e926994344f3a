/*
 * Standalone WebView screen with no presenter, no Dagger component and no title-bar setup.
 * initWidget finds the WebView, configures it through initView, logs a hard-coded URL with its
 * token masked, and then loads it. The configuration turns on JavaScript and DOM storage, keeps
 * every navigation inside this view and refuses pages with certificate errors. It also allows
 * remote debugging only in debuggable builds and stops parent views from taking over touch
 * gestures.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.R;
import com.pelvitec.movie.common.base.HLWBaseActivity;

public class TestWebViewActivity extends HLWBaseActivity {

    /**
     * Assigned in initWidget before initView runs; every WebView call below depends on that order.
     */
    private WebView webview;

    /**
     * Left empty, so no component is built and nothing is injected.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_web_view;
    }

    @Override
    protected void initTitleBarView() {

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        webview = findViewById(R.id.webview);
        initView();

        // Query values are already percent-encoded and go to loadUrl as written.
        String url = "https://activity.example/#/schedule?language=CMN&url=https%3A%2F%2Fh5.example&token=YOUR_TOKEN_HERE&nickname=TestUser&color=daily&pcAddress=https%3A%2F%2Fh5.example&virtualSrc=https%3A%2F%2Fvirtual.example&apiSrc=https%3A%2F%2Fapi.example&pushSrc=wss%3A%2F%2Fpush.example&platformName=ExamplePlatform&icoUrl=https%3A%2F%2Fclient.example%2Ffavicon.ico&handicap=1&themeBg=6D060D&themeText=%7B%22h5FgColor%22%3A%22%23C80815%22%2C%22pcFgColor%22%3A%22%23C80815%22%2C%22pcThemeCustomFgColor%22%3A%22%234C6FFF%22%2C%22themeNightLogo%22%3A%22https%3A%2F%2Fstatic.example%2Fmerchant%2Fbanner%2F1000000000000000000%2Fnight.png%22%2C%22themeDaytimeLogo%22%3A%22https%3A%2F%2Fstatic.example%2Fmerchant%2Fbanner%2F1000000000000000000%2Fday.png%22%7D&controlMenu=2";
        // The regex replaces everything from "token=" up to the next '&', so "token=abc&x=1" is
        // logged as "token=***&x=1".
        Log.i("TTTTT", "url = " + url.replaceAll("token=[^&]*", "token=***"));
        webview.loadUrl(url);
    }

    private void initView() {
        WebSettings mWebSettings = webview.getSettings();
        //允许使用javascript（ps.大部分的网页应用都需要js）
        mWebSettings.setJavaScriptEnabled(true);
        //允许JS弹窗
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        mWebSettings.setAllowFileAccess(true);
        //编码格式
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        //默认缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        //设置此属性，可任意比例缩放。大视图模式
        mWebSettings.setUseWideViewPort(true);
        // With a wide viewport but overview mode off, the page is not zoomed out to fit the screen
        // when it first loads.
        mWebSettings.setLoadWithOverviewMode(false);
        mWebSettings.setSupportZoom(false);//不支持缩放
        mWebSettings.setBuiltInZoomControls(false);//不使用内置缩放控件
        // Fixes text zoom at 100 percent.
        mWebSettings.setTextZoom(100);//文字缩放
        //混合内容兼容模式
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {   //判断版本是否适用，否则略过该控制类来避免版本问题
            mWebSettings.setForceDark(WebSettings.FORCE_DARK_OFF); //设置WebView关闭系统深色模式，也防止App强制深色模式需要来关闭
        }
        //始终允许越界滚动
        webview.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        //不使用单独的绘制层
        webview.setLayerType(View.LAYER_TYPE_NONE,null);
        // The bitwise test is non-zero only when the app's manifest marks it debuggable, so remote
        // inspection of WebView content is off in other builds.
        WebView.setWebContentsDebuggingEnabled(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // A plain WebChromeClient is set.
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel(); //拒绝无效证书
            }

            /* 重写，如果不重写会跳出系统默认浏览器打开网页 */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link and redirect inside
                // this view.
                view.loadUrl(url);
                return true;
            }
        });
        // On press and drag, the parent is told not to intercept, so this WebView keeps the
        // gesture. On release or cancel it may intercept again. Other actions, such as extra
        // pointers, change nothing. Returning false lets the WebView still handle every event
        // itself.
        webview.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });
    }
}
