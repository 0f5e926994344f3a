/*
 * Turns an ad's numeric target value into an in-app destination. goColumnPage switches on the
 * value given to the constructor and calls one navigation method per case; most of these delegate
 * to StartActivityUtils or route through the top Activity from AppManager. Values without a case,
 * such as 29 or 30, do nothing. Some destinations check login or channel switches first, and the
 * pay-password case looks up its service lazily and requests a token from that service's click
 * callback.
 */
package com.pelvitec.movie.ad.app.service;

import android.app.Activity;
import android.os.Bundle;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.ad.R;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.data.PageNavigation;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.bean.rep.LFBeanp;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

public class ADColumnNav {
    /**
     * This value is read only by the switch and by goBlogTag, which forwards it with the ad title.
     */
    private int targetValue;
    private PBootADs mPBootADs;
    private PayPwService payPwService;

    public ADColumnNav(int targetValue, PBootADs mPBootADs) {
        this.targetValue = targetValue;
        this.mPBootADs = mPBootADs;
    }

    public void goColumnPage() {
        // The cases are the target values carried in ads; case 31 opens live, which
        // ADBizServiceImpl filters out of ad lists when live is switched off.
        switch (targetValue) {
            case 1:
                goSharePage();
                break;
            case 2:
                goBuyVipPage();
                break;
            case 3:
                goBuyWalletPage();
                break;
            case 4:
                onWithDrawPage();
                break;
            case 5:
                goRegisterPage();
                break;
            case 6:
                onQuota();
                break;
            case 7:
                goGamePromotion();
                break;
            case 8:
                uploadVideo();
                break;
            case 9:
                cacheVideo();
                break;
            case 10:
                goGameCenter();
                break;
            case 11:
                goUpCenter();
                break;
            case 12:
                goMakeMoney();
                break;
            case 13:
                goCreator();
                break;
            case 14:
                message();
                break;
            case 15:
                welfareService();
                break;
            case 16:
                workLongVideo();
                break;
            case 17:
                workShortVideo();
                break;
            case 18:
                buyLongVideo();
                break;
            case 19:
                buyShortVideo();
                break;
            case 20:
                mainFirstIndex();
                break;
            case 21:
                feedback();
                break;
            case 22:
                goBlogTag();
                break;
            case 23:
                payPwLoufeng();
                break;
            case 24:
                goCommunity();
                break;
            case 25:
                goOneDollerActivity();
                break;
            case 26:
                goGameActivity();
                break;
            case 27:
                onApplyMovie();
                break;
            case 28:
                sendPost();
                break;
            case 31:
                StartActivityUtils.startLive();
                break;

        }
    }

    private void payPwLoufeng() {
        if (payPwService == null) {
            // The service is resolved through the router on first use and cached in the field for
            // later clicks.
            payPwService = (PayPwService) ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");
        }
        // goLoufeng runs from the callback handed to onPwLFOnClick rather than directly.
        payPwService.onPwLFOnClick(() -> {
            goLoufeng();
        });
    }

