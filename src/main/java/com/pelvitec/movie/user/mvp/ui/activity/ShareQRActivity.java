/*
 * Shows an invite-friends QR screen whose title, download text and commission line switch between
 * a promotion mode and a normal mode. initWidget finds the views, reads the session, wires the
 * title bar and save button, and fills the commission text. The contract callbacks
 * showPromotinInfo and showNormalInfo set the mode. Each then asks the presenter for a share
 * address with type 1, and showQRBitmap displays the QR image that comes back. Saving asks for
 * storage permission, snapshots the QR layout after hiding its buttons, and stores the image in
 * the album; onDestroy recycles the kept snapshot.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.utils.BitmapUtil;
import com.pelvitec.movie.commonres.utils.HLWurlUtils;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerShareQRComponent;
import com.pelvitec.movie.user.di.module.ShareQRModule;
import com.pelvitec.movie.user.mvp.contract.ShareQRContract;
import com.pelvitec.movie.user.mvp.presenter.ShareQRPresenter;

import java.util.List;

/**
 * @类名: ShareQRActivity
 * @说明: 邀请好友二维码
 */
@Deprecated
@Route(path = "/user/ShareQRActivity")
public class ShareQRActivity extends HLWBaseActivity<ShareQRPresenter> implements ShareQRContract.View {

    ImageView ivUserQr;
    TextView tvUserDownload;
    TextView tvUserLink;
    TextView tvUserSaveQr;
    TextView tvUserPromotionLink;
    LinearLayout mLlUserQr;
    StatusBar mSbUserTitle;
    TextView mTvMoney;
    TextView mTvName;

    private SessionUser mSessionUser;
    private SessionBrand mSessionBrand;

    private Bitmap bitmap;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ShareQRModule receives this activity, and inject supplies the presenter that the mode
        // callbacks later call.
        DaggerShareQRComponent
                .builder()
                .appComponent(appComponent)
                .shareQRModule(new ShareQRModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_qr;
    }

    @Override
    protected void initTitleBarView() {
        // The base title bar is hidden because mSbUserTitle in the layout provides the title and
        // back button.
        mTitleBarView.hasNoTitle();
    }

    public void initTitle() {
        mSbUserTitle.setImmersive(this);
        mSbUserTitle.setLeftOnClickListener(view -> onBackPressed());
        tvUserSaveQr.setOnClickListener(view -> permissionRequest());
    }

    public void initData() {
        mSessionUser = SessionManager.getDefault().getSessionUser();
        mSessionBrand = SessionManager.getDefault().getSessionBrand();

        setLinkText(mSessionBrand.getH5Url());
    }

    @Override
    protected void initWidget() {
        // Views are looked up first because initData, initTitle and setPromotionMoney all write to
        // them.
        super.initWidget();
        initFindViewById();
        initData();
        initTitle();
        setPromotionMoney();
    }

    public void setLinkText(String linkUrl) {
    }

    public void setDownloadText(int type) {
        // Html.fromHtml renders the font tag, so only the wrapped phrase is shown in the given
        // color.
        tvUserDownload.setText(Html.fromHtml("好友下载APP并注册成功，你与好友都可<font color='#E45E11'>获得观影次数</font>"));
    }

    public void setPromotionMoney() {
        // Reads levelRateOne from the session system config and formats it with
        // MoneyUtils.getIntegerMoney. The text is set even while mTvMoney is hidden; only
        // showPromotinInfo makes it visible.
        mTvMoney.setText("好友成为代理,立即返佣" + MoneyUtils.getIntegerMoney(SessionManager.getDefault().getSessionSysConfig().getLevelRateOne()) + "元");
    }

    public void permissionRequest() {
        // Storage permission must be granted before saving, and on denial the app's settings
        // screen opens.
        PermissionUtil.externalStorage(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                setSaveQr();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                DeviceUtils.startAppSetting(ShareQRActivity.this);
            }
        });
    }

    public void setSaveQr() {
        // 截图前隐藏按钮，保存后再显示
        tvUserSaveQr.setVisibility(View.GONE);
        tvUserPromotionLink.setVisibility(View.GONE);
        // The 10 ms delay lets the GONE visibility take effect before the drawing cache is built,
        // so the two buttons are left out of the image.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            LinearLayout linearLayout = mLlUserQr;
            linearLayout.setDrawingCacheEnabled(true);
            linearLayout.buildDrawingCache();
            bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
            // The buttons are restored before the album save runs.
            tvUserSaveQr.setVisibility(View.VISIBLE);
            tvUserPromotionLink.setVisibility(View.VISIBLE);
            BitmapUtil.save2Album(this, bitmap);
        }, 10);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed without ever saving.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Starts empty and is replaced whenever copyUrl is called.
     */
    private String url = "";

    @Override
    public void copyUrl(String url) {
        this.url = url;
    }

    @Override
    public void showQRBitmap(Bitmap qrBitmap) {
        ivUserQr.setImageBitmap(qrBitmap);
    }

    @Override
    public void showPromotinInfo() {
        // Promotion mode sets the agent title and fixed download text and shows the commission
        // line.
        mSbUserTitle.setTitle("邀请好友成为代理员");
        tvUserDownload.setText("邀请好友下载APP并成为代理员,轻松月入万元");
        mTvMoney.setVisibility(View.VISIBLE);

        String linkUrl = HLWurlUtils.getWebSiteUrl();
        mPresenter.queryShareAddr(linkUrl, 1);
    }

    @Override
    public void showNormalInfo() {
        // Normal mode uses the HTML download text and hides the commission line.
        mSbUserTitle.setTitle("推广分享获取免费APP");
        setDownloadText(1);
        mTvMoney.setVisibility(View.GONE);

        String linkUrl = HLWurlUtils.getWebSiteUrl();
        mPresenter.queryShareAddr(linkUrl, 1);
    }

    private void initFindViewById() {
        // Each cast must match the view type declared in activity_share_qr.
        ivUserQr = (ImageView) findViewById(R.id.iv_user_qr);
        tvUserDownload = (TextView) findViewById(R.id.tv_user_download);
        tvUserLink = (TextView) findViewById(R.id.tv_user_link);
        tvUserSaveQr = (TextView) findViewById(R.id.tv_user_save_qr);
        tvUserPromotionLink = (TextView) findViewById(R.id.tv_user_promotion_link);
        mLlUserQr = (LinearLayout) findViewById(R.id.ll_user_qr);
        mSbUserTitle = (StatusBar) findViewById(R.id.sb_user_title);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvName = (TextView) findViewById(R.id.tv_name);
    }
}
