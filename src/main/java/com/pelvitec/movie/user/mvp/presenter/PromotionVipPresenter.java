/*
 * Drives the invite-for-VIP screen. init first resolves the share service through a router path,
 * then shows the error view and stops unless the session reports that the system has started.
 * Otherwise initData fills the view with four things: a QR code, the invitation code, a gift
 * message chosen by the session's permission state, and a per-share reward line. All of these
 * values come from the SessionManager singleton, read once per init call.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.share.service.ShareBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.mvp.contract.PromotionVipContract;

@ActivityScope
public class PromotionVipPresenter extends HLWBasePresenter<PromotionVipContract.Model, PromotionVipContract.View> {

    /**
     * Set in init before the startup check, so it is assigned even when the error view is shown;
     * initData calls it without a null check, so the route must resolve.
     */
    private ShareBizService mShareBizService;

    public PromotionVipPresenter(PromotionVipContract.Model model, PromotionVipContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mShareBizService = (ShareBizService) ARouterUtils.convertServiceForUri("/share/service/ShareBizServiceImpl");

        // Returns before initData, so when the session is not started no QR code is requested and
        // no brand or user fields are read.
        if (!SessionManager.getDefault().isSystemStartup()) {
            mRootView.showErrorView();
            return;
        }

        initData();
    }

    private void initData() {

        // 120 dp converted to pixels for the screen density, for example about 360 px at density
        // 3.0.
        int size = ArmsUtils.dip2px(mApplication, 120.0F);

        // Only onSuccess is overridden here, so a failed fetch leaves the QR area empty while the
        // text below is still filled in.
        mShareBizService.fetchShareQrcode(new BizCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mRootView.showQrCode(bitmap);
            }
        }, size);


        //邀请码
        mRootView.showInvitationCode(SessionManager.getDefault().getInvitationCode());

        //邀请有礼
        SessionBrand sessionBrand = SessionManager.getDefault().getSessionBrand();
        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
        // 1.付费vip权限：赠送 NonVipDays、VipDays
        // 2.推广期：赠送 TotalDays
        // 3.其他：赠送 NonVipDays
        // 对应天数为0时，提示不提供邀请礼品
        if (SessionManager.getDefault().isMoneyVipPermissions()) {
            // Both counts must be zero for the no-gift message; for example VipDays 0 with
            // NonVipDays 7 still takes the VIP branch below.
            if (sessionBrand.getVipDays() == 0 && sessionBrand.getNonVipDays() == 0) {
                mRootView.showNoInvitationInterest(sessionBrand.getH5Url());
            } else {
                // Arguments go in the order non-VIP days, the user's share expiry time, then VIP
                // days.
                mRootView.showVipInvitationInterest(sessionBrand.getNonVipDays(), sessionUser.getShareExprireTime(), sessionBrand.getVipDays());
            }
        } else if (SessionManager.getDefault().isPromotion()) {
            if (sessionBrand.getTotalDays() == 0) {
                mRootView.showNoInvitationInterest(sessionBrand.getH5Url());
            } else {
                mRootView.showNormalInvitationInterest(sessionBrand.getTotalDays());
            }
        } else {
            if (sessionBrand.getNonVipDays() == 0) {
                mRootView.showNoInvitationInterest(sessionBrand.getH5Url());
            } else {
                mRootView.showNormalInvitationInterest(sessionBrand.getNonVipDays());
            }
        }

        // %d takes getPromoteNum1, so a value of 3 yields a line saying one share gives 3 VIP
        // days.
        String shareInterest = String.format("分享1人送%d天『VIP』 可无限叠加", sessionUser.getPromoteNum1());
        mRootView.showShareInterest(shareInterest);

    }
}
