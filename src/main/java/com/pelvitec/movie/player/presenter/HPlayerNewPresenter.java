/*
 * Adds game and paid-video flows to the player presenter. It fetches a game list for the detail
 * screen, logs into a chosen game and opens it in one of three ways, and reports when a game is
 * exited. It also gates playback on the video's pay state and the session user's viewing quota.
 * Services are looked up by route in the constructor, but their model layer is only wired in init,
 * so init must run before any request method. A purchase runs prepare2Buy, then pay, then
 * doBuyVideo; a failed purchase can loop back into prepare2Buy, and the payment popup's view is
 * kept in payDialog so it can be checked and hidden later.
 */
package com.pelvitec.movie.player.presenter;

import android.os.Bundle;
import android.view.View;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.VideoBuyTipsManager;
import com.pelvitec.movie.commonres.utils.data.GamePlayerDetailHelper;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.cache.entity.ISessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.PaymentListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterp;
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;
import com.pelvitec.movie.player.mvp.presenter.HPlayerPresenter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HPlayerNewPresenter extends HPlayerPresenter {


    /**
     * Set just before closeGame when a game is handed off to an applet or H5 launch; nothing in
     * this class reads or resets it.
     */
    public boolean isRequesetCloseGame = false;
    /**
     * Assigned only when the payment popup is actually shown, so it may be null or still hold an
     * earlier popup's view; doBuyVideo hides it on success and checks whether it is showing on
     * failure.
     */
    private View payDialog;
    WalletModelService mWalletModelService;
    LVideoModelService mLVideoModelService;
    private PopupWindowService mPopupWindowService;
    private PayPwService payPwService;

    @Override
    public void init(Bundle arguments) {
        super.init(arguments);
        // The repository manager is injected after construction, so the route-resolved services
        // can only be given it here, not in the constructor.
        mWalletModelService.initModelService(mRepositoryManager);
        mLVideoModelService.initModelService(mRepositoryManager);
    }


    public HPlayerNewPresenter(HPlayerContract.Model model, HPlayerContract.View rootView) {
        super(model, rootView);
        // Each service is resolved from a route string; the cast assumes that route maps to an
        // implementation of the target interface, otherwise a ClassCastException is thrown.
        mWalletModelService = (WalletModelService) ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice");
        mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        payPwService = (PayPwService) ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");
    }

    public void requestPlayerDetailGame(){
        // Only game type 3 is requested; the array is passed as the last argument of
        // queryGameList.
        Integer[] types = {3};//游戏类型筛选
        mWalletModelService.queryGameList(composeNoLoading(), new NetModelCallback<List<GameCenterp>>() {
            @Override
            public void onSuccess(List<GameCenterp> gameCenterps) {
                // A null list is ignored entirely: nothing is cached and neither showGame nor
                // showGameFail is called.
                if(gameCenterps!=null){
                    // The list is cached before the cancel and lifecycle checks, so it is saved
                    // even when the screen is already gone.
                    GamePlayerDetailHelper.INSTANCE.saveGamePlayerDetailData(gameCenterps);
                    if (isVideoRequestCancel) {
                        return;
                    }
                    if (mRootView != null && mRootView.getHActivity() != null) {
                        // A finishing or destroyed activity marks the request as cancelled, so
                        // later callbacks return early without touching the view.
                        if (mRootView.getHActivity().isFinishing() || mRootView.getHActivity().isDestroyed()) {
                            isVideoRequestCancel = true;
                            return;
                        }
                        mRootView.showGame(gameCenterps);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (isVideoRequestCancel) {
                    return;
                }
                if (mRootView != null && mRootView.getHActivity() != null) {
                    if (mRootView.getHActivity().isFinishing() || mRootView.getHActivity().isDestroyed()) {
                        isVideoRequestCancel = true;
                        return;
                    }
                    mRootView.showGameFail();
                }
            }
        }, types);
    }
    public void loginGame(Gamep gamep){
        // The loading dialog opened here is closed in onFinish rather than in onSuccess or onFail.
        mRootView.showDialog();
        mWalletModelService.login(composeNoLoading(), new NetModelCallback<GameLoginp>() {
            @Override
            public void onSuccess(GameLoginp gameLoginp) {
                if(gameLoginp==null){
                    return;
                }
                // openType 3 keeps the game inside this screen's web view, while 2 and 1 launch it
                // elsewhere and then close the game here; any other value does nothing.
                if( gameLoginp.getOpenType() == 3){//webview中开
                    mRootView.loadWebView(gameLoginp.getParams(),gamep.getPlatformCode(),gamep.getPlatformId());
                }else if(gameLoginp.getOpenType() == 2){//H5小程序打开
                    StartActivityUtils.gameH5Applets(gameLoginp.getParams(), gameLoginp.getType(),gameLoginp.getConfigInfo());
                   isRequesetCloseGame  = true;
                    mRootView.closeGame();
                }else if(gameLoginp.getOpenType() == 1){//启动小程序
                    // The launch target is the appId, passed through StringUtils.emptyString,
                    // followed by a question mark and the params; for example, appId "abc" and
                    // params "x=1" give "abc?x=1".
                    StartActivityUtils.gameApplets(StringUtils.emptyString(gameLoginp.getAppId()) + "?" + gameLoginp.getParams());
                    isRequesetCloseGame  = true;
                    mRootView.closeGame();
                }
            }

            @Override
            public void onFail(String msg) {
                mRootView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                // Keeps the interface's default onFinish behaviour before dismissing the dialog.
                NetModelCallback.super.onFinish();
                mRootView.dismissDialog();
            }
        }, gamep.getId(), gamep.getPlatformId(), gamep.getAddition());
    }

    /**
     * 上报退出游戏记录
     */
    public void exitRecord(int p) {
        // Fire-and-forget report: both success and failure are swallowed, so the caller gets no
        // result.
        mWalletModelService.exitRecord(composeNoLoading(), new NetModelCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(String msg) {

            }
        }, p);
    }

    public void readyGetVideoDetail(AddressInfoq addressInfo) {
        // User info is refreshed first, and the video detail is requested only once that succeeds;
        // the returned user data is not read here. On failure a toast is shown and the error view
        // replaces the detail.
        userModelService.getUserInfo(composeNoLoading(), new NetModelCallback<UserInfop>() {
            @Override
            public void onSuccess(UserInfop data) {
                getVideoDetail(addressInfo);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_get_user_info));
                mRootView.showErrorView();
            }
        });
    }


    @Override
    public void toPlayCheck(int videoId, int albumId) {
        // The checks run in priority order. A paid video takes the free-trial path. A video that
        // needs no payment, is already playable, or is opened by an unlimited-view user fetches
        // its play address. Otherwise the remaining view count is shown.
        if (getVideoDetail().isPaidVideo()) {
            mRootView.toReadyFreeTryPlay(getVideoDetail());
        } else if (!getVideoDetail().isNeedPay()) {
            getPlayAddress(videoId, albumId);
        } else {
            if (getVideoDetail().isCanPlay()) {
                getPlayAddress(videoId, albumId);
            } else {
                ISessionUser iSessionUser = SessionManager.getDefault();
                if (iSessionUser.getSessionUser().isViewNoLimit()) { // 用户是否无限观看
                    getPlayAddress(videoId, albumId);
                } else {
                    // A negative remaining count is shown as "0"; for example, -2 gives "0" and 5
                    // gives "5".
                    String viewElse = iSessionUser.getSessionUser().getViewElse() < 0 ? "0" : Integer.toString(iSessionUser.getSessionUser().getViewElse());
                    mRootView.toReadyPlay(viewElse, getVideoDetail().getImgUrl());
                }
            }
        }
    }

    public void buyVideo(final int videoId) {
        prepare2Buy(videoId);
    }

    private void prepare2Buy(int videoId) {
        // When the stored buy-tip flag is true, the confirmation popup is skipped and payment
        // starts at once.
        boolean videoBuyTip = VideoBuyTipsManager.INSTANCE.getVideoBuyTips();
        String uploadName = "";
        if (getVideoDetail() != null) {
            // The uploader name prefers upIdInfo's upName and falls back to issueResult's objName;
            // it stays empty if both are missing or no detail is loaded.
            if (getVideoDetail().getUpIdInfo() != null && getVideoDetail().getUpIdInfo().getUpName() != null) {
                uploadName = getVideoDetail().getUpIdInfo().getUpName();
            } else if (getVideoDetail().getIssueResult() != null) {
                uploadName = getVideoDetail().getIssueResult().getObjName();
            }
        }
        if (!videoBuyTip) {
            // The price is read from getVideoDetail without the null check used above, so a video
            // detail must already be loaded when buying.
            payDialog = mPopupWindowService.paymentLongVideoView(mRootView.getHActivity(), uploadName, Double.valueOf(getVideoDetail().getPrice()), new PaymentListener() {
                @Override
                public void uploadVideo() {
                    if (mPopupWindowService != null) {
                        mPopupWindowService.hiddenLoading();
                    }

                    if (StartActivityUtils.isLogin()) {
                        StartActivityUtils.upload();
                    }
                }

                @Override
                public void payment() {
                    pay(videoId, getVideoDetail().getPrice());
                }

                @Override
                public void agree(boolean isCheck) {
                    // The checkbox state is stored, so checking it makes later purchases skip this
                    // popup and pay directly.
                    VideoBuyTipsManager.INSTANCE.setVideoBuyTips(isCheck);
                }
            });

        } else {
            pay(videoId, getVideoDetail().getPrice());
        }
    }

    private void pay(final int videoId, int price) {
        // isFree decides from the price whether the password prompt is needed; when it is,
        // doBuyVideo runs only from the listener's pay callback.
        if (SessionManager.getDefault().getSessionUser().isFree(price)) {
            doBuyVideo(videoId);
        } else {
            payPwService.onPwOnClick(new PayPwListener() {
                @Override
                public void pay() {
                    doBuyVideo(videoId);
                }
            });
        }
    }

    private void doBuyVideo(final int videoId) {
        // The purchase request carries only the video id and the presenter's current playType.
        AddressInfoq addressInfoq = new AddressInfoq();
        addressInfoq.setVodId(videoId);
        addressInfoq.setPlayType(playType);
        mLVideoModelService.buyLongVideo(composeNoLoading(), addressInfoq, new NetModelCallback() {
            @Override
            public void onSuccess(Object data) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_buy));
                // Other screens are notified through events: a balance refresh, and the bought
                // video's id under up_player_refresh_up_ui.
                EventBus.getDefault().post(true, "refresh_balance");
                EventBus.getDefault().post(videoId, "up_player_refresh_up_ui");

                if (mPopupWindowService != null) {
                    mPopupWindowService.hiddenPaymentDialog(payDialog);
                }

                // Player state is updated only when the response is a PVideoAddr; other data
                // leaves the player as it was, although the success message and events have
                // already been sent.
                if (data != null && data instanceof PVideoAddr) {
                    PVideoAddr pVideoAddr = (PVideoAddr) data;
                    setpVideoAddr(pVideoAddr);

                    //刷新 user info
                    EventBus.getDefault().post(1, "refresh_userInfo");
                    mRootView.getPlayAddressSuccess(pVideoAddr, getPosition());
                    mRootView.refreshDownloadStatus(mCacheService.getDownStateByVideoId(getVideoDetail().getId()));
                    setCanPlay(true);
                    mRootView.showPreviewJpg(true);
                }
            }

            @Override
            public void onFail(String msg) {
                // An error message containing 6023 is handled as insufficient balance. The buy-tip
                // flag is cleared so the confirmation popup appears again, and a recharge prompt
                // is opened.
                if (StringUtils.emptyString(msg).contains("6023")) {//余额不足
                    VideoBuyTipsManager.INSTANCE.setVideoBuyTips(false);

                    // The payment popup is reopened only if it is not already showing, so a
                    // repeated failure does not stack popups.
                    if (mPopupWindowService != null && !mPopupWindowService.isPaymentViewShow(payDialog)) {
                        prepare2Buy(videoId);
                    }

                    // The recharge prompt is attached to the top activity; confirming opens the
                    // wallet purchase screen, and cancel has no action.
                    mPopupWindowService.centerPopupChoose(AppManager.getAppManager().getTopActivity(),
                            mRootView.getHActivity().getString(R.string.dialog_wallet_not_enough)
                            , mRootView.getHActivity().getString(R.string.dialog_imm_recharge),
                            new OnConfirm() {
                                @Override
                                public void onConfirm() {
                                    StartActivityUtils.promotionWalletBuy();
                                }
                            }, mRootView.getHActivity().getString(R.string.dialog_cancel), null);
                } else {
                    mRootView.showMessage(msg);
                }
            }
        });
    }
}
