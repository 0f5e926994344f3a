/*
 * Shows a centered notice popup whose body is a WebView, loaded from either a URL or raw HTML,
 * with zero, one or two action buttons built from a JSON button list. The chained setters only
 * store values. init() reads htmlText and buttonConfig once, so those two must be set before the
 * popup is shown. isOutLink, isParamsSwitch and listener are read later, when a link or button is
 * tapped. Each exit path (the close icon, a button, or an intercepted http link) dismisses the
 * popup and then calls the listener if one is set.
 */
package com.pelvitec.movie.dialog.view;

import android.annotation.SuppressLint;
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

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.utils.HLWurlUtils;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonres.widget.PMWebview;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.cache.bean.NoticeButtonInfo;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.dialog.R;

import java.lang.reflect.Type;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 支持网页跳转
 */
public class HomeNoticePopView extends CenterPopupView {
    private Context mContext;
    private PMWebview webview;
    private String htmlText;
    private String buttonConfig;//按钮配置
    /**
     * When true, intercepted links open through WebViewUtils; when false they go to the
     * "/share/NormalWebViewActivity" route with a Bundle.
     */
    private boolean isOutLink;
    /**
     * Used by both link handling and button clicks: it picks the WebViewUtils variant with
     * parameters, adds HLWurlUtils.getParameterMap() to the route bundle, and is written into
     * PBootADs as 1 or 0.
     */
    private boolean isParamsSwitch;
    private NormalListener listener;

    private LinearLayout llNoticeHasButton;
    private RoundTextView rtvBtnNoticeOne;
    private RoundTextView rtvBtnNoticeTwo;

    private View vNoticeDivide, vNoticeNoButton;
    private ImageView mClose;

