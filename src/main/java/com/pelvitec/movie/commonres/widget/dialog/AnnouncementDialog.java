/*
 * Dialog that shows a web page in a PMWebview with a close button. The URL can be set before or
 * after the dialog is created: initView loads a URL stored earlier, and setUrl loads at once when
 * the web view already exists. Links starting with http that are tapped inside the page are not
 * followed in place. They are opened elsewhere, either through WebViewUtils or by routing to a
 * normal web view screen, depending on isOutLink.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.app.Dialog;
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

import androidx.annotation.NonNull;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonres.widget.PMWebview;
import com.pelvitec.movie.commonsdk.utils.Utils;

import java.util.HashMap;

@Deprecated()
/*
 * 官网公告
 * */
public class AnnouncementDialog extends Dialog {
    private PMWebview webview;
    private ImageView mTvShadow;
    private ImageView mClose;
    private Context mContext;
    private String url;
    private View.OnClickListener mOnClickListener;
    /**
     * Chooses how tapped http links are opened; it is set only in the constructor.
     */
    private boolean isOutLink;

    public AnnouncementDialog(@NonNull Context context, boolean isOutLink) {
        super(context, R.style.Dialog_base);
        this.isOutLink = isOutLink;
        this.mContext = context;
    }

    public void setCloseOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_announcement);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        initView();
    }

    public void initView() {
        mClose = findViewById(R.id.iv_close);
        webview = findViewById(R.id.wv_notice);
        mTvShadow = findViewById(R.id.iv_shadow);
        // The shadow image is always hidden in this dialog.
        mTvShadow.setVisibility(View.GONE);
        initWebview();

        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }

        mClose.setOnClickListener(v -> {
            // The close listener runs before dismiss, so it still acts while the dialog is
            // showing.
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
            dismiss();
        });
    }

    public void initWebview() {
        WebSettings settings = webview.getSettings();
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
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
                //证书错误时停止加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with http, which includes https, is handed off, and true is
                // returned so this web view does not navigate; other schemes fall through to the
                // default handling.
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (isOutLink) {
                        WebViewUtils.startWebViewActivity(getContext(), StringUtils.emptyString(url), getContext().getString(R.string.dialog_toast_url_error));
                    } else {
                        // Routes to the normal web view screen with the URL under web_url and an
                        // empty parameterMap.
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", url);
                        bundle.putSerializable("parameterMap", new HashMap<String, Object>());
                        Utils.navigation(mContext, "/share/NormalWebViewActivity", bundle);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
        // Before onCreate the web view is still null, so the URL is only stored and initView loads
        // it later; an empty URL is stored but never loaded.
        if (webview != null && !TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

}
