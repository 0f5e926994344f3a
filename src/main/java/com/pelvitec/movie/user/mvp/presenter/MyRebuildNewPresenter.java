/*
 * Drives the reworked personal-center screen: it decides which personal and game items the view
 * shows, displays the wallet balance and red points, and runs the first-use guide. init builds the
 * two data helpers and fills the game items. It then stops with an error view until
 * SystemConfigMrg reports user data ready; getUserInfo marks that state on success and calls init
 * again. Item visibility is kept in the helpers and pushed to the view through setData and
 * setGameData. Event-bus subscribers and the wallet listener callback later update the balance,
 * avatar, status bar and eye state.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.BrandDataManager;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper;
import com.pelvitec.movie.commonres.utils.data.PromotionConfigHelper;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.fb.FBBizService;
import com.pelvitec.movie.commonservice.pay.bean.rep.LFBeanp;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.user.listener.OnFindMyWalletListener;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.MyNewContract;
import com.pelvitec.movie.user.mvp.model.entity.data.GameDataHelper;
import com.pelvitec.movie.user.mvp.model.entity.data.PersonalDataHelper;

import org.simple.eventbus.Subscriber;

/**
 * 重构后的个人中心界面Presenter
 *
 */
public class MyRebuildNewPresenter extends MyNewPresenter implements OnFindMyWalletListener {

    /**
     * Hold item visibility for the two lists; initPersonGameData replaces both on every init call,
     * so visibility set before a re-run of init is discarded.
     */
    GameDataHelper mGameDataHelper;
    PersonalDataHelper mPersonalDataHelper;

    /**
     * Resolved by route path through ARouterUtils when the presenter is constructed, then cast to
     * their interfaces; they back the token, user-info and feedback calls below.
     */
    PayModelService mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
    UserModelService userModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");

    FBBizService fbBizService = (FBBizService) ARouterUtils.convertServiceForUri("/fb/service/FBBizServiceImpl");

    public MyRebuildNewPresenter(MyNewContract.Model model, MyNewContract.View view) {
        super(model, view);
    }

    @Override
    public void init(Bundle saveState) {
        // The helpers must exist before initGameData writes to mGameDataHelper. They are built
        // even when user data is not ready, so other methods that use them do not meet null
        // fields.
        initPersonGameData();
        initGameData();
        // Until user data is marked ready, init stops here and skips super.init, the wallet
        // listener and the guide; getUserInfo calls init again after a successful fetch.
        if (!SystemConfigMrg.INSTANCE.isUserDataInit()) {
            mRootView.showErrorView();
            return;
        }
        super.init(saveState);
        // Sets this presenter as mUserService's wallet listener; onFindMyWallet is the callback it
        // implements for that role.
        mUserService.setFindMyWalletListener(this);
        // Shows the balance cached in MoneyDataHelper right away; unused agent income is not added
        // on this path.
        setMoney(MoneyDataHelper.getFindMyWalletInfo().getBalance());
        // When the setting_guide flag is already stored, the guide is skipped and the tourist
        // first-open step runs directly; otherwise that step runs only from a guide callback.
        if (SessionManager.getDefault().getCommonBoolCache("setting_guide")) {
            initFirstOpenAppTouristUser();
        } else {
            setSettingGuide(mRootView.getSettingView(), mRootView.getNestedScrollView());
        }
        initFeedBackRedPoint();
    }

    /**
     * 设置首次设置指引
     *
     * @param settingView 设置按钮
     */
    public void setSettingGuide(View settingView, NestedScrollView nestedScrollView) {
        // With chat closed, only the promotion guide around settingView can show, and only for
        // agents. With chat open, the message guide comes first and its callback chains to the
        // promotion guide. When openAgent is false, neither branch reaches
        // initFirstOpenAppTouristUser.
        if (RunEnv.getInstance().closeChat()) {
            if (PromotionConfigHelper.INSTANCE.getPromotionConfig().getOpenAgent()) {
                mPopupWindowService.showNewbieGuideCircle(mRootView.getHActivity(), "setting_guide", settingView, nestedScrollView, R.layout
                        .view_guide_promotion, R.mipmap.my_guide_pic, view -> {
                    initFirstOpenAppTouristUser();
                });
            }
        } else {
            mPopupWindowService.showNewbieGuide(mRootView.getHActivity(), "setting_guide", mRootView.getMessageView(), R.layout
                    .view_message_guide, R.mipmap.my_guide_pic, guideView -> {
                if (PromotionConfigHelper.INSTANCE.getPromotionConfig().getOpenAgent()) {
                    mPopupWindowService.showNewbieGuideCircle(mRootView.getHActivity(), "setting_guide", settingView, nestedScrollView, R.layout
                            .view_guide_promotion, R.mipmap.my_guide_pic, promotionView -> {
                        initFirstOpenAppTouristUser();
                    });
                }
            });
        }
    }

    /**
     * Reads the feedback red-point state from fbBizService and applies it through the inherited
     * setFeedBackRedPoint.
     */
    public void initFeedBackRedPoint() {
        setFeedBackRedPoint(fbBizService.getFeedbackRedPoint());
    }

