/*
 * Drives the personal page. On init it hands the repository manager to the user and long-video
 * services, then loads the page ad, the badge dots, the full user info and the up-user statistics.
 * User info comes back through the listener callbacks this class implements: refreshLocalUserInfo
 * caches the session user, and setStatus picks one header style for it. Event-bus subscribers
 * re-run parts of that work when login state, messages, chats, feedback, follows or the launcher
 * password change. The isRefreshAd flag links refresh events to setStatus, which reloads the ad
 * once and clears the flag.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.user.listener.OnInitNewPromotionListener;
import com.pelvitec.movie.commonservice.user.listener.OnRefreshUserInfoListener;
import com.pelvitec.movie.commonservice.user.service.DedicatedServiceBizService;
import com.pelvitec.movie.commonservice.user.service.UserNewService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.MyNewContract;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@FragmentScope
public class MyNewPresenter extends HLWBasePresenter<MyNewContract.Model,
    MyNewContract.View> implements
    OnInitNewPromotionListener, OnRefreshUserInfoListener {

  private SessionUser mSessionUser;
  /**
   * Services are resolved by route when the presenter is created, before its constructor body
   * runs.
   */
  UserNewService mUserService = ARouterUtils.convertServiceForUri(
      "/user/service/UserNewServiceImpl");
  ADBizService mADService = ARouterUtils.convertServiceForUri("/ad/service/ADService");
  private List pBootADs;
  private LVideoModelService lVideoModelService = ARouterUtils
      .convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
  private WalletModelService walletModelService = ARouterUtils.convertServiceForUri(
      "/agent/service/AgentModelSevice");
  protected PopupWindowService mPopupWindowService = ARouterUtils.convertServiceForUri(
      "/dialog/service/PopupWindowService");
  protected DedicatedServiceBizService mDedicatedServiceBizService;
  /**
   * Within this class it is set true only by the login/register refresh path (refreshFrom 2, 3 or
   * 4), and otherwise changed only through setUserLoginRegister.
   */
  public boolean isUserLoginRegister = false;
  /**
   * Raised by refresh events and consumed by setStatus, which resets it before posting refresh_ad
   * and reloading the ad.
   */
  public boolean isRefreshAd = false;

  {
    mDedicatedServiceBizService = ARouterUtils.convertServiceForUri(
        "/user/DedicatedServiceModelServiceImpl");
  }

  public MyNewPresenter(MyNewContract.Model model,
      MyNewContract.View rootView) {
    super(model, rootView);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    //给Model层服务传入RepositoryManager
    if (mUserService != null && mRepositoryManager != null) {
      mUserService.initModelService(mRepositoryManager);
    }
    if (lVideoModelService != null && mRepositoryManager != null) {
      lVideoModelService.initModelService(mRepositoryManager);
    }
    initAD();
    initPersonalData();
    initSettingRed();
    initData();
    updateUserStart();
  }

  public void initPersonalData() {

  }

  public void initAD() {
    pBootADs = mADService.fetchADByKey("MY_PAGE");
    // A null ad list hides the ad view and skips setAdData. Any non-null list, even an empty one,
    // shows the view.
    mRootView.showAdView(pBootADs != null ? true : false);
    if (pBootADs != null) {
      mRootView.setAdData(pBootADs);
    }
  }

  @Override
  public void hideAdImageView() {

  }

  public void showYellowState(boolean isYellowState) {

  }

  @Override
  public void showAdImageView(String avatar) {
  }

  public void initSettingRed() {
    // Badge group numbers are used as they stand. Groups 203 and 3 become on/off dots when their
    // count is above zero, while the count for group 7 is passed through as a number.
    mRootView.showLauncherPasswordRed(
        Singleton.getSingleton(BadgeManager.class)
            .countByGroup(
                203).getCount() > 0);

    mRootView.showChatRed(
        Singleton.getSingleton(BadgeManager.class)
            .countByGroup(
                7).getCount());

    mRootView.showMessageRed(
        Singleton.getSingleton(BadgeManager.class)
            .countByGroup(
                3).getCount() > 0);
  }

  public void initData() {
    // Passes this presenter as both listeners, so its listener overrides below receive the
    // results.
    mUserService
        .initAllInfo(composeNoLoading(), this, this);
  }

  @Override
  public void setDialogMoney(String date) {
    mRootView.setDialogMoney(date);
  }

  @Override
  public void promotionConfig() {
    mRootView.showPromotionIncome();
  }

  @Override
  public void refreshLocalUserInfo() {
    // Caches the session user in mSessionUser, which showIdentifyCardDialog and
    // initFirstOpenAppTouristUser read. Those methods need this to have run first, because the
    // field starts out null.
    mSessionUser = getSessionUser();
    setStatus(mSessionUser);
  }

  public void setStatus(SessionUser mSessionUser) {

    // The first matching branch wins, so the order of checks decides the header. Promotion users
    // are checked first and split by the current session user's promotion switch. Tourist SVIP and
    // VIP come before plain tourist, and anything unmatched falls back to the tourist header.
    if (SessionManager.getDefault().isPromotion()) {//代理渠道用户
      boolean isOpenPromotion = SessionManager.getDefault().getSessionUser()
          .isPromotionSwitch();
      if (isOpenPromotion) {
        showPromotion(mSessionUser);
      } else {
        showShutPromotion(mSessionUser);
      }
    } else if (SessionManager.getDefault().isTouristAndSVipUser()) {
      showTouristSVIPLogin(mSessionUser);
    } else if (SessionManager.getDefault().isTouristAndVipUser()) {
      showTouristVIPLogin(mSessionUser);
    } else if (SessionManager.getDefault().isNormalTouristUser()) {
      showTouristLogin(mSessionUser);
    } else if (SessionManager.getDefault().isNomalUser()) {
      showNormalLogin(mSessionUser);
    } else if (SessionManager.getDefault().isSVipUser()) {
      showSVipLogin(mSessionUser);
    } else if (SessionManager.getDefault().isVipUser()) {
      showVipLogin(mSessionUser);
    } else if (SessionManager.getDefault().isTouristAndSSVipUser()) {
      showTouristSSVIPLogin(mSessionUser);
    } else if (SessionManager.getDefault().isSSVipUser()) {
      showSSVipLogin(mSessionUser);
    } else {
      showTouristLogin(mSessionUser);
    }

    mRootView.checkVideo(mSessionUser);
    // Dereferences the argument, so setStatus needs a non-null session user.
    showYellowState(mSessionUser.isYellowState());//黄标状态
    if (isRefreshAd) {
      // Clearing the flag before posting means one refresh request reloads the ad once, even if
      // setStatus runs again.
      isRefreshAd = false;
      EventBus.getDefault().post(true, "refresh_ad");
      initAD();
    }
  }

  public void showPromotion(SessionUser mSessionUser) {
    mRootView.showPromotionHead(mSessionUser);
  }

  public void showShutPromotion(SessionUser mSessionUser) {
    mRootView.showShutPromotionHead(mSessionUser);
  }

  public void showTouristLogin(SessionUser mSessionUser) {
    mRootView.showTouristLoginHead(mSessionUser);
  }

  public void showTouristVIPLogin(SessionUser mSessionUser) {
    mRootView.showTouristVIPLoginHead(mSessionUser);
  }

  public void showTouristSVIPLogin(SessionUser mSessionUser) {
    mRootView.showTouristSVIPLoginHead(mSessionUser);
  }

  public void showNormalLogin(SessionUser mSessionUser) {
    mRootView.showNormalLoginHead(mSessionUser);
  }

  public void showSVipLogin(SessionUser mSessionUser) {
    mRootView.showSVipLoginHead(mSessionUser);
  }

  public void showVipLogin(SessionUser mSessionUser) {
    mRootView.showVipLoginHead(mSessionUser);
  }

  public void showTouristSSVIPLogin(SessionUser mSessionUser) {
    mRootView.showTouristSSVIPLoginHead(mSessionUser);
  }

  public void showSSVipLogin(SessionUser mSessionUser) {
    mRootView.showSSVipLoginHead(mSessionUser);
  }

  /**
   * 获取当前会话用户
   *
   * @return SessionUser
   */
  public SessionUser getSessionUser() {
    return SessionManager.getDefault().getSessionUser();
  }

  public void showIdentifyCardDialog() {

    // Only a non-empty identify-card value opens the popup, which then shows the handled card
    // value. Otherwise an error-requesting message is shown.
    if (!TextUtils.isEmpty(this.mSessionUser.getIdentifyCard())) {
      mPopupWindowService.identifyCardView(mRootView.getHActivity(),
          mSessionUser.getHandleIdentifyCard());
    } else {
      mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_requesting));
    }
  }

  public void initFirstOpenAppTouristUser() {
    // After showing the card popup, records the current time under a key built from the user id.
    // For example, user id 42 gives the key FirstOpenAppTouristUser_42.
    if (this.mSessionUser.isFirstOpenAppTouristUser() && !TextUtils
        .isEmpty(this.mSessionUser.getIdentifyCard())) {
      mPopupWindowService.identifyCardView(mRootView.getHActivity(),
          mSessionUser.getHandleIdentifyCard());
      SessionManager.getDefault()
          .putCommonCache("FirstOpenAppTouristUser_" + this.mSessionUser.getUserId(),
              System.currentTimeMillis());
    }
  }

  @Subscriber(tag = "refresh_userInfo")
  public void refreshUserInfo(int refreshFrom) {
    // refreshFrom values route as follows. 2, 3 or 4 mark a login/register refresh and also reload
    // up-user stats. 5 requests a full refresh, 8 refreshes only local state, and any other value
    // refreshes user info alone. Only 2 to 5 set isRefreshAd, so refreshFrom 8, for example,
    // leaves the ad as it is.
    if (refreshFrom == 3 || refreshFrom == 4 || refreshFrom == 2) {
      this.isUserLoginRegister = true;
      this.isRefreshAd = true;
      mUserService.loginAndRegisterRefreshUserInfo(composeNoLoading());
      updateUserStart();
    } else if (refreshFrom == 5) {
      this.isRefreshAd = true;
      mUserService.refreshUserInfo(composeNoLoading());
    } else if (refreshFrom == 8) {
      mUserService.refreshLocalUserInfo();//黄标等状态刷新
    } else {
      mUserService.refreshOnlyUserInfo(composeNoLoading());
    }
  }

  @Subscriber(tag = "message")
  public void setMessageRedPoint(boolean read) {
    mRootView.showMessageRed(
        Singleton.getSingleton(BadgeManager.class)
            .countByGroup(
                3).getCount() > 0);
  }

  @Subscriber(tag = "chat")
  public void setChatRedPoint(boolean read) {
    mRootView.showChatRed(
        Singleton.getSingleton(BadgeManager.class)
            .countByGroup(
                7).getCount());
  }


  @Subscriber(tag = "feed_back")
  public void setFeedBackRedPoint(int hasFeedBack) {
    mRootView.showFeedBackRed(hasFeedBack);
  }

  /**
   * The int argument is ignored. Any post on this tag flags an ad reload, re-fetches up-user stats
   * and refreshes user info.
   */
  @Subscriber(tag = "account_change_token_isnot_use")
  public void onRefreshData(int go) {
    this.isRefreshAd = true;
    updateUserStart();
    mUserService.refreshUserInfo(composeNoLoading());
  }

  @Subscriber(tag = "launcher_password")
  public void refreshLauncherPasswordRed(boolean read) {
    // This handler reads group 203, the same group initSettingRed reads for this point.
    mRootView.showLauncherPasswordRed(
        Singleton.getSingleton(BadgeManager.class)
            .countByGroup(
                203).getCount() > 0);
  }

  public void setUserLoginRegister(boolean isUserLoginRegister) {
    this.isUserLoginRegister = isUserLoginRegister;
  }

  public boolean getUserLoginRegister() {
    return isUserLoginRegister;
  }

  //更新上下级用信息
  public void updateUserStart() {
    // On failure the view receives null, so setUpUserInfo must handle a missing value.
    lVideoModelService.upUserStat(composeNoLoading(), new NetModelCallback<UpUserStat>() {
      @Override
      public void onSuccess(UpUserStat model) {
        mRootView.setUpUserInfo(model);
      }

      @Override
      public void onFail(String errorMsg) {
        mRootView.setUpUserInfo(null);
      }
    });
  }

  //关注/取关关注刷新
  @Subscriber(tag = "attention_change")
  public void attentionChange(ShortAuthorRep rep) {
    // The follow-change payload is not read; any follow change just re-fetches the up-user stats.
    updateUserStart();
  }
}
