/*
 * Finishes phone registration after the invitation-code screen. init reads a prepared Registerq
 * and a promotion flag from the intent extras. registerPhone then sends the Registerq with either
 * the entered code or an empty one. On success, it stores the user id and, when both are present,
 * the access and refresh tokens, then fetches the user profile through UserModelService. Once the
 * profile loads, the promotion platform url in the session config is cleared, login-close and
 * user-refresh events are posted, the registration guide runs, and the view gets the toast list. A
 * failure at either network step ends in registerFailure.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.entity.Loginp;
import com.pelvitec.movie.commonres.entity.ResgisterShowq;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.cache.entity.SessionSysConfig;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.mvp.contract.InvitationCodeContract;
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * One instance per activity scope.
 */
@ActivityScope
public class InvitationCodePresenter extends HLWBasePresenter<InvitationCodeContract.Model, InvitationCodeContract.View> {
    /**
     * Filled from the "DATA" extra in init; registerPhone overwrites its code before every send,
     * so init must come first.
     */
    private Registerq registerq;
    /**
     * Read from the "universal_promotion" extra, false when absent, and copied onto the first
     * registration toast entry.
     */
    private boolean isUniversalPromotion; //是否通用邀请码


    @Inject
    public InvitationCodePresenter(InvitationCodeContract.Model model, InvitationCodeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base init before reading extras; the user service is bound to the repository
     * manager only when one was injected.
     */
    @Override
    public void init(Intent bundle) {
        super.init(bundle);
        Bundle ext = bundle.getExtras();
        registerq = ext.getParcelable("DATA");
        isUniversalPromotion = ext.getBoolean("universal_promotion");

        if (mRepositoryManager != null) {
            userModelService.initModelService(mRepositoryManager);
        }

        initView();
    }

    public void initView() {

    }

    /**
     * Field initializers run during construction, so this route lookup has already happened when
     * init calls initModelService.
     */
    UserModelService userModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");

    public void registerPhone(boolean isIgnore) {
        // false sends the code typed into the view; true sends an empty code and registers without
        // one, with a different dialog text.
        if (!isIgnore) {
            registerq.setCode(mRootView.getCode());
            mRootView.setDialogText("邀请码验证中…");
        } else {
            registerq.setCode("");
            mRootView.setDialogText("注册中...");
        }
        mModel.registerPhone(registerq).compose(composeHasLoading(mApplication,mRootView))
                .subscribe(new ResultHandleSubscriber<Loginp>(mApplication) {
                    @Override
                    public void onSuccessHandler(Loginp loginp) {
                        // The user id is always stored, but the tokens only when both access and
                        // refresh tokens are non-empty.
                        SessionManager.getDefault().setUserId(loginp.getUserId());
                        if (!TextUtils.isEmpty(loginp.getAccessToken()) && !TextUtils.isEmpty(loginp.getRefreshToken())) {
                            SessionToken sessionToken = new SessionToken();
                            sessionToken.setAccessToken(loginp.getAccessToken());
                            sessionToken.setAccessTokenExpired(loginp.getAccessTokenExpired());
                            sessionToken.setRefreshToken(loginp.getRefreshToken());
                            sessionToken.setRefreshTokenExpired(loginp.getRefreshTokenExpired());
                            SessionManager.getDefault().setSessionToken(sessionToken);
                        }
                        List<ResgisterShowq> resgisterShowqs = loginp.getUserRegisterToastDTOList();
                        // Only the first toast entry gets the promotion flag.
                        if (resgisterShowqs != null && !resgisterShowqs.isEmpty()) {
                            ResgisterShowq resgisterShowq = resgisterShowqs.get(0);
                            resgisterShowq.setUniversalPromotion(isUniversalPromotion);
                        }
                        // A null toast list becomes a new empty ArrayList, so getUserInfo and the
                        // view always receive a list.
                        getUserInfo(loginp.getUserRegisterToastDTOList() == null ? new ArrayList() : loginp.getUserRegisterToastDTOList());
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // The base class handles the error code first, then the view is told
                        // registration failed.
                        super.onErrorHandlerCode(code);
                        mRootView.registerFailure();
                    }
                });

    }


    public void getUserInfo(ArrayList resgisterShowqs) {
        // Uses composeNoLoading, so this follow-up request shows no loading indicator; the toast
        // list passes through unchanged.
        userModelService.getUserInfo(composeNoLoading(), new NetModelCallback<UserInfop>() {
            @Override
            public void onSuccess(UserInfop userInfop) {
                // Reads the session config, blanks its promotion platform url and writes it back.
                SessionSysConfig sessionSysConfig = SessionManager.getDefault().getSessionSysConfig();
                sessionSysConfig.setPromotionPlatformUrl("");
                SessionManager.getDefault().setSessionSysConfig(sessionSysConfig);


                // refreshInfo runs before setSuccess, so the events and guide start before the
                // view shows success.
                refreshInfo(resgisterShowqs);
                mRootView.setSuccess(resgisterShowqs);
                mRootView.showMessage("验证成功，正在跳转...");
            }

            @Override
            public void onFail(String msg) {
                mRootView.registerFailure();
            }
        });
    }

    public void refreshInfo(ArrayList resgisterShowqs) {
        // Posts true tagged "close_login" and 2 tagged "refresh_userInfo", then runs the notice
        // service's registration guide with the host activity.
        EventBus.getDefault().post(true, "close_login");
        EventBus.getDefault().post(2, "refresh_userInfo");
        NoticeBizService noticeBizService = (NoticeBizService) ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService");
        noticeBizService.registerGuide(mRootView.getHActivity());
    }
}