    public HomeNoticePopView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_home_notice_pop;
    }

    /**
     * 设置要提供url和进行展示
     */
    public HomeNoticePopView setUrl(String htmlText) {
        this.htmlText = htmlText;
        return this;
    }

    public HomeNoticePopView setIsOutLink(boolean isOutLink) {
        this.isOutLink = isOutLink;
        return this;
    }

    /**
     * 设置按钮配置项
     */
    public HomeNoticePopView setButtonConfig(String buttonConfig) {
        this.buttonConfig = buttonConfig;
        return this;
    }

    public HomeNoticePopView setOnClickListener(NormalListener listener) {
        this.listener = listener;
        return this;
    }

    public HomeNoticePopView isParamsSwitch(boolean paramsSwitch) {
        isParamsSwitch = paramsSwitch;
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

        // Settings and the link-intercepting client are applied before any content is loaded
        // below, so the first page already runs with JavaScript enabled and its link taps are
        // caught.
        initWebview();
        checkNoticeButton();

        // An empty htmlText leaves the WebView blank, while the buttons are still laid out above.
        if (!TextUtils.isEmpty(htmlText)) {
            loadHtmlText(htmlText);
        }

        // Unlike a button tap, closing does not set the NoticePopManager flag; it only dismisses
        // and notifies.
        mClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    /**
     * Picks the button layout from buttonConfig, a JSON array of NoticeButtonInfo. An empty
     * string, unparsable JSON (the exception is printed and the list stays null) or an empty array
     * gives the no-button layout. A list longer than two matches neither size branch, so no
     * visibility is changed and the layout's own defaults remain.
     */
    private void checkNoticeButton() {
        if (StringUtils.isEmpty(buttonConfig)) {
            showNoticeNoButton();
            return;
        }

        List<NoticeButtonInfo> buttonInfoList = null;
        try {
            Type type = new TypeToken<List<NoticeButtonInfo>>() {
            }.getType();
            buttonInfoList = GsonUtils.fromJson(buttonConfig, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ArrayUtils.isEmpty(buttonInfoList)) {
            showNoticeNoButton();
            return;
        }

        if (buttonInfoList.size() == 1) {
            NoticeButtonInfo buttonInfo = buttonInfoList.get(0);
            showNoticeHasOneButton(buttonInfo);
        } else if (buttonInfoList.size() == 2) {
            NoticeButtonInfo buttonInfo1 = buttonInfoList.get(0);
            NoticeButtonInfo buttonInfo2 = buttonInfoList.get(1);

            // With live disabled, a button whose target value equals "31" is dropped. For example,
            // targets ["31","5"] show only the second button and ["5","31"] only the first.
            // ["31","31"] shows only the second, because the first check wins.
            boolean isOpenLive = ChannelInfoMgr.getIsOpenLive();
            if (!isOpenLive) {
                //判断是否包含直播项 -->31
                if (StringUtils.equalsIgnoreCase(buttonInfo1.getTargetValue(), String.valueOf(31))) {
                    //只展示按钮2
                    showNoticeHasOneButton(buttonInfo2);
                } else if (StringUtils.equalsIgnoreCase(buttonInfo2.getTargetValue(), String.valueOf(31))) {
                    //只展示按钮1
                    showNoticeHasOneButton(buttonInfo1);
                } else {
                    showNoticeHasTwoButton(buttonInfo1, buttonInfo2);
                }
            } else {
                showNoticeHasTwoButton(buttonInfo1, buttonInfo2);
            }
        }
    }

    /**
     * 无按钮样式
     */
    private void showNoticeNoButton() {
        // Each layout method sets this pair in opposite directions, so exactly one of the
        // no-button spacer and the button row is visible.
        vNoticeNoButton.setVisibility(View.VISIBLE);
        llNoticeHasButton.setVisibility(View.GONE);
    }

    //按钮点击事件
    private void setBtnOnClick(RoundTextView rtvBtnNotice, NoticeButtonInfo buttonInfo) {
        // Each click turns the entry into a PBootADs and posts it on EventBus under the tag
        // "click_boot_ads", so the handling happens in whichever subscriber listens for that tag;
        // the popup then dismisses.
        rtvBtnNotice.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                PBootADs bootAD = buttonInfo.convertAD();
                bootAD.setParamsSwitch(isParamsSwitch ? 1 : 0);
                EventBus.getDefault().post(bootAD, "click_boot_ads");
                dismiss();
                if (listener != null) {
                    // The new-group-pop flag is set only when a listener exists, so a popup shown
                    // without a listener never touches NoticePopManager.
                    NoticePopManager.getInstance().setHasNewGroupPop(true);
                    listener.onClick();
                }
            }
        });
    }

    /**
     * 展示1个按钮样式
     */
    private void showNoticeHasOneButton(NoticeButtonInfo buttonInfo) {
        // A null entry or one with an empty title falls back to the no-button layout instead of
        // showing a blank button.
        if (buttonInfo == null) {
            showNoticeNoButton();
            return;
        }

        String buttonContentOne = buttonInfo.getTitle();

        if (StringUtils.isEmpty(buttonContentOne)) {
            showNoticeNoButton();
            return;
        }

        vNoticeNoButton.setVisibility(View.GONE);
        llNoticeHasButton.setVisibility(View.VISIBLE);
        // A single button always uses the first button view, whichever list entry it came from,
        // with the divider and second view hidden.
        vNoticeDivide.setVisibility(View.GONE);
        rtvBtnNoticeTwo.setVisibility(View.GONE);

        rtvBtnNoticeOne.setVisibility(View.VISIBLE);
        rtvBtnNoticeOne.setText(buttonContentOne);

        setBtnOnClick(rtvBtnNoticeOne, buttonInfo);
    }

    /**
     * 展示2个按钮样式
     */
    private void showNoticeHasTwoButton(NoticeButtonInfo buttonInfo1, NoticeButtonInfo buttonInfo2) {
        // Falls back step by step. A null entry hands the other entry to showNoticeHasOneButton,
        // which itself falls back to no buttons. Both titles empty gives no buttons directly, and
        // one empty title shows only the other entry.
        if (buttonInfo1 == null || buttonInfo2 == null) {
            showNoticeHasOneButton(buttonInfo1 != null ? buttonInfo1 : buttonInfo2);
            return;
        }

        String buttonContentOne = buttonInfo1.getTitle();
        String buttonContentTwo = buttonInfo2.getTitle();

        if (StringUtils.isEmpty(buttonContentOne) && StringUtils.isEmpty(buttonContentTwo)) {
            showNoticeNoButton();
            return;
        }

        if (StringUtils.isEmpty(buttonContentOne) || StringUtils.isEmpty(buttonContentTwo)) {
            if (StringUtils.isNotEmpty(buttonContentOne)) {
                showNoticeHasOneButton(buttonInfo1);
            } else {
                showNoticeHasOneButton(buttonInfo2);
            }
            return;
        }

        vNoticeNoButton.setVisibility(View.GONE);
        llNoticeHasButton.setVisibility(View.VISIBLE);
        vNoticeDivide.setVisibility(View.VISIBLE);

        rtvBtnNoticeOne.setVisibility(View.VISIBLE);
        rtvBtnNoticeTwo.setVisibility(View.VISIBLE);

        rtvBtnNoticeOne.setText(buttonContentOne);
        rtvBtnNoticeTwo.setText(buttonContentTwo);

        setBtnOnClick(rtvBtnNoticeOne, buttonInfo1);
        setBtnOnClick(rtvBtnNoticeTwo, buttonInfo2);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        //初始化webview
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired, and goes to the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);

        webview.setWebViewClient(new WebViewClient() {
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any certificate error cancels the request, so that page or resource is not
                // shown.
                handler.cancel(); // 证书无效时不加载
            }

            // Any URL starting with "http", which also covers "https", is taken away from the
            // WebView and opened elsewhere; other schemes fall through to the default handling.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String urlTag = "http";
                if (url.startsWith(urlTag) || url.startsWith("https")) {
                    if (isOutLink) {
                        if (isParamsSwitch) {
                            WebViewUtils.startWebViewActivity(getContext(), StringUtils.emptyString(url), getContext().getString(R.string.dialog_toast_url_error));
                        } else {
                            WebViewUtils.startNoParamsWebViewActivity(getContext(), StringUtils.emptyString(url), getContext().getString(R.string.dialog_toast_url_error));
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", url);
                        if (isParamsSwitch) {
                            bundle.putSerializable("parameterMap", HLWurlUtils.getParameterMap());
                        }
                        Utils.navigation(mContext, "/share/NormalWebViewActivity", bundle);
                    }
                    // Returning true after dismissing tells the WebView not to load the URL
                    // itself, so the notice never navigates inside the popup.
                    dismiss();
                    if (listener != null) {
                        listener.onClick();
                    }
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * A string starting with "http" is loaded as a page; anything else is treated as HTML markup.
     * Each "\r\n" pair is removed first, so "<p>a</p>\r\n<p>b</p>" is loaded as
     * "<p>a</p><p>b</p>".
     */
    public void loadHtmlText(String url) {
        url = StringUtils.emptyString(url);
        if (url.startsWith("http") || url.startsWith("https")) {
            webview.loadUrl(url);
        } else {
            //获取html页面代码
            String data = url;
            webview.loadDataWithBaseURL(null, data.replace("\r\n", ""), "text/html", "UTF-8", null);
        }
    }

}
