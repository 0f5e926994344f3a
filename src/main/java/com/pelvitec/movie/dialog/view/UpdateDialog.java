/*
 * Shows an app-update prompt as a non-cancelable dialog whose release notes come from either a URL
 * or an HTML string, rendered in a web view. The caller builds it with the version, notes,
 * forced-update flag and a listener, then drives it through showDownloadStatus and setProgress as
 * a download runs elsewhere. Each button only reports to OnUpdateListener; the listener does the
 * downloading and installing and feeds state back. The isUpdateQ flag decides in every state
 * whether the close button may appear. Login state from SessionManager and the showRegister flag
 * decide whether the register, tips and identity-card views appear.
 */
package com.pelvitec.movie.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.utils.BitmapUtil;
import com.pelvitec.movie.commonres.utils.FileUtil;
import com.pelvitec.movie.commonres.utils.LayoutToBitmapUtils;
import com.pelvitec.movie.commonres.utils.PayIsInstallUtils;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonres.widget.PMWebview;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.dialog.service.OnUpdateListener;
import com.pelvitec.movie.dialog.R;

import java.io.File;

public class UpdateDialog extends Dialog {
    private LinearLayout llDialog;
    private TextView tvVersion;
    private PMWebview pmUpdataWebview;
    private LinearLayout llUpdate;
    private TextView tvUpdataQ;
    private LinearLayout llProgress;
    private TextView tvProgress;
    private ProgressBar progress;
    private Context context;
    /**
     * Forced-update flag; when true, showDownloadBefore, showDownLoadError and the complete state
     * all hide the close button.
     */
    private boolean isUpdateQ;
    private String link;
    /**
     * Shown as the network-link text and opened in a web page when that link is tapped.
     */
    private String h5DownUrl;
    private String version;
    private String updateInfo;
    private String downloadUrl;
    private OnUpdateListener updateListener;
    private ImageView ivClose;
    private LinearLayout llBg;
    private TextView tvTips;
    private TextView tvNetworkLink;
    private TextView tvIdentifyCard;
    /**
     * Defaults to true, so the seven-argument constructor always allows the register views and
     * network link.
     */
    private boolean showRegister = true;
    private TextView tvRegister;

    public UpdateDialog(Context context, boolean forceUpdateQ, String link, String h5DownUrl, String version, String updateInfo, OnUpdateListener listener) {
        super(context, R.style.Dialog_base);
        this.context = context;
        this.isUpdateQ = forceUpdateQ;
        this.link = link;
        this.h5DownUrl = h5DownUrl;
        this.version = version;
        this.updateInfo = updateInfo;
        this.updateListener = listener;
    }