    public void initPersonGameData() {
        mPersonalDataHelper = new PersonalDataHelper();
        mGameDataHelper = new GameDataHelper();

    }

    /**
     * The empty body means any call to initPersonalData on this presenter does nothing; personal
     * items are set in initRefreshPotatoGroup instead.
     */
    @Override
    public void initPersonalData() {

    }

    /**
     * On success the ready flag is set before init is called again, which is what lets init pass
     * its check. On failure the flag stays unset and the error view is shown, so a retry has to
     * call this method again.
     */
    public void getUserInfo(Bundle saveState) {
        userModelService.getUserInfo(composeNoLoading(),
                new NetModelCallback<UserInfop>() {
                    @Override
                    public void onSuccess(UserInfop userInfo) {
                        SystemConfigMrg.INSTANCE.userDataInitFinish();
                        mRootView.hiddenLoading();
                        mRootView.showData();
                        MyRebuildNewPresenter.this.init(saveState);
                    }

                    @Override
                    public void onFail(String message) {
                        mRootView.showErrorView();
                    }
                });
    }

    /**
     * Sets the fixed game items from channel and run-environment switches: item 103 is hidden on
     * star-live builds and otherwise follows the live switch, and item 105 is always hidden.
     * Nothing is pushed to the view here; setGameData is called later in initRefreshPotatoGroup or
     * refreshGameListLiveData.
     */
    public void initGameData() {
        //更新通用推广员游戏显示
        mGameDataHelper.showPersonalItem(101, ChannelInfoMgr.isUniversalPromotionSwitch());

        if (RunEnv.getInstance().isStarLive()) {
            mGameDataHelper.showPersonalItem(103, false);
        } else {
            mGameDataHelper.showPersonalItem(103, ChannelInfoMgr.getIsOpenLive());
        }

        mGameDataHelper.showPersonalItem(104, ChannelInfoMgr.getChannelInfo().isLoufeng());
        mGameDataHelper.showPersonalItem(100, ChannelInfoMgr.getChannelInfo().isOpenGameCenter());
        mGameDataHelper.showPersonalItem(105, false);
        mGameDataHelper.showPersonalItem(100, false);
    }

    @Override
    public void refreshLocalUserInfo() {
        // Runs the base refresh first, then recomputes both item lists from the current session
        // and pushes them to the view.
        super.refreshLocalUserInfo();
        initRefreshPotatoGroup();
    }

    /**
     * Needs the helpers from initPersonGameData. Item 7 needs both the user's flag and the brand's
     * video-up flag, while item 4 needs either video-up or the new community. For example,
     * video-up false with the community open shows items 4 and 5 but hides 6 and 7. Each list is
     * pushed only after all its items are set.
     */
    public void initRefreshPotatoGroup() {
        SessionBrand brand = SessionManager.getDefault().getSessionBrand();
        mPersonalDataHelper.showPersonalItem(0, !RunEnv.getInstance().closeDown());
        mPersonalDataHelper.showPersonalItem(7, SessionManager.getDefault().getSessionUser().isShowCreatePotatoGroup() && brand
                .isVideoUpFlag());
        mPersonalDataHelper.showPersonalItem(1, BrandDataManager.getInstance().playRecord());
        mPersonalDataHelper.showPersonalItem(4, brand.isVideoUpFlag() || !RunEnv.getInstance().closeNewCommunity());
        mPersonalDataHelper.showPersonalItem(5, !RunEnv.getInstance().closeNewCommunity());
        mPersonalDataHelper.showPersonalItem(6, brand.isVideoUpFlag());

        mRootView.setData(mPersonalDataHelper.getData());

        //控制通用推广员，是动态显示
        mGameDataHelper.showPersonalItem(102, SessionManager.getDefault().getSessionUser().isPromotionSwitch());
        mGameDataHelper.showPersonalItem(106, SessionManager.getDefault().getSessionUser().isCanIdentifyCardItem());
        mRootView.setGameData(mGameDataHelper.getData());
    }

    //刷新直播入口显示
    public void refreshGameListLiveData() {

        // Acts only when the live switch is on and item 103 is currently hidden. It then reapplies
        // the initGameData rule and pushes the game list, even on star-live builds, where 103
        // stays hidden.
        if (ChannelInfoMgr.getIsOpenLive()) {
            if (!mGameDataHelper.getPersonItem(103)) {
                if (RunEnv.getInstance().isStarLive()) {
                    mGameDataHelper.showPersonalItem(103, false);
                } else {
                    mGameDataHelper.showPersonalItem(103, ChannelInfoMgr.getIsOpenLive());
                }
                mRootView.setGameData(mGameDataHelper.getData());

            }
        }
    }

    /**
     * These six overrides only call the MyNewPresenter version and add nothing.
     */
    @Override
    public void showPromotion(SessionUser sessionUser) {
        super.showPromotion(sessionUser);
    }

    @Override
    public void showShutPromotion(SessionUser sessionUser) {
        super.showShutPromotion(sessionUser);
    }

