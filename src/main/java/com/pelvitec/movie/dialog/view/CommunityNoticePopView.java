/*
 * Shows a centered notice popup that loads a web page in a WebView, with a close icon and one
 * bottom button. init() configures the WebView before loading the URL, so the settings and client
 * apply to the first load. Any http or https link the page tries to open is sent to a separate web
 * screen instead, after which the popup dismisses and notifies the listener. The close icon also
 * dismisses and notifies the listener, but the bottom button only dismisses.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelvitec.movie.commonres.utils.HLWurlUtils;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonres.widget.PMWebview;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.bean.NoticeButtonInfo;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.dialog.R;

public class CommunityNoticePopView extends CenterPopupView {
    private ImageView mClose;
    private PMWebview webview;
    private View vNoticeNoButton;
    private LinearLayout llNoticeHasButton;
    private RoundTextView rtvBtnNoticeOne;
    private View vNoticeDivide;
    private RoundTextView rtvBtnNoticeTwo;
    private String url;
    private NormalListener listener;
    private Context mContext;
    /**
     * Both flags default to false and choose how intercepted links are opened in
     * shouldOverrideUrlLoading.
     */
    private boolean isOutLink,isParamsSwitch;

    public CommunityNoticePopView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_community_notice_pop;
    }

    public CommunityNoticePopView setUrl(String url) {
        this.url = url;
        return this;
    }


    public CommunityNoticePopView setOnClickListener(NormalListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void init() {
        super.init();
        mClose = findViewById(R.id.iv_close);
        webview = findViewById(R.id.wv_notice);
        vNoticeNoButton = findViewById(R.id.v_notice_no_button);
        llNoticeHasButton = findViewById(R.id.ll_notice_has_button);
        rtvBtnNoticeOne = findViewById(R.id.rtv_notice_btn_one);
        vNoticeDivide = findViewById(R.id.v_notice_divide);
        rtvBtnNoticeTwo = findViewById(R.id.rtv_notice_btn_two);
        // WebView settings and the client must be in place before loadUrl below.
        initWebview();
        checkNoticeButton();

        // With no URL set, the WebView stays blank but the popup still shows.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
        // The popup dismisses before the listener is told, so the listener runs with the popup
        // already closing.
        mClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });

    }

    /**
     * Builds a button whose only data is a title from a string resource, so the single-button
     * layout is used unless that string is empty.
     */
    private void checkNoticeButton() {
        NoticeButtonInfo noticeButtonInfo = new NoticeButtonInfo();
        noticeButtonInfo.setTitle(getContext().getString(R.string.dialog_shutdown));
        showNoticeHasOneButton(noticeButtonInfo);
    }

    private void showNoticeNoButton() {
        vNoticeNoButton.setVisibility(View.VISIBLE);
        llNoticeHasButton.setVisibility(View.GONE);
    }


    /**
     * The click only dismisses the popup; unlike the close icon, it does not call the listener.
     */
    private void setBtnOnClick(RoundTextView textView, NoticeButtonInfo item) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null item or an empty title falls back to the layout with no button. Otherwise only the
     * first button is shown, and the divider and second button are hidden.
     */
    private void showNoticeHasOneButton(NoticeButtonInfo item) {
        if (null == item) {
            showNoticeNoButton();
            return;
        }
        String title = item.getTitle();
        if (StringUtils.isEmpty(title)) {
            showNoticeNoButton();
            return;
        }
        vNoticeNoButton.setVisibility(View.GONE);
        llNoticeHasButton.setVisibility(View.VISIBLE);
        vNoticeDivide.setVisibility(View.GONE);
        rtvBtnNoticeTwo.setVisibility(View.GONE);
        rtvBtnNoticeOne.setVisibility(View.VISIBLE);
        rtvBtnNoticeOne.setText(title);
        setBtnOnClick(rtvBtnNoticeOne, item);
    }

    public void initWebview() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Renders the WebView with software layers instead of hardware acceleration.
        webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is not loaded.
                handler.cancel();//拒绝无效证书
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL beginning with "http" matches this check, which includes https. Other
                // schemes fall through to the default WebView handling.
                if (url.startsWith("http") || url.startsWith("https")) {
                    String emptyString = StringUtils.emptyString(url);
                    // Out-links open through WebViewUtils, with or without URL parameters
                    // depending on isParamsSwitch; the string resource passed along is the error
                    // message used for a bad URL.
                    if (isOutLink){
                        if(isParamsSwitch){
                            WebViewUtils.startWebViewActivity(getContext(), emptyString, getContext().getString(R.string.dialog_toast_url_error));
                        }else {
                            WebViewUtils.startNoParamsWebViewActivity(getContext(), emptyString, getContext().getString(R.string.dialog_toast_url_error));
                        }
                    }else{
                        // Other links go to the routed web screen, with the raw URL under
                        // "web_url" and, when isParamsSwitch is set, the parameter map under
                        // "parameterMap".
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", url);
                        if(isParamsSwitch){
                            bundle.putSerializable("parameterMap", HLWurlUtils.getParameterMap());
                        }
                        Utils.navigation(mContext, "/share/NormalWebViewActivity",bundle);
                    }
                    // Once the link is handed off, the popup closes and the listener is told, the
                    // same as tapping the close icon.
                    dismiss();
                    if(listener!=null){
                        listener.onClick();
                    }
                    // Returning true stops the WebView from loading the link itself inside the
                    // popup.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
    }
}
