/*
 * Shows a share screen that turns a share address into a QR code the user can save as an image,
 * with a site link and optional reward tips. initWidget finds the views, wires the title bar and
 * save button, then reads the session brand and user and asks the presenter for a share address
 * with type 1. The contract callback shareUrl routes results by type: type 1 draws the QR image,
 * and type 2 stores the URL and copies the share text to the clipboard. Saving asks for storage
 * permission first, then takes a snapshot of the QR layout. The snapshot is kept in a field until
 * onDestroy recycles it.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.ClipboardManager;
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
import com.pelvitec.movie.commonres.utils.QRCode;
import com.pelvitec.movie.commonres.utils.RegisterUtils;
import com.pelvitec.movie.commonres.utils.ShareUtils;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.operation.RecordOperation;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerShareAccessPrivilegeComponent;
import com.pelvitec.movie.user.mvp.contract.ShareAccessPrivilegeContract;
import com.pelvitec.movie.user.mvp.presenter.ShareAccessPrivilegePresenter;

import java.util.List;

/**
 * @类名: ShareAccessPrivilegeActivity
 * @说明: 分享获取观影权限
 */
@Deprecated
@Route(path = "/user/ShareAccessPrivilegeActivity")
public class ShareAccessPrivilegeActivity extends HLWBaseActivity<ShareAccessPrivilegePresenter> implements ShareAccessPrivilegeContract.View {

    /**
     * View fields stay null until initFindViewById runs from initWidget, so no method may touch
     * them before that.
     */
    StatusBar sbUserTitle;
    ImageView rivQr;
    TextView tvTipsInfo;
    TextView tvTipsInfoThree;
    ImageView ivUserSaveQr;
    ImageView ivUserPromotionLink;
    TextView tvUserLink;
    LinearLayout llUserQr;

    private SessionUser mSessionUser;
    private SessionBrand mSessionBrand;
    /**
     * Holds the most recent snapshot from setSaveQr, so onDestroy can recycle it.
     */
    private Bitmap bitmap;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity, with this activity as the contract view, before initData uses
        // mPresenter.
        DaggerShareAccessPrivilegeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_access_privilege;
    }

    @Override
    protected void initTitleBarView() {
        // The base title bar is hidden because the layout's own StatusBar, sbUserTitle, handles
        // back navigation.
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void initWidget() {
        // Views must be looked up before initTitle and initData, because both use the view fields
        // right away.
        super.initWidget();
        initFindViewById();
        initTitle();
        initData();
    }

    @Override
    public void shareUrl(String url, int type) {
        // Any type other than 1 or 2 is ignored.
        if (type == 1) {
            setQRPic(url);
        } else if (type == 2) {
            this.url = url;
            copyText(ShareUtils.getShareContent(url));
        }
    }

    @RecordOperation("s_a")
    public void initTitle() {
        sbUserTitle.setImmersive(this);
        sbUserTitle.setLeftOnClickListener(view -> onBackPressed());
        // Saving goes through permissionRequest, so no snapshot is written before storage access
        // is granted.
        ivUserSaveQr.setOnClickListener(view -> permissionRequest());
    }

    public void initData() {
        mSessionBrand = SessionManager.getDefault().getSessionBrand();
        mSessionUser = SessionManager.getDefault().getSessionUser();


        String linkUrl = HLWurlUtils.getWebSiteUrl();
        // Type 1 matches the QR branch in shareUrl.
        mPresenter.queryShareAddr(linkUrl, 1);
        // The visible link comes from the brand's H5 URL, not from the queried share address.
        setLinkText(mSessionBrand.getH5Url());
        // Only reward types 1 to 3 replace the tips text; for 0 or above 3 the layout's text
        // stays. For example, type 2 with a count of 5 shows RegisterUtils.getShareTips(2, 5).
        if (mSessionUser.getSignUpRewardType() > 0 && mSessionUser.getSignUpRewardType() <= 3) {
            tvTipsInfoThree.setText(RegisterUtils.getShareTips(mSessionUser.getSignUpRewardType(), mSessionUser.getSignUpRewardNum()));
        }
    }

    public void setQRPic(String url2) {
        // The QR side is 150 dp in pixels; at a density of 3 that is 450 px.
        Bitmap qRCodeBitmap = QRCode.createQRWhiteBgCode(url2, (int)DeviceUtils.dpToPixel(this, 150));
        rivQr.setImageBitmap(qRCodeBitmap);
    }

    private String linkUrl;
    private String url;

    public void setLinkText(String linkUrl) {
        // The text is the dialog_website string, a full-width colon, a space, then the URL.
        this.linkUrl = linkUrl;
        tvUserLink.setText(getString(R.string.dialog_website) + "： " + linkUrl);
    }

    public void copyText(String url) {
        // Uses the older android.text.ClipboardManager; setText replaces whatever the clipboard
        // held before, and a toast then confirms the copy.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(url);
        showMessage(getString(R.string.success_copy));
    }

    public void permissionRequest() {
        // On grant it saves the snapshot, and on denial it opens the app's system settings so the
        // user can grant access there.
        PermissionUtil.externalStorage(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                setSaveQr();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                DeviceUtils.startAppSetting(ShareAccessPrivilegeActivity.this);
            }
        });
    }

    public void setSaveQr() {
        // 截图前隐藏按钮，保存后再显示
        ivUserSaveQr.setVisibility(View.GONE);
        ivUserPromotionLink.setVisibility(View.GONE);
        // The 10 ms delay lets the layout apply the GONE visibility before the drawing cache is
        // built, so the hidden buttons do not appear in the image.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            LinearLayout linearLayout = llUserQr;
            linearLayout.setDrawingCacheEnabled(true);
            linearLayout.buildDrawingCache();
            bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
            // The buttons come back before the album save, so they reappear even if saving takes
            // time.
            ivUserSaveQr.setVisibility(View.VISIBLE);
            ivUserPromotionLink.setVisibility(View.VISIBLE);
            BitmapUtil.save2Album(this, bitmap);
        }, 10);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen that is closed without ever saving.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Each cast must match the view type declared in activity_share_access_privilege.
     */
    private void initFindViewById() {
        sbUserTitle = (StatusBar) findViewById(R.id.sb_user_title);
        rivQr = (ImageView) findViewById(R.id.riv_qr);
        tvTipsInfo = (TextView) findViewById(R.id.tv_tips_info);
        ivUserSaveQr = (ImageView) findViewById(R.id.iv_user_save_qr);
        ivUserPromotionLink = (ImageView) findViewById(R.id.iv_user_promotion_link);
        llUserQr = (LinearLayout) findViewById(R.id.ll_user_qr);
        tvUserLink = (TextView) findViewById(R.id.tv_user_link);
        tvTipsInfoThree = (TextView) findViewById(R.id.tv_tips_info_three);
    }
}
