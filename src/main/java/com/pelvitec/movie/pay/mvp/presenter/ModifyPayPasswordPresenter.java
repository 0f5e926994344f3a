/*
 * Backs the screen that sets or recovers a payment password. sendCode asks the model to send a
 * verification code to the session user's phone or email, and on success starts the countdown that
 * init built. setPassword checks that both entries match, then waits for the view's challenge page
 * before submitting. The countdown keeps the code button disabled while it runs, and onDestroy
 * cancels it. setTitle picks the title from a session config status and stores it in isSet. A
 * saved password, or a close_password event, posts close_modify_password and finishes the view.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.use.util.StringUtils;
import com.common.use.util.TimerHandler;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.ModifyPayPasswordContract;
import com.pelvitec.movie.pay.mvp.model.entity.req.ModifyPasswordq;
import com.pelvitec.movie.pay.mvp.model.entity.req.SendCodeq;
import com.pelvitec.movie.pay.mvp.ui.activity.ModifyPayPasswordActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class ModifyPayPasswordPresenter extends HLWBasePresenter<ModifyPayPasswordContract.Model, ModifyPayPasswordContract.View> {
    private boolean isFirst = false;
    /**
     * Holds what setTitle last found: true when the modify-pay-password status is 12.
     */
    private boolean isSet;
    /**
     * Countdown for the code button, created by init through initTimer. sendCode's success handler
     * calls startTime on it, so init must have run first.
     */
    private TimerHandler oneMinuteTimerHandler;


    public ModifyPayPasswordPresenter(ModifyPayPasswordContract.Model model, ModifyPayPasswordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        initTimer();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ModifyPayPasswordActivity.class);
        context.startActivity(intent);
    }


    /**
     * With isMobile true the code goes to the cellphone with its country code and account type 0.
     * With false it goes to the email with type 1 and no country. The request type is fixed at 7.
     */
    public void sendCode(boolean isMobile) {

        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
        SendCodeq bodyData = new SendCodeq();
        if (isMobile) {
            bodyData.setAccount(sessionUser.getCellphone());
            bodyData.setCountry(sessionUser.getCountryCode());
        } else {
            bodyData.setAccount(sessionUser.getEmail());
        }
        bodyData.setAccountType(isMobile ? 0 : 1);
        bodyData.setType(7);
        mModel.getSendCode(bodyData)
                .compose(this.composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber(mApplication) {
                    @Override
                    public void onSuccessHandler(Object o) {
                        // The countdown starts only after the server accepts the send, so a failed
                        // send leaves the timer idle.
                        oneMinuteTimerHandler.startTime();
                        mRootView.showMessage(mRootView.getHActivity().getString(R.string.user_sended_code));
                    }
                });

    }

    /**
     * 设置密码
     *
     * @param isMobile 是否是手机
     */
    public void setPassword(String pCode, String config, String pw, boolean isMobile) {
        ModifyPasswordq modifyPasswordq = new ModifyPasswordq();

        // config must be non-null. A mismatch shows an error and returns before anything is sent.
        boolean isTrue = config.equals(pw);
        if (!isTrue) {
            mRootView.setErrorText(mRootView.getHActivity().getString(R.string.error_pw_diff));
            return;
        }

        // Captcha and account type are set only for a non-empty code, so an empty code sends just
        // the password.
        if (!TextUtils.isEmpty(pCode)) {
            modifyPasswordq.setCaptcha(StringUtils.emptyString(pCode));
            modifyPasswordq.setAccountType(isMobile ? 0 : 1);
        }

        modifyPasswordq.setPassword(pw);

        mRootView.showLoadingView();

        // The request is built now but runs only when the view calls back after its challenge page
        // loads.
        mRootView.waitTurnstilePageLoaded(() -> mModel.setPassword(modifyPasswordq)
                .compose(ModifyPayPasswordPresenter.this.composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber(mApplication) {
                    @Override
                    public void onSuccessHandler(Object o) {
                        // The view may be detached by the time the response arrives.
                        if (mRootView == null)
                            return;
                        mRootView.hiddenLoading();
                        // Clears the cached pay password and asks listeners on refresh_userInfo to
                        // reload. It also tells other screens to close before this one finishes.
                        SetCacheDataManager.INSTANCE.clearPayPassword();
                        EventBus.getDefault().post(1, "refresh_userInfo");
                        mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_set_pw));
                        EventBus.getDefault().post(true, "close_modify_password");
                        mRootView.killMyself();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                        if (mRootView == null)
                            return;
                        mRootView.hiddenLoading();
                        // Hides loading and reloads the challenge page for the next attempt. The
                        // cached pay password is cleared on failure as well as on success.
                        mRootView.reloadTurnstile();
                        SetCacheDataManager.INSTANCE.clearPayPassword();
                    }
                }));
    }


    /**
     * Ignores flag: every close_password event re-posts close_modify_password and finishes this
     * view.
     */
    @Subscriber(tag = "close_password")
    public void closeActivity(boolean flag) {
        EventBus.getDefault().post(true, "close_modify_password");
        mRootView.killMyself();
    }

    public void setTitle() {
        boolean needPassword = SessionManager.getDefault().getSessionSysConfig().getModifyPayPasswordStatus() == 12;
        isSet = needPassword;
        if (needPassword) {
            mRootView.setTitleText(R.string.user_set_pay_password);
        } else {
            mRootView.setTitleText(R.string.user_find_pay_pw);
        }

    }

    public void initTimer() {
        oneMinuteTimerHandler();
    }

    /**
     * 获取验证码按钮计时器
     */
    public void oneMinuteTimerHandler() {
        // execInterval shows 60 - i plus the seconds label, so tick i = 15 reads 45. Each tick
        // also disables the button.
        oneMinuteTimerHandler = new TimerHandler(60, 1000L);
        oneMinuteTimerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {

            @Override
            public void execInterval(int i) {
                if (mRootView.isUserVerficationViewNull()) {
                    return;
                }
                mRootView.setUserVerificationText(60 - i + mRootView.getHActivity().getString(R.string.dialog_second));

                mRootView.setUserVerificationBackground(R.drawable.btn_verification_nomal);

                mRootView.setUserVerificationEnable(false);

            }

            @Override
            public void autoFinish() {
                // Both callbacks return early when the view no longer has its verification
                // control.
                if (mRootView.isUserVerficationViewNull()) {
                    return;
                }
                // When the count ends, the button is re-enabled with the resend label and a white
                // background.
                mRootView.setUserVerificationText(mRootView.getHActivity().getString(R.string.dialog_resend));

                mRootView.setUserVerificationBackground(R.drawable.btn_white_nomal);

                mRootView.setUserVerificationEnable(true);

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before init created the timer.
        if (oneMinuteTimerHandler != null) {
            oneMinuteTimerHandler.cancelTime();
        }
    }
}
