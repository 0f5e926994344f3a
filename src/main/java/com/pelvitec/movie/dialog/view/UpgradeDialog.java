/*
 * A non-cancelable app-upgrade dialog whose state is driven from outside through the
 * UpgradeViewCallback methods, with each button tap reported back through OnUpgradeListener.
 * initView finds the views, sets up the WebView and shows the initial state. showUpgradeViewStatus
 * then maps a numeric status onto one of the state methods, which toggle the update-button row,
 * the progress row and the close icon. Release notes are either loaded as a URL or rendered as
 * HTML in the WebView, whose client sends payment and http links out of the dialog. Register, tips
 * and identify-card views appear only for a logged-out session when the register flag allows it.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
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
import com.pelvitec.movie.commonres.loading2.SmoothProgressBar;
import com.pelvitec.movie.commonres.utils.BitmapUtil;
import com.pelvitec.movie.commonres.utils.LayoutToBitmapUtils;
import com.pelvitec.movie.commonres.utils.PayIsInstallUtils;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonres.view.HDialog;
import com.pelvitec.movie.commonres.widget.PMWebview;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.dialog.service.OnUpgradeListener;
import com.pelvitec.movie.commonservice.update.service.UpgradeViewCallback;
import com.pelvitec.movie.dialog.R;

public class UpgradeDialog extends HDialog implements UpgradeViewCallback {
    private LinearLayout llDialog;
    private PMWebview pmUpdataWebview;
    private TextView tvUpdataQ;
    private TextView tvVersion;
    private LinearLayout llUpdate;
    private TextView tvRegister;
    private LinearLayout llProgress;
    private TextView tvProgress;
    private ProgressBar progressBar;
    private TextView tvTips;
    private TextView tvNetworkLink;
    private ImageView ivClose;
    private LinearLayout llBg;
    private SmoothProgressBar apkModifySpb;
    //身份证
    private TextView tvIdentifyCard;
    private Context context;
    /**
     * True for a forced upgrade: the close icon stays hidden in the before, error and complete
     * states.
     */
    private boolean isUpdateQ;
    /**
     * Shown as the website link text and opened in a separate web view activity when tapped.
     */
    private String h5DownUrl;
    private String version;
    private String updateInfo;
    private boolean showRegister;
    private OnUpgradeListener updateListener;

    public UpgradeDialog(Context context, boolean isUpdateQ, String h5DownUrl, String version, String updateInfo, boolean showRegister, OnUpgradeListener updateListener) {
        super(context, R.style.Dialog_base);
        this.context = context;
        this.isUpdateQ = isUpdateQ;
        this.h5DownUrl = h5DownUrl;
        this.version = version;
        this.updateInfo = updateInfo;
        this.updateListener = updateListener;
        // The field stores the negation of the argument, so passing false lets the register, tips
        // and website-link views show, and passing true keeps them hidden.
        this.showRegister = !showRegister;
    }

    @Override
    public int contentResId() {
        return R.layout.m_upgrade;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);//添加动画 即进出场效果
        // With back and outside-touch cancel turned off, the dialog closes through the close icon
        // or dismissView.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //初始化控件
        llDialog = findViewById(R.id.llDialog);
        tvVersion = findViewById(R.id.tvVersion);
        pmUpdataWebview = findViewById(R.id.pmUpdataWebview);
        llUpdate = findViewById(R.id.llUpdate);
        tvRegister = findViewById(R.id.tvRegister);
        tvUpdataQ = findViewById(R.id.tvUpdataQ);
        llProgress = findViewById(R.id.llProgress);
        tvProgress = findViewById(R.id.tvProgress);
        progressBar = findViewById(R.id.progress);
        tvTips = findViewById(R.id.tvTips);
        tvNetworkLink = findViewById(R.id.tvNetworkLink);
        ivClose = findViewById(R.id.ivClose);
        llBg = findViewById(R.id.llBg);
        tvIdentifyCard = findViewById(R.id.tvIdentifyCard);
        apkModifySpb = findViewById(R.id.spb_apk_modify_progress_bar);
        //设置背景
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_bar_bg_new));
        tvUpdataQ.setBackgroundResource(R.drawable.btn_update_pressed_new);
        tvRegister.setText(getContext().getString(R.string.dialog_update_bind_account));
        tvIdentifyCard.setText(getContext().getString(R.string.dialog_update_identify_card));
        //更新UI
        initWebview();
        showVersionView(version);
        // Needs tvUpdataQ, llUpdate, llProgress and ivClose found above, since it sets their
        // visibility and click listener.
        showDownloadBefore(isUpdateQ);
        loadHtmlText(updateInfo);
        showWebsiteLink();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the dialog is dismissed, and a null listener
                // only skips the notification.
                if (updateListener != null) {
                    updateListener.onCloseDialogClick();
                }
                UpgradeDialog.this.dismiss();
            }
        });
        // Register and tips are shown only when no user is logged in and showRegister is true;
        // otherwise all three account views are hidden.
        if (!SessionManager.getDefault().isLogin() && showRegister) {
            tvRegister.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            // The session user's flag picks the identify-card button and the longer tips text, or
            // no button and the shorter text.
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
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateListener != null) {
                    updateListener.onRegisterClick();
                }
            }
        });

        tvIdentifyCard.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Renders an identify-card layout into a bitmap and saves it to the album through
                // the current top activity.
                Bitmap bitmap = LayoutToBitmapUtils.INSTANCE.identifyCardViewToBitmap(context);
                BitmapUtil.save2Album(AppManager.getAppManager().getTopActivity(), bitmap);
            }
        });
    }

    /**
     * 显示版本号
     *
     * @param version
     */
    public void showVersionView(String version) {
        // The value is stored even when tvVersion is still null, since this public method may run
        // before initView finds the view.
        this.version = version;
        if (tvVersion != null) {
            tvVersion.setText(StringUtils.emptyString(version));
        }
    }

    /**
     * 下载请求前设置
     *
     * @param isUpdateQ
     */
    public void showDownloadBefore(boolean isUpdateQ) {
        showUpdateBtn(true);
        showProgress(false);
        // 非强更就显示
        showCloseBtn(!isUpdateQ);
        tvUpdataQ.setText(context.getString(R.string.dialog_update_app));
        // Replaces any earlier click listener, such as the install listener set on completion, so
        // a tap here starts the download again.
        tvUpdataQ.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // When showRegister is true, the first update tap reveals the close icon even
                // during a forced upgrade.
                if (showRegister) {
                    showCloseBtn(true);
                }
                if (updateListener != null) {
                    updateListener.onUpdateDownloadClick();
                }
            }
        });
    }

    /**
     * 下载中
     */
    private void showDownloading() {
        // Pairs with showApkModifyView: this state shows the real progress bar and hides the
        // smooth bar, and that method does the reverse.
        showUpdateBtn(false);
        showProgress(true);
        progressBar.setVisibility(View.VISIBLE);
        apkModifySpb.setVisibility(View.GONE);
        showCloseBtn(false);
    }

    /**
     * 下载完成
     */
    private void showDownLoadComplete() {
        showUpdateBtn(true);
        showProgress(false);
        tvUpdataQ.setText(context.getString(R.string.dialog_update_imm_install));
        // The install tap hides the close icon only when a listener is set.
        tvUpdataQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateListener != null) {
                    updateListener.onUpdateCompleteClick();
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 文件下载失败
     */
    private void showDownLoadError(boolean isUpdateQ) {
        // An error returns the dialog to the pre-download layout and listener, and only relabels
        // the button as retry.
        showDownloadBefore(isUpdateQ);
        tvUpdataQ.setText(context.getString(R.string.dialog_update_retry));
    }

    /**
     * 显示、隐藏更新按钮
     *
     * @param isShow
     */
    private void showUpdateBtn(boolean isShow) {
        llUpdate.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示、隐藏进度条View
     *
     * @param isShow
     */
    private void showProgress(boolean isShow) {
        llProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 关闭按钮显示、隐藏
     *
     * @param isShow
     */
    private void showCloseBtn(boolean isShow) {
        ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showApkModifyView() {
        //隐藏进度条，显示安装中提示
        llProgress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        showUpdateBtn(false);
        showCloseBtn(false);
        tvProgress.setText(context.getString(R.string.dialog_update_installing));
        apkModifySpb.setVisibility(View.VISIBLE);
    }


    /**
     * 显示下载官网链接
     */
    private void showWebsiteLink() {
        tvNetworkLink.setText(StringUtils.emptyString(h5DownUrl));
        // The link is visible under the same showRegister flag as the register button, without the
        // login check.
        tvNetworkLink.setVisibility(showRegister ? View.VISIBLE : View.GONE);

        tvNetworkLink.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                WebViewUtils.startNoInvitationCodeWebViewActivity(context, StringUtils.emptyString(h5DownUrl), context.getString(R.string.dialog_toast_url_error));
            }
        });
    }

    /**
     * 显示下载状态
     *
     * @param status 更新状态
     */
    private void showDownloadStatus(int status) {
        // Status 1 resets to before-download, 2 shows downloading, 3 and 5 show install, 4 shows
        // retry and 6 shows installing. Any other value leaves the view unchanged. For example,
        // status 5 with isUpdateQ false shows the install button, hides the progress row and shows
        // the close icon.
        switch (status) {
            case 1:  //初始化状态
                showDownloadBefore(isUpdateQ);
                break;
            case 2:  //更新中
                showDownloading();
                break;
            case 3:  //下载完成
            case 5:
                showDownLoadComplete();
                // Needed because showDownLoadComplete leaves the close icon as the downloading
                // state left it, which is hidden.
                showCloseBtn(!isUpdateQ);
                break;
            case 4:  //下载失败
                showDownLoadError(isUpdateQ);
                break;
            case 6:
                showApkModifyView();
                break;
            default:
                break;
        }
    }

    public void initWebview() {
        WebSettings webSettings = pmUpdataWebview.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);//android WebView允许加载flash
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        pmUpdataWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        pmUpdataWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //显示滚动条
        pmUpdataWebview.setVerticalScrollBarEnabled(true);
        pmUpdataWebview.setHorizontalScrollBarEnabled(false);
        pmUpdataWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the page load on any SSL error, so certificate problems leave the notes
                // unloaded.
                handler.cancel();
            }

            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each handled scheme returns true, so the WebView itself never tries to load the
                // payment URL. A toast is shown when the app is not installed.
                if (url.startsWith("weixin://wap/pay?")) {
                    if (PayIsInstallUtils.isWeixinAvilible(context)) {
                        PayIsInstallUtils.weixinPay(AppManager.getAppManager().getTopActivity(), url);
                    } else {
                        ToastUtils.showShort("未安装微信客户端");
                    }
                    return true;
                }
                if (url.startsWith("alipays://platformapi/startApp")) {
                    if (PayIsInstallUtils.checkAliPayInstalled(context)) {
                        PayIsInstallUtils.aliPay(AppManager.getAppManager().getTopActivity(), url);
                    } else {
                        ToastUtils.showShort("未安装支付宝客户端");
                    }
                    return true;
                }
                //重定向，先判断url
                if (url.startsWith("http") || url.startsWith("https")) {
                    WebViewUtils.startWebViewActivity(getContext(), StringUtils.emptyString(url), context.getString(R.string.dialog_toast_url_error));
                    return true;
                }
                // Other schemes fall back to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Content that starts with http is loaded as a page. Anything else is rendered as HTML with a
     * null base URL after CRLF pairs are removed, so a lone LF or CR stays.
     */
    public void loadHtmlText(String content) {
        content = StringUtils.emptyString(content);
        if (content.startsWith("http") || content.startsWith("https")) {
            pmUpdataWebview.loadUrl(content);
        } else {
            //过滤掉内容中的换行符
            pmUpdataWebview.loadDataWithBaseURL(null, content.replace("\r\n", ""), "text/html", "UTF-8", null);
        }
    }

    @Override
    public boolean isViewShowing() {
        return isShowing();
    }

    @Override
    public void showErrorMsg(String error) {
    }

    @Override
    public void onProgress(int progress) {
        if (progressBar != null && tvProgress != null) {
            progressBar.setProgress(progress);
            // The percent sign is appended before formatting, so progress 42 puts "42%" into the
            // downloading string.
            tvProgress.setText(String.format(getContext().getString(R.string.dialog_update_downloading), progress + "%"));
        }
    }

    @Override
    public void showUpgradeViewStatus(int status) {
        // External status codes enter here and are mapped by showDownloadStatus.
        showDownloadStatus(status);
    }

    @Override
    public void showView() {
        show();
    }

    @Override
    public void dismissView() {
        dismiss();
    }
}