    private void goLoufeng() {
        //获取token
        PayModelService mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        // The token request subscribes on the IO scheduler, retries via RetryWithDelay(2, 2) on
        // error, and delivers on the main thread.
        mPayModelService.getH5TokenToLF((observable) -> observable.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 2))
                        .observeOn(AndroidSchedulers.mainThread())
                , new NetModelCallback<LFBeanp>() {
                    @Override
                    public void onSuccess(LFBeanp resp) {
                    }

                    @Override
                    public void onFail(String errMsg) {
                    }
                });
    }

    private void goGameActivity() {
        // Target values 7 and 26 both lead to promotion screens: 7 goes through the channel check
        // in goGamePromotion, while 26 calls startGamePromotion directly.
        StartActivityUtils.startGamePromotion();
    }

    public void onApplyMovie() {
        StartActivityUtils.startMyApplyMovie();
    }

    private void goCreator() {
        StartActivityUtils.creator();
    }

    private void goUpCenter() {
        StartActivityUtils.upCenter();
    }

    private void goMakeMoney() {
        StartActivityUtils.startAgentMakeMoney();
    }

    private void goGameCenter() {
        // When the game centre switch is off, a not-open toast is shown on the top Activity
        // instead of navigating.
        if (ChannelInfoMgr.isOpenGamecenter()) {
            Activity mActivity = AppManager.getAppManager().getTopActivity();
            Utils.navigation(mActivity, "/agent/GameCenterNewMainActivity");
        } else {
            Activity mActivity = AppManager.getAppManager().getTopActivity();
            // The top Activity is used here only to read the localized not-open message.
            ToastUtils.showShort(mActivity.getString(R.string.error_not_open));
        }
    }

    private void goGamePromotion() {
        // The universal promotion case follows the same pattern: the channel switch decides
        // between opening the screen with is_activity set to true and showing the not-open toast.
        if (ChannelInfoMgr.isUniversalPromotionSwitch()) {
            Activity mActivity = AppManager.getAppManager().getTopActivity();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_activity", true);
            Utils.navigation(mActivity, "/agent/UniversalPromotionMainNewActivity", bundle);
        } else {
            Activity mActivity = AppManager.getAppManager().getTopActivity();
            ToastUtils.showShort(mActivity.getString(R.string.error_not_open));
        }
    }

    private void goSharePage() {
        StartActivityUtils.userPromotion();
    }

    private void goRegisterPage() {
        PageNavigation pageNavigation = ChannelInfoMgr.getInstance().getPageNavigation();
        if (SessionManager.getDefault().isLogin()) {
            // A logged-in user is sent to the navigation page for id 10 by posting its index with
            // tag page_to_index_id, but only when checkPageNavIndex finds it (not -1). A
            // logged-out user goes to the login/register screen with type 2.
            if (pageNavigation.checkPageNavIndex(10) != -1) {
                EventBus.getDefault().post(pageNavigation.checkPageNavIndex(10), "page_to_index_id");
            }
        } else {
            //去登陆页
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            Activity mActivity = AppManager.getAppManager().getTopActivity();
            ARouterUtils.navigation(mActivity, "/user/LoginRegisterActivity", bundle);
        }
    }

    private void sendPost() {
        StartActivityUtils.communitySendPost(AppManager.getAppManager().getTopActivity());
    }

    private void goBuyVipPage() {
        StartActivityUtils.promotionVIPBuy();
    }

    private void goBuyWalletPage() {
        StartActivityUtils.promotionWalletBuy();
    }

    private void onWithDrawPage() {
        // Withdraw and upload only navigate for a logged-in user; otherwise these methods do
        // nothing further.
        if (StartActivityUtils.isLogin()) {
            StartActivityUtils.withDraw();
        }
    }

    private void onQuota() {
        StartActivityUtils.quotaConversion();
    }

    /**
     * 视频上传
     */
    private void uploadVideo() {
        if (StartActivityUtils.isLogin()) {
            StartActivityUtils.upload();
        }
    }

    private void goOneDollerActivity() {
        StartActivityUtils.startOneDollerDating(1);
    }

    /**
     * 视频缓存
     */
    private void cacheVideo() {
        StartActivityUtils.cache();
    }

    /**
     * 意见反馈
     */
    private void feedback() {
        StartActivityUtils.feedbackDetail();
    }

    /**
     * 消息
     */
    private void message() {
        StartActivityUtils.message();
    }

    /**
     * 福利服务
     */
    private void welfareService() {
        StartActivityUtils.myFeedbackDetail();
    }

    /**
     * 我的作品/长视频
     */
    private void workLongVideo() {
        // Per the comments above them, the first argument 1 selects long videos here and 2 selects
        // short ones in workShortVideo; the second argument is 0 in both.
        StartActivityUtils.uploadList(1, 0);
    }

    /**
     * 我的作品/短视频
     */
    private void workShortVideo() {
        StartActivityUtils.uploadList(2, 0);
    }

    /**
     * 我的兑换/长视频
     */
    private void buyLongVideo() {
        Activity mActivity = AppManager.getAppManager().getTopActivity();
        // If the top screen's class name ends in PromotionsActivity, it is finished first, so the
        // promotions screen is closed before the purchased list opens.
        if (mActivity.getClass().getName().endsWith("PromotionsActivity")) {
            mActivity.finish();
        }
        StartActivityUtils.myBuyVideo();
    }

    /**
     * 我的兑换/短视频
     */
    private void buyShortVideo() {
        Activity mActivity = AppManager.getAppManager().getTopActivity();
        // This runs the same promotions-screen check as buyLongVideo, then opens the purchased
        // list with argument 2.
        if (mActivity.getClass().getName().endsWith("PromotionsActivity")) {
            mActivity.finish();
        }
        StartActivityUtils.myBuyVideo(2);
    }

    /**
     * 首页
     */
    private void mainFirstIndex() {
        Activity mActivity = AppManager.getAppManager().getTopActivity();
        if (mActivity.getClass().getName().endsWith("PromotionsActivity")) {
            mActivity.finish();
        }
        // The main menu is switched by posting the first-page menu id with tag page_to_menu_id
        // instead of starting an Activity.
        EventBus.getDefault().post(R.id.page_main_first, "page_to_menu_id");
    }

    private void goBlogTag() {
        // This method is reached only from case 22, so targetValue is always 22 here; the ad title
        // goes along with it.
        StartActivityUtils.startBlogTag(targetValue, mPBootADs.getTitle());
    }

    private void goCommunity() {
        StartActivityUtils.startCommunity();
    }
}
