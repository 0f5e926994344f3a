/*
 * Configures a WebView for JavaScript pages in every constructor, turning on scripts, DOM storage,
 * file access and mixed content, fixing text zoom and exposing a NativeJavascript object as
 * Android. initJavaScript must be called afterwards to add a second bridge chosen by type. LF_TYPE
 * adds LFJavascript as jsBridge, turns caching off and sets a fixed user agent; any other value
 * adds GameJavascript as messageHandlers. setGameName and lfRefreshData forward to whichever
 * bridge was created and do nothing otherwise.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvitec.movie.commonres.widget.webview.GameJavascript;
import com.pelvitec.movie.commonres.widget.webview.LFJavascript;
import com.pelvitec.movie.commonres.widget.webview.NativeJavascript;

public class PMWebview extends WebView {
    //游戏
    public static final int GAME_TYPE =1;
    //liantuijs
    public static final int LF_TYPE =2;
    private GameJavascript mGameJavascript;
    private LFJavascript mLFJavascript;
    public PMWebview(Context context) {
        // getFixedContext returns the context unchanged; initView runs after the platform
        // constructor so getSettings is available.
        super(getFixedContext(context));
        initView();
    }

    public PMWebview(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        initView();
    }

    public PMWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        WebSettings webSettings = getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false); // 不能缩放
        webSettings.setBuiltInZoomControls(true); // 支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        // Keeps page text at 100 percent regardless of the system font size setting.
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 优先使用单列显示（会自动换行）

        // 允许加载http与https混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 允许加载网络图片
        webSettings.setBlockNetworkImage(false);

        // Setting any WebViewClient makes links load inside this view instead of being handed to
        // another app.
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient());

        // 不开启debug
        WebView.setWebContentsDebuggingEnabled(false);
        addJavascriptInterface(new NativeJavascript(), "Android");
        initTouchListener();//触摸时让webview获取焦点
    }

    public void initTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                int eventAction = motionEvent.getAction();
                boolean isHasFocus = v.hasFocus();
                // Returning false below leaves the event to the WebView's own handling, so
                // scrolling and taps still work after focus is requested.
                if (eventAction == MotionEvent.ACTION_DOWN || eventAction == MotionEvent.ACTION_UP) {
                    if (!isHasFocus) {
                        v.requestFocus();
                    }
                }
                return false;
            }
        });
    }

    public void initJavaScript(int type) {

        // Example: initJavaScript(2) takes this branch; 1, 0 or any other value takes the game
        // branch.
        if(type ==LF_TYPE){
            mLFJavascript = new LFJavascript();
            addJavascriptInterface(mLFJavascript, "jsBridge");
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Replaces the whole user agent with this literal string rather than appending to the
            // default.
            getSettings().setUserAgentString("User-Agent:Android");
        }else {
            mGameJavascript = new GameJavascript();
            addJavascriptInterface(mGameJavascript, "messageHandlers");
        }
    }

    // 设置是否使用宽视口
    public void setWideViewPort(boolean hasWideViewPort) {
        // Overrides the wide viewport value set to true in initView.
        getSettings().setUseWideViewPort(hasWideViewPort);
    }
    //设置游戏
    public void setGameName(int platformId ) {
        // Null unless initJavaScript took the game branch.
        if(mGameJavascript !=null){
            mGameJavascript.setPlatformId(platformId);
        }

    }
    //刷新LF页面数据
    public void lfRefreshData( ){
        if(mLFJavascript !=null){
            mLFJavascript.refreshWebview(this);
        }
    }

    private static Context getFixedContext(Context context) {
        return context;
    }
}
