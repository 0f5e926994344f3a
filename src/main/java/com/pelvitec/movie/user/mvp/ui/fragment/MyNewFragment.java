/*
 * Drives the user's personal profile tab. setupFragmentComponent builds a Dagger component that
 * binds this fragment as the MyNewContract view, and initView inflates fragment_my_new. initWidget
 * then binds every widget by id and wires the click, scroll and pull-header behaviour. From then
 * on the injected MyRebuildNewPresenter pushes state back through the contract methods (header
 * status by membership tier, red dots, item lists, balance, ads), while taps reported by
 * PersonalNewView, HeadView and WalletNewView go to screens through StartActivityUtils or the
 * presenter. Widget fields stay null until initWidget runs, so a contract call that touches a view
 * earlier would hit a null field.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.live.StartupFB;
import com.pelvitec.movie.common.live.StartupLive;
import com.pelvitec.movie.common.utils.ChatUitls;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.entity.MyListBean;
import com.pelvitec.movie.commonres.utils.PullHeadViewHelper;
import com.pelvitec.movie.commonres.utils.data.PromotionConfigHelper;
import com.pelvitec.movie.commonres.widget.PersonalNewView;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentConfigp;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerMyNewComponent;
import com.pelvitec.movie.user.mvp.contract.MyNewContract;
import com.pelvitec.movie.user.mvp.presenter.MyRebuildNewPresenter;
import com.pelvitec.movie.user.mvp.ui.activity.BottomBarActivity;
import com.pelvitec.movie.user.widget.HeadView;
import com.pelvitec.movie.user.widget.MyAdBanner;
import com.pelvitec.movie.user.widget.MyPromotionView;
import com.pelvitec.movie.user.widget.UseSettingView;
import com.pelvitec.movie.user.widget.VideoInfoView;
import com.pelvitec.movie.user.widget.WalletNewView;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Registering this route path lets ARouter create the fragment from the path string instead of a
 * direct class reference.
 */