    public UpdateDialog(Context context, boolean forceUpdateQ, String link, String h5DownUrl, String version, String updateInfo, String downloadUrl, boolean showRegister, OnUpdateListener listener) {
        // Chains to the shorter constructor first, so every field it sets is assigned before
        // downloadUrl and showRegister.
        this(context, forceUpdateQ, link, h5DownUrl, version, updateInfo, listener);
        this.downloadUrl = downloadUrl;
        this.showRegister = showRegister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_upgrade);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        // With both cancel paths off, back presses and outside taps leave the dialog open; only
        // the close button, the register button, or a caller's dismiss closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
        // Runs on every onCreate and deletes the apk directory, named by a string resource, under
        // the external storage root.
        deleteDir();
    }

    public void initView() {
        llDialog = findViewById(R.id.llDialog);
        tvVersion = findViewById(R.id.tvVersion);
        pmUpdataWebview = findViewById(R.id.pmUpdataWebview);
        llUpdate = findViewById(R.id.llUpdate);
        tvRegister = findViewById(R.id.tvRegister);
        tvUpdataQ = findViewById(R.id.tvUpdataQ);
        llProgress = findViewById(R.id.llProgress);
        tvProgress = findViewById(R.id.tvProgress);
        progress = findViewById(R.id.progress);
        tvTips = findViewById(R.id.tvTips);
        tvNetworkLink = findViewById(R.id.tvNetworkLink);
        ivClose = findViewById(R.id.ivClose);
        llBg = findViewById(R.id.llBg);
        tvIdentifyCard = findViewById(R.id.tvIdentifyCard);
        progress.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_bar_bg_new));
        tvUpdataQ.setBackgroundResource(R.drawable.btn_update_pressed_new);
        // The web view client must be installed before loadHtmlText, or links in the notes would
        // not pass through shouldOverrideUrlLoading.
        initWebview();
        setVersion(version);
        showDownloadBefore(isUpdateQ);
        loadHtmlText(updateInfo);
        // showDownloadBefore already sets this label; the second call leaves it the same.
        tvUpdataQ.setText(getContext().getString(R.string.dialog_update_app));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateListener != null) {
                    updateListener.onCloseDialogClick();
                }
                dismiss();
            }
        });
        // Register and tips appear only for a user who is not logged in and only when showRegister
        // is true; the identity-card entry additionally needs the session user's
        // isCanIdentifyCardItem.
        if (!SessionManager.getDefault().isLogin() && showRegister) {
            tvRegister.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            if (SessionManager.getDefault().getSessionUser().isCanIdentifyCardItem()) {
                tvIdentifyCard.setVisibility(View.VISIBLE);
                tvTips.setText(context.getString(R.string.dialog_update_tips));
            } else {
                tvTips.setText(context.getString(R.string.dialog_update_tips_one));
                tvIdentifyCard.setVisibility(View.GONE);
            }
        } else {
            tvRegister.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvIdentifyCard.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is gone, so it only fires while visible.
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateListener != null) {
                    updateListener.onRegisterClick();
                }
                dismiss();
            }
        });
        tvIdentifyCard.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Renders the identity-card layout to a bitmap and saves it to the album through
                // whichever activity AppManager reports as top.
                BitmapUtil.save2Album(AppManager.getAppManager().getTopActivity(), LayoutToBitmapUtils.INSTANCE.identifyCardViewToBitmap(context));
            }
        });


    }

    public void deleteDir() {
        FileUtil.deleteFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getResources().getString(com.pelvitec.movie.commonres.R.string.apk_dir_name));
    }

    /**
     * Stores the value first, so a call before onCreate is kept and later shown when initView
     * calls setVersion again.
     */
    public void setVersion(String version) {
        this.version = version;
        if (tvVersion != null)
            tvVersion.setText(StringUtils.emptyString(version));
    }

    /**
     * Resets to the pre-download state: update button shown, progress hidden, and the close button
     * hidden for a forced update. Tapping the button asks the listener to start downloading.
     */
    public void showDownloadBefore(boolean forceUpdateQ) {
        showUpdateBtn(true);
        showProgress(false);
        showCloseBtn(!forceUpdateQ);
        tvUpdataQ.setText(context.getString(R.string.dialog_update_app));
        tvUpdataQ.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (updateListener != null) {
                    updateListener.onUpdateDownloadClick();
                }
            }
        });

    }

    /**
     * Only swaps the button for the progress row; the close button keeps whatever visibility it
     * had.
     */
    public void showDownloading() {
        showUpdateBtn(false);
        showProgress(true);
    }


    /**
     * Relabels the same button as install and rebinds it, replacing the download click handler.
     */
    public void showDownLoadComplete() {
        showUpdateBtn(true);
        showProgress(false);
        tvUpdataQ.setText(context.getString(R.string.dialog_update_imm_install));
        tvUpdataQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateListener != null) {
                    updateListener.onUpdateCompleteClick();
                    // The close button is hidden only when a listener exists, after it has been
                    // told to install.
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reuses the pre-download layout and handler, so retrying calls onUpdateDownloadClick again;
     * only the label changes.
     */
    public void showDownLoadError(boolean forceUpdateQ) {
        showDownloadBefore(forceUpdateQ);
        tvUpdataQ.setText(context.getString(R.string.dialog_update_retry));
    }

    public void showUpdateBtn(boolean isShow) {
        llUpdate.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showProgress(boolean isShow) {
        llProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showCloseBtn(boolean isShow) {
        ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Also refreshes the network link, whose visibility follows showRegister rather than
        // isShow.
        tvNetworkLink.setText(StringUtils.emptyString(h5DownUrl));
        tvNetworkLink.setVisibility(showRegister ? View.VISIBLE : View.GONE);
        tvNetworkLink.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                WebViewUtils.startNoInvitationCodeWebViewActivity(context,StringUtils.emptyString(h5DownUrl),context.getString(R.string.dialog_toast_url_error));
            }
        });
    }

    /**
     * The null checks let a progress event arriving before onCreate be dropped without error. For
     * 45, the bar gets 45 and the text gets the downloading template filled with "45".
     */
    public void setProgress(int progress) {
        if (this.progress != null && tvProgress != null) {
            this.progress.setProgress(progress);
            tvProgress.setText(String.format(getContext().getString(R.string.dialog_update_downloading), progress + ""));
        }
    }

    // status: 1 before download, 2 downloading, 3 complete, 4 error
    public void showDownloadStatus(int status) {
        // Status values other than 1 to 4 fall through the switch and change nothing.
        switch (status) {
            case 1:
                showDownloadBefore(isUpdateQ);
                break;
            case 2:
                showDownloading();
                break;
            case 3:
                showDownLoadComplete();
                // Set after showDownLoadComplete because that method does not touch the close
                // button; a forced update hides it, otherwise it is shown.
                ivClose.setVisibility(isUpdateQ ? View.GONE : View.VISIBLE);
                break;
            case 4:
                showDownLoadError(isUpdateQ);
                break;
        }
    }

    public void initWebview() {
        WebSettings setting = pmUpdataWebview.getSettings();
        setting.setUseWideViewPort(true);
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setPluginState(WebSettings.PluginState.ON); //设置插件是否执行
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Software layer rendering for the notes view.
        pmUpdataWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        pmUpdataWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 设置滚动条的样式
        pmUpdataWebview.setVerticalScrollBarEnabled(true);  //竖向滚动条
        pmUpdataWebview.setHorizontalScrollBarEnabled(false); //设置横向滚动条
        pmUpdataWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for both payment-app schemes keeps the web view from trying to
                // load them; when the matching app is missing, a toast is shown instead.
                if (url.startsWith("weixin://wap/pay?")) {
                    if (PayIsInstallUtils.isWeixinAvilible(context)) {
                        PayIsInstallUtils.weixinPay(AppManager.getAppManager().getTopActivity(), url);
                    } else {
                        ToastUtils.showShort("未安装微信客户端");
                    }
                    return true;
                } else if (url.startsWith("alipays://platformapi/startApp")) {
                    if (PayIsInstallUtils.checkAliPayInstalled(context)) {
                        PayIsInstallUtils.aliPay(AppManager.getAppManager().getTopActivity(), url);
                    } else {
                        ToastUtils.showShort("未安装支付宝客户端");
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    WebViewUtils.startWebViewActivity(getContext(), StringUtils.emptyString(url), context.getString(R.string.dialog_toast_url_error));
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    public void loadHtmlText(String updateInfo) {
        String content = StringUtils.emptyString(updateInfo);
        // Notes that start with http or https are treated as a page address; anything else,
        // including null turned into text by emptyString, is loaded as HTML.
        if (content.startsWith("http") || content.startsWith("https")) {
            pmUpdataWebview.loadUrl(content);
        } else {
            // CRLF pairs are removed before rendering, so "<p>a</p>\r\n<p>b</p>" becomes
            // "<p>a</p><p>b</p>"; the base URL is null.
            pmUpdataWebview.loadDataWithBaseURL(null, content.replace("\r\n", ""), "text/html", "UTF-8", null);
        }
    }
}