    @Override
    public void showTouristLogin(SessionUser sessionUser) {
        super.showTouristLogin(sessionUser);
    }

    @Override
    public void showNormalLogin(SessionUser sessionUser) {
        super.showNormalLogin(sessionUser);
    }

    @Override
    public void showVipLogin(SessionUser sessionUser) {
        super.showVipLogin(sessionUser);
    }

    @Override
    public void showTouristVIPLogin(SessionUser sessionUser) {
        super.showTouristVIPLogin(sessionUser);
    }

    /**
     * 界面滑动监听
     *
     * @param nestedScrollView
     */
    public void scroll(View nestedScrollView) {
        float topHeight = DeviceUtils.dpToPixel(mRootView.getHActivity(), 44);
        // Any positive scroll offset shows the title; it is hidden only at the very top, where
        // getScrollY() is 0.
        if (nestedScrollView.getScrollY() > 0) {
            mRootView.showTitle(true);
        } else {
            mRootView.showTitle(false);
        }
    }

    public void setMoney(double money) {
        mRootView.setMoney(money);
    }

    /**
     * The flag is ignored; any status_bar_color event makes the view redo its status bar.
     */
    @Subscriber(tag = "status_bar_color")
    public void refreshStatusBar(boolean flag) {
        mRootView.setStatusBar();
    }

    /**
     * Ignores the flag and only requests a fresh balance through mUserService; it does not change
     * the displayed value itself.
     */
    @Subscriber(tag = "my_balance")
    public void refreshBalance(boolean flag) {
        mUserService.findBalance(composeNoLoading());
    }

    @Subscriber(tag = "bus_event_open_eye")
    public void refreshEye(boolean flag) {
        mRootView.showOpenEye(flag);
    }

    /**
     * @param findMyWalletp 设置余额
     */
    @Override
    public void onFindMyWallet(FindMyWalletp findMyWalletp) {
        //如果是推广员,余额+未领佣金
        if (PromotionConfigHelper.INSTANCE.getPromotionConfig().getOpenAgent()) {
            // For example, a balance of 20.0 with unused income of 5.5 shows 25.5 for agents and
            // 20.0 otherwise.
            setMoney(findMyWalletp.getBalance() + findMyWalletp.getUnusedIncome());
        } else {
            setMoney(findMyWalletp.getBalance());
        }
    }

    @Override
    public void setStatus(SessionUser sessionUser) {
        // The base status update runs first, then the avatar is refreshed from the same session
        // user.
        super.setStatus(sessionUser);
        mRootView.setAvatarUrl(sessionUser);
    }

    /**
     * Updates only the avatar on an avatar_url event, without a full status update.
     */
    @Subscriber(tag = "avatar_url")
    public void refreshAvatar(SessionUser sessionUser) {
        mRootView.setAvatarUrl(sessionUser);
    }

    @Override
    public void showYellowState(boolean isSpecial) {
        // isSpecial drives all four view switches together; true picks my_bg_down and false picks
        // my_bg_down_small.
        mRootView.showGameView(isSpecial);
        mRootView.showPersonalView(isSpecial);
        mRootView.showYellowStateSettingView(isSpecial);
        mRootView.showYellowStateBg(isSpecial ? R.mipmap.my_bg_down : R.mipmap.my_bg_down_small);
    }

    /**
     * Resolved on the first payPwLoufeng call and reused after that.
     */
    PayPwService payPwService;

    public void payPwLoufeng() {
        if (payPwService == null) {
            payPwService = (PayPwService) ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");
        }

        // startActivityLouFeng runs only when PayPwService invokes this callback.
        payPwService.onPwLFOnClick(() -> {
            startActivityLouFeng();
        });
    }

    private void startActivityLouFeng() {
        // A failure shows the returned message through the view.
        mPayModelService.getH5TokenToLF(composeNoLoading(), new NetModelCallback<LFBeanp>() {
            @Override
            public void onFail(String message) {
                mRootView.showMessage(message);
            }

            @Override
            public void onSuccess(LFBeanp response) {
            }
        });
    }

    public void startFeedback() {
        fbBizService.startMyFeedBackActivity(mRootView.getHActivity());
    }

    public void refreshRed() {

        // All three red points are set on locally first, then mUserService is asked to refresh
        // them.
        setMessageRedPoint(true);
        refreshLauncherPasswordRed(true);
        setChatRedPoint(true);
        mUserService.refreshRedPoint(composeNoLoading());
    }


    /**
     * 钱包余额余额刷新
     *
     * @param walletBean
     */
    @Subscriber(tag = "refresh_wallet_balance")
    public void refreshBalance(FindMyWalletp walletBean) {
        // Same agent rule as onFindMyWallet, but fed by refresh_wallet_balance events instead of
        // the wallet listener.
        if (PromotionConfigHelper.INSTANCE.getPromotionConfig().getOpenAgent()) {
            setMoney(walletBean.getBalance() + walletBean.getUnusedIncome());
        } else {
            setMoney(walletBean.getBalance());
        }


    }


}