@Route(path = "/user/MyNewFragment")
public class MyNewFragment extends HLWBaseFragment<MyRebuildNewPresenter> implements MyNewContract.View, PersonalNewView.OnPersonItemListener, HeadView.OnHeadOnClickListener, WalletNewView.OnRechargeListener {
    /**
     * The widget fields below are assigned only in initFindViewById and initId, both called from
     * initWidget, and are null before that.
     */
    RelativeLayout rlSet;
    ImageView itvUserMessage;
    SmartRefreshLayout stRefresh;
    UseSettingView mUseSettingView;
    PersonalNewView pvPersonal;
    PersonalNewView pvGame;
    ImageView ivScan;
    ImageView ivRedPoint;
    ImageView ivUserChat;
    TextView tvTitle;
    RelativeLayout rlTitle;
    WalletNewView wvPromotion;
    VideoInfoView vivInfo;
    HeadView headview;
    MyAdBanner mMyAdBanner;
    TextView tvChatRedPoint;
    View vLine;
    FrameLayout flUserChat;
    MyPromotionView mPromotion;
    NestedScrollView nsvScroll;//外嵌的滚动视图
    /**
     * onPageResume clears this on the first resume that finds user data initialised. That resume
     * skips the refresh, and only later resumes reload the game list and red dots.
     */
    private boolean isFirst = true;
    LinearLayout rlHead;
    /**
     * The empty Bundle guarantees getArguments() is non-null, which matters because onLoadRetry
     * hands getArguments() to the presenter.
     */
    public static MyNewFragment newInstance() {
        MyNewFragment fragment = new MyNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the per-fragment component from the app-wide AppComponent, binds this fragment as the
     * view the component provides, and injects into this instance.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        DaggerMyNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    /**
     * attachToRoot is false, so the caller, not the inflater, adds the returned view to container.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.pelvitec.movie.user.R.layout.fragment_my_new, container, false);
    }

    /**
     * The generic setData(Object) does nothing; list data arrives through the setData(List)
     * overload instead.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * color is a colour resource id resolved against the activity, so this needs the fragment to
     * be attached; showTitle passes R.color.black or R.color.transparent.
     */
    public void setHeadBackgroundColor(int color) {
        rlSet.setBackgroundColor(ContextCompat.getColor(getActivity(), color));
    }

    /**
     * View alpha applies to the whole subtree, so this fades the settings bar together with
     * everything inside it.
     */
    public void setHeadAlpha(float alpha) {
        rlSet.setAlpha(alpha);
    }

    /**
     * The listener is set again on every call, so each new list still reports its item taps to
     * this fragment.
     */
    @Override
    public void setData(@NonNull List<MyListBean> list) {
        pvPersonal.setData(list);
        pvPersonal.setListener(this);
    }

    /**
     * One session user updates three widgets at once: the avatar header, the video info panel and
     * the share promotion in the wallet view.
     */
    @Override
    public void setAvatarUrl(SessionUser user) {
        headview.setHeadUrl(user);
        vivInfo.setUserInfo(user);
        wvPromotion.initSharePromotion(user);
    }

    /**
     * Acts only when the requested state differs from the current one. If the title is GONE and
     * visible is true, the bar turns black and the title appears; if it is already VISIBLE and
     * visible is true, nothing happens. A title left INVISIBLE matches neither skip branch, so it
     * is always updated.
     */
    @Override
    public void showTitle(boolean visible) {
        if ((tvTitle.getVisibility() == View.VISIBLE) && visible) {
            //no handling
        } else if ((tvTitle.getVisibility() == View.GONE) && !visible) {
            //no handling
        } else {
            setHeadBackgroundColor(visible ? R.color.black : R.color.transparent);
            tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showPersonalView(boolean show) {
        pvPersonal.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGameView(boolean show) {
        pvGame.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the setting view and the video info panel into the same yellow state, then resizes the
     * header to 208dp when shown or 166dp when hidden, converted to pixels for the device. The new
     * LayoutParams replace the header's old ones entirely, so any margins or weight from the
     * layout XML are dropped.
     */
    @Override
    public void showYellowStateSettingView(boolean show) {

        mUseSettingView.showYellowState(show);
        vivInfo.showYellowState(show);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) DeviceUtils.dpToPixel(getActivity(), show ? 208 : 166));
        rlHead.setLayoutParams(layoutParams);
    }

    /**
     * drawable is a drawable resource id, applied as the header background.
     */
    @Override
    public void showYellowStateBg(int drawable) {
        rlHead.setBackgroundResource(drawable);
    }

    /**
     * Visibility follows the agent switch in the shared promotion config. The max rate is set
     * either way, so the view already holds it if it is shown later.
     */
    @Override
    public void showPromotionIncome() {
        AgentConfigp promotionConfig = PromotionConfigHelper.INSTANCE.getPromotionConfig();
        if (promotionConfig.getOpenAgent()) {
            mPromotion.setVisibility(View.VISIBLE);
        } else {
            mPromotion.setVisibility(View.GONE);
        }
        mPromotion.setValue(promotionConfig.getMaxRate());
    }

    /**
     * These getters return the bound widgets to the caller, or null if initWidget has not run yet.
     */
    @Override
    public UseSettingView getSettingView() {
        return mUseSettingView;
    }

    @Override
    public NestedScrollView getNestedScrollView() {
        return this.nsvScroll;
    }

    @Override
    public ImageView getMessageView() {
        return ivUserChat;
    }

    /**
     * A count of 0 hides the badge. A count from 1 to 99 shows the number, so 7 shows "7", and
     * anything above 99, such as 150, shows "99+". A negative count makes the badge visible but
     * leaves its previous text in place.
     */
    @Override
    public void showChatRed(int num) {
        tvChatRedPoint.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        if (num > 0 && num <= 99) {
            tvChatRedPoint.setText(num + "");
        } else if (num > 99) {
            tvChatRedPoint.setText("99+");
        }
    }


    @Override
    public void showFeedBackRed(int num) {
        mUseSettingView.setTvFeedBackRedPoint(num);
    }

    /**
     * Reuses PersonalNewView for the recommend list, setting its title from
     * R.string.user_recommend before the data.
     */
    @Override
    public void setGameData(@NonNull List<MyListBean> list) {
        pvGame.setTvTitle(getString(R.string.user_recommend));
        pvGame.setData(list);
        pvGame.setListener(this);
    }

    @Override
    public void setUpUserInfo(UpUserStat upUserStat) {
        vivInfo.setVideoInfo(upUserStat);
    }

    @Override
    public void onCache() {
        StartActivityUtils.cache();
    }

    @Override
    public void onRecordHistory() {
        StartActivityUtils.historyRecord();
    }

    /**
     * Tourist users are sent through StartActivityUtils.isLogin() instead of the collection
     * screen.
     */
    @Override
    public void onLike() {
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
        } else {
            StartActivityUtils.collect();
        }

    }

    @Override
    public void onBuy() {
        StartActivityUtils.myBuyVideo();
    }

    @Override
    public void onWorks() {
        StartActivityUtils.uploadList(1, 0);
    }

    @Override
    public void onProxy() {
        StartActivityUtils.startAgentMakeMoney();
    }

    @Override
    public void onApplyMovie() {
        StartActivityUtils.startMyApplyMovie();
    }

    @Override
    public void onCreator() {
        StartActivityUtils.creator();
    }

    /**
     * Triggered by an EventBus post tagged "scroll_top_my"; the int payload is ignored. The null
     * check covers posts that arrive before initWidget has bound the scroll view.
     */
    @Subscriber(tag = "scroll_top_my")
    public void scrollTop(int type) {
        if (nsvScroll == null) {
            return;
        }
        nsvScroll.smoothScrollTo(0, 0);
    }

    /**
     * Triggered by the "refresh_userInfo_ui" tag. The string payload is ignored and the presenter
     * reloads the locally stored user info.
     */
    @Subscriber(tag = "refresh_userInfo_ui")
    public void refreshUserInfoUi(String aa) {
        mPresenter.refreshLocalUserInfo();
    }


    @Override
    public void onWallet() {
        StartActivityUtils.myWalletBuy();
    }

    @Override
    public void onWithdraw() {
        StartActivityUtils.withDraw();
    }

    @Override
    public void onVip() {
        StartActivityUtils.myVIPBuy();
    }

    @Override
    public void onQuota() {
        StartActivityUtils.quotaConversion();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the refresh container and the title bar so only the base error view shows; showData
     * restores both.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        stRefresh.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
    }

    @Override
    public void showData() {
        stRefresh.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the loading view first, then asks the presenter to fetch user info again with this
     * fragment's arguments, the Bundle set in newInstance.
     */
    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        showLoadingView();
        mPresenter.getUserInfo(getArguments());
    }

    /**
     * Switches the status bar text to white; onPageResume reapplies this on every page resume.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionProxy.statusBarWhiteFont();
    }

    @Override
    public void setStatusBar() {
        //no handling
    }

    /**
     * If user data is not initialised, the method returns before touching isFirst, so the skip is
     * saved for later. The first resume with data initialised only clears isFirst. Each later
     * resume refreshes the game list and red dots, and resets the presenter's login-register flag
     * when it was set.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();
        initImmersionBar();
        if (!SystemConfigMrg.INSTANCE.isUserDataInit()) {
            return;
        }
        if (isFirst) {
            isFirst = false;
            return;
        }
        mPresenter.refreshGameListLiveData();
        mPresenter.refreshRed();
        if (mPresenter.getUserLoginRegister()) {
            mPresenter.setUserLoginRegister(false);
        }
    }

    /**
     * The cast picks NestedScrollView's listener type, because View also has a
     * setOnScrollChangeListener taking a five-argument listener and the bare lambda would be
     * ambiguous. Every scroll change hands the scroll view to the presenter.
     */
    public void scrollListener() {
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mPresenter.scroll(v));
    }

    /**
     * Attaches the shared pull header to the refresh layout, using the my_bg_on image.
     */
    public void initRefresh() {
        new PullHeadViewHelper().initPullHeadView(stRefresh, getActivity(), R.mipmap.my_bg_on);
    }

    /**
     * Order matters: initFindViewById and initId assign the fields that onClick and scrollListener
     * dereference, so moving either call after them would throw a NullPointerException.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        initId();
        onClick();
        scrollListener();
        initRefresh();
        initScrollShare();
    }

    /**
     * Binds the title-bar widgets; the content widgets are bound in initId.
     */
    private void initFindViewById() {
        rlSet = (RelativeLayout) findViewById(R.id.rl_set);
        itvUserMessage = (ImageView) findViewById(R.id.itv_user_message);
        ivRedPoint = (ImageView) findViewById(R.id.iv_red_point);
        ivUserChat = (ImageView) findViewById(R.id.iv_user_chat);
        vLine = findViewById(R.id.v_line);
        stRefresh = (SmartRefreshLayout) findViewById(R.id.st_refresh);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivScan = (ImageView) findViewById(R.id.iv_scan);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        tvChatRedPoint = (TextView) findViewById(R.id.tv_chat_red_point);
        mPromotion = (MyPromotionView) findViewById(R.id.mp_promotion);
        flUserChat = (FrameLayout) findViewById(R.id.fl_user_chat);
    }



    public void initScrollShare() {

    }

    public void showLine(boolean visible) {
    }

    /**
     * Besides binding the content widgets, this registers the fragment as the header and wallet
     * listener, so those widgets report taps only after this runs.
     */
    public void initId() {
        headview = (HeadView) findViewById(R.id.headview);
        wvPromotion = (WalletNewView) findViewById(R.id.wv_promotion);
        rlHead = (LinearLayout) findViewById(R.id.rl_head);
        vivInfo = (VideoInfoView) findViewById(R.id.viv_info);
        pvPersonal = (PersonalNewView) findViewById(R.id.pv_personal);
        nsvScroll = (NestedScrollView) findViewById(R.id.nsv_scroll);
        pvGame = (PersonalNewView) findViewById(R.id.pv_game);
        mUseSettingView = (UseSettingView) findViewById(R.id.usv_set);
        mMyAdBanner = (MyAdBanner) findViewById(R.id.my_ad_banner);
        // Turns off nested scrolling for the inner scroll view, so it does not hand its scroll to
        // nested-scrolling parents such as the refresh layout.
        nsvScroll.setNestedScrollingEnabled(false);
        headview.setOnHeadOnClickListener(this);
        wvPromotion.setOnRechargeListener(this);
        // The chat entry is hidden only when the run environment closes chat and the channel is
        // not the Loufeng channel; every other combination shows it.
        if (RunEnv.getInstance().closeChat() && !ChannelInfoMgr.getChannelInfo().isLoufeng()) {
            flUserChat.setVisibility(View.GONE);
        } else {
            flUserChat.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Every handler is wrapped in HOnClickListener with the argument 1000 and implemented in
     * onMultiClick rather than onClick.
     */
    public void onClick() {
        itvUserMessage.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.message();
            }
        });
        ivUserChat.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.startChatList();
            }
        });
        ivScan.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                // Navigates from whichever activity is on top, passing PermissionUtil.CAMERA along
                // with the route for the scan-login screen.
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/ScanLoginActivity", new Bundle(), PermissionUtil.CAMERA);
            }
        });

        mUseSettingView.setOnIdentifyClick(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                mPresenter.showIdentifyCardDialog();
            }
        });

        mUseSettingView.setOnBottomBarListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                // Opens BottomBarActivity with an explicit intent started from the host activity.
                Intent intent = new Intent(getActivity(), BottomBarActivity.class);
                getActivity().startActivity(intent);
            }
        });

        mUseSettingView.setOnFeedbackListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                // Feedback opens only after StartupFB reports it has started; before that, the
                // user gets a data-loading toast.
                if (StartupFB.INSTANCE.isStartupFB()) {
                    mPresenter.startFeedback();
                } else {
                    showMessage(getString(R.string.toast_data_loading_tips));
                }
            }
        });

        mPromotion.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.startAgentMakeMoney();
            }
        });
    }

    @Override
    public void onHeadClickListener() {
        StartActivityUtils.avatar();
    }

    @Override
    public void onLoginClickListener() {
        StartActivityUtils.login();
    }

    @Override
    public void setMoney(double money) {
        wvPromotion.setBalance(money);
    }

    @Override
    public void showOpenEye(boolean show) {
        wvPromotion.showAmountView(show);
    }


    /**
     * The tourist header takes the view counts, while the VIP-tier variants below pass the session
     * user's expiry time formatted with getVipEndTimeText.
     */
    @Override
    public void showTouristLoginHead(SessionUser sessionUser) {
        headview.setTouristStatus(sessionUser.getViewElse(), sessionUser.isViewNoLimit());
    }

    @Override
    public void showTouristVIPLoginHead(SessionUser sessionUser) {
        headview.setTouristVIPStatus(sessionUser.getHandleVipExpireTime(getVipEndTimeText()));
    }

    @Override
    public void showTouristSVIPLoginHead(SessionUser sessionUser) {
        headview.setTouristSVIPStatus(sessionUser.getHandleVipExpireTime(getVipEndTimeText()));
    }

    @Override
    public void showTouristSSVIPLoginHead(SessionUser sessionUser) {
        headview.setTouristSSVIPStatus(sessionUser.getHandleVipExpireTime(getVipEndTimeText()));
    }

    /**
     * The logged-in variants add the nickname to what the matching tourist variants show.
     */
    @Override
    public void showNormalLoginHead(SessionUser sessionUser) {
        headview.setNormalUserStatus(sessionUser.getNickName(), sessionUser.getViewElse(), sessionUser.isViewNoLimit());
    }

    @Override
    public void showVipLoginHead(SessionUser sessionUser) {
        headview.setVipStatus(sessionUser.getNickName(), sessionUser.getHandleVipExpireTime(getVipEndTimeText()));
    }

    @Override
    public void showSVipLoginHead(SessionUser sessionUser) {
        headview.setSVipStatus(sessionUser.getNickName(), sessionUser.getHandleVipExpireTime(getVipEndTimeText()));
    }

    @Override
    public void showSSVipLoginHead(SessionUser sessionUser) {
        headview.setSSVipStatus(sessionUser.getNickName(), sessionUser.getHandleVipExpireTime(getVipEndTimeText()));
    }

    @Override
    public void showPromotionHead(SessionUser sessionUser) {
        headview.setPromotionStatus(sessionUser.getNickName());
    }

    @Override
    public void showShutPromotionHead(SessionUser sessionUser) {
        headview.setShutPromotionStatus(sessionUser.getNickName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses getString, so it requires an attached fragment.
     */
    public String getVipEndTimeText() {
        return getString(R.string.user_vip_end);
    }

    /**
     * Only forwards the session user to the setting view.
     */
    @Override
    public void checkVideo(SessionUser sessionUser) {
        mUseSettingView.setUserInfo(sessionUser);
    }

    @Override
    public void showAdView(boolean show) {
        mMyAdBanner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessageRed(boolean show) {
        ivRedPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLauncherPasswordRed(boolean show) {
        mUseSettingView.showSetRed(show);
    }

    @Override
    public void setAdData(List<PBootADs> list) {
        mMyAdBanner.initBanner(list);
    }

    @Override
    public void onDriver()
    {
        // Passes the session user's create-potato URL to ChatUitls.setShowDialog.
        ChatUitls.setShowDialog(SessionManager.getDefault().getSessionUser().getCreatePotatoUrl());
    }

    @Override
    public void onLive()
    {
        // Proceeds only when StartActivityUtils.isLogin() returns true. The live screen opens only
        // after StartupLive reports it has started, and any exception from the check or the
        // navigation is printed instead of propagating.
        boolean isLogin = StartActivityUtils.isLogin();
        if (isLogin)
        {
            try {
                if (StartupLive.INSTANCE.isStartupLive())
                {
                    Utils.navigation(AppManager.getAppManager().getTopActivity(), "/live/MyLiveInfoActivity");
                } else {
                    ToastUtils.showShort(getString(R.string.toast_live_loading));
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLouFeng()
    {
        mPresenter.payPwLoufeng();
    }

    @Override
    public void onMakeMoney()
    {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/MakeMoneyActivity");
    }

    @Override
    public void onIdentifyCard() {
        // Same presenter call as the identify click wired in onClick, so both entry points show
        // the same dialog.
        mPresenter.showIdentifyCardDialog();
    }
    @Override
    public void onGame() {
        StartActivityUtils.gameCenter();
    }

    /**
     * The body is empty, so this contract call has no visible effect on this screen.
     */
    @Override
    public void setDialogMoney(String money) {

    }

    @Override
    public void onPromotion() {
        StartActivityUtils.universalPromotion();
    }
}
