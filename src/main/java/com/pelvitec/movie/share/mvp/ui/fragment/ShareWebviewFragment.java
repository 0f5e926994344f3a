/*
 * Shows a share/promotion web page whose address is built from the session brand's H5 download URL
 * plus "/SpreadShare" and parameterMap. Title-bar clicks, the promotion tap and the initial state
 * go to ShareWebviewPresenter. The presenter answers through the contract callbacks: one of three
 * methods sets the bottom bar to promotion, buy or hidden, shareUrl opens the share sheet, and
 * killMyself closes the activity. The views are looked up in initFindViewById, called from
 * initWidget, and initView and the visibility callbacks use them.
 */
package com.pelvitec.movie.share.mvp.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.ShareUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.share.R;
import com.pelvitec.movie.share.di.component.DaggerShareWebviewComponent;
import com.pelvitec.movie.share.mvp.contract.ShareWebviewContract;
import com.pelvitec.movie.share.mvp.presenter.ShareWebviewPresenter;

import org.simple.eventbus.EventBus;

@Route(path = "/share/ShareWebViewNewFragment")
public class ShareWebviewFragment extends BaseWebViewFragment<ShareWebviewPresenter> implements ShareWebviewContract.View {
    private long                time;
    /**
     * Created lazily on the first share, reused afterwards and released in onDestroy.
     */
    private ShareUtils          shareUtils;

    ImageView     tvPromotion;
    TextView      tvDownload;
    RelativeLayout rlPromotion;
    ImageView imgBuy;
    RelativeLayout mRlBottom;
    private boolean isActivity;

    /**
     * Attaches an empty arguments bundle, so getArguments() is non-null when showData passes it to
     * the presenter.
     */
    public static ShareWebviewFragment newInstance() {
        ShareWebviewFragment fragment = new ShareWebviewFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the Dagger component from the app component and this view, which injects
        // mPresenter.
        DaggerShareWebviewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_webview, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        imgBuy.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.promotionVIPBuy();
            }
        });
    }


    @Override
    public void onLeftTitleClick() {

        // Back is not handled here; the presenter decides what to do.
        mPresenter.onLeftTitleClick();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected void initTitleBarView() {

        // Fixed style: back button, empty title and a "share" text on the right, in the white
        // theme.
        mTitleBarView.hasBackAndTitleAndRTxt("", getString(R.string.common_share));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onRightTitleClick() {

        super.onRightTitleClick();
        // After the base-class handling, the presenter handles the share action.
        mPresenter.onRightTitleClick();
    }

    @Override
    public boolean isWebViewTitle() {

        return true;
    }

    public void initView() {

        tvDownload.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvDownload.getPaint().setAntiAlias(true);//抗锯齿
        tvDownload.setText(getString(R.string.user_download_app) + ">");
        // Each tap asks the presenter for a share address for the current page URL.
        tvPromotion.setOnClickListener(new HOnClickListener(2000) {
            @Override
            public void onMultiClick(View v) {
                mPresenter.queryShareAddr(getWebviewUrl());
            }
        });
    }

    @Override
    public void showPromotion() {

        // In the promotion state, the bottom bar shows the promotion area only.
        mRlBottom.setVisibility(View.VISIBLE);
        rlPromotion.setVisibility(View.VISIBLE);
        imgBuy.setVisibility(View.GONE);
    }

    @Override
    public void showBuy() {

        // In the buy state, the bottom bar shows the buy image only.
        mRlBottom.setVisibility(View.VISIBLE);
        rlPromotion.setVisibility(View.GONE);
        imgBuy.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromotionAndBuy() {

        // Hides the bottom bar and both of its children.
        mRlBottom.setVisibility(View.GONE);
        rlPromotion.setVisibility(View.GONE);
        imgBuy.setVisibility(View.GONE);
    }

    @Override
    public String getWebviewUrl() {

        // For a download base "base", the page is "base/SpreadShare", combined with parameterMap
        // by the base class's buildURI.
        return buildURI(SessionManager.getDefault().getSessionBrand().getH5DownUrl() + "/SpreadShare", parameterMap).toString();
    }

    public void onLeftTitleClickEvent() {
        // Posts an empty string tagged "back_activity" on the simple EventBus, for subscribers
        // registered under that tag.
        EventBus.getDefault().post("", "back_activity");
    }

    @Override
    public void shareUrl(String urls) {

        if (shareUtils == null)
            shareUtils = new ShareUtils();
        // Builds the share content from the URLs the presenter supplies and shares it from the
        // hosting activity.
        shareUtils.Share(getActivity(), ShareUtils.getShareContent(urls));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != shareUtils) {
            shareUtils.onDestroy();
        }
    }

    @Override
    public void showData() {
        super.showData();
        if (null != mPresenter) {
            // The presenter reads the arguments to choose the initial bottom-bar state; the null
            // check skips this when no presenter was injected.
            mPresenter.initStatus(getArguments());
        }
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    private void initFindViewById() {
        tvPromotion = (ImageView) findViewById(R.id.img_promotion);
        tvDownload = (TextView) findViewById(R.id.tv_download);
        rlPromotion = (RelativeLayout)findViewById(R.id.rl_promotion);
        imgBuy = (ImageView)findViewById(R.id.img_buy);
        mRlBottom = (RelativeLayout)findViewById(R.id.rl_bottom);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
