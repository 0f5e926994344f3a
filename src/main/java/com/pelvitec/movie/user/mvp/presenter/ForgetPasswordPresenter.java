/*
 * Drives the forgot-password and modify-password screen: init reads the account, country code,
 * email, type and channel from the launching Intent's extras, sets the title, shows the chosen
 * channel and builds a 60-second resend countdown. initRequest sends a verification code for the
 * current channel, and sendCode starts that countdown on success, so init must run first.
 * passwordForget checks the lengths, then submits once the view's Turnstile page has loaded. Every
 * request reads the isMobile, type and isForget fields. Error codes lead to a register dialog or a
 * toast built by errorMsg, and a close_login event closes the screen after 50 ms.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.common.use.util.StringUtils;
import com.common.use.util.TimerHandler;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.EditUitls;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.HideUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.ForgetPasswordContract;
import com.pelvitec.movie.user.mvp.model.entity.req.PasswordForgetq;
import com.pelvitec.movie.user.mvp.ui.activity.ForgetPasswordActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

@ActivityScope
public class ForgetPasswordPresenter extends HLWBasePresenter<ForgetPasswordContract.Model, ForgetPasswordContract.View> {
    /**
     * Set by the members injector after construction and nulled in onDestroy; mApplication is
     * handed to every request's loading transformer and result subscriber.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Defaults only; init overwrites all three with the mobile_num, contry_code and email_text
     * extras.
     */
    private String mMobileNum = "";
    private String contryCode = "86";
    private String email = "";

    private JumpDialog mJumpDialog;
    /**
     * True means phone (account type 0), false means email (account type 1); it chooses the
     * display, the request account and the wording of the unregistered dialog.
     */
    boolean isMobile = true;
    private TimerHandler oneMinuteTimerHandler;
    /**
     * Sent unchanged as the code request type; the value 3 switches to the modify-password title,
     * clears isForget and triggers modifySuccess after a successful change.
     */
    private int type;//3修改密码

    /**
     * The no-argument constructor binds this to the looper of the thread that builds the
     * presenter; it only posts closeActivityRunable.
     */
    private Handler handler = new Handler();

    /**
     * Passed to the model with each password request; init makes it false only when type is 3.
     */
    private boolean isForget = true;

    public ForgetPasswordPresenter(ForgetPasswordContract.Model model, ForgetPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Any caller must put every key that init reads into the bundle.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void init(Intent intent) {
        super.init(intent);
        Bundle bundle = intent.getExtras();
        mMobileNum = bundle.getString("mobile_num");
        contryCode = bundle.getString("contry_code");
        email = bundle.getString("email_text");
        type = bundle.getInt("type");
        isMobile = bundle.getBoolean("forget_status_type");
        // The switch button is shown only when the channel allows both phone and email; otherwise
        // this presenter leaves it as it is.
        if (ChannelInfoMgr.getInstance().openMobileAndEmail()) {
            mRootView.showBtn(true);
        }
        if (type == 3) {
            isForget = false;
            mRootView.setTitleText(R.string.user_modify_password);
        } else {
            mRootView.setTitleText(R.string.pay_forget_pw);
            isForget = true;
        }
        // The screen is drawn first, and then the timer is created, because sendCode's success
        // handler starts this timer.
        showStatus();
        initTimer();
    }

    /**
     * Flips the channel and redraws; the next initRequest or passwordForget then uses the new
     * account.
     */
    public void toggleStatus() {
        isMobile = !isMobile;
        showStatus();
    }

    /**
     * The button text always names the other channel, the one that toggleStatus would switch to.
     */
    public void showStatus() {
        if (isMobile) {
            mRootView.setMobileCountryNum(EditUitls.phoneNumber(mMobileNum, contryCode));
            mRootView.setTips(R.string.user_verification_mobile);
            mRootView.setBtnText(R.string.user_email_code);
        } else {
            mRootView.setMobileCountryNum(HideUtils.hideEmail(email));
            mRootView.setTips(R.string.user_verification_email);
            mRootView.setBtnText(R.string.user_mobile_code);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
        // Cancelling stops later ticks from touching a view that is being destroyed.
        if (oneMinuteTimerHandler != null)
            oneMinuteTimerHandler.cancelTime();
        // Removes a close that close_login queued but has not run yet.
        if (handler != null && closeActivityRunable != null) {
            handler.removeCallbacks(closeActivityRunable);
        }
    }

    /**
     * Builds the request from the current channel and rejects short input before any network call.
     * For example, the password "12345" has 5 characters and shows error_pw_format. The captcha
     * "123" has 3 characters and shows error_verrify_format. A null captcha skips the captcha
     * check.
     */
    public void passwordForget(String captcha, String password) {
        PasswordForgetq passwordForgetq = new PasswordForgetq();
        if (isMobile) {
            passwordForgetq.setAccount(mMobileNum);
            passwordForgetq.setCountry(contryCode);
        } else {
            passwordForgetq.setAccount(email);
        }
        passwordForgetq.setAccountType(isMobile ? 0 : 1);
        passwordForgetq.setCaptcha(captcha);
        passwordForgetq.setPassword(password);
        if (passwordForgetq.getPassword().length() < 6) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_pw_format));
            return;
        }
        if (passwordForgetq.getCaptcha() != null && passwordForgetq.getCaptcha().length() < 4) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_verrify_format));
            return;
        }

        // The loading view shows right away, but the request is only built and subscribed when the
        // view calls back after its Turnstile page has loaded.
        mRootView.showLoadingView();
        mRootView.waitTurnstilePageLoaded(() -> mModel.passwordForget(passwordForgetq, isForget)
                .compose(composeHasLoading(mApplication, mRootView, false))
                .subscribe(new ResultHandleSubscriber(mApplication) {
                    @Override
                    public void onSuccessHandler(Object o) {
                        mRootView.hiddenLoading();
                        mRootView.showMessage(ArmsUtils.getString(mApplication, R.string.success_modify_password));
                        // Only the modify flow (type 3) notifies the view; both flows then close
                        // the screen.
                        if (type == 3) {
                            mRootView.modifySuccess();
                        }
                        mRootView.killMyself();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        mRootView.hiddenLoading();
                        // Any error reloads the Turnstile check so that a retry has a fresh one.
                        mRootView.reloadTurnstile();
                        // For code "2032", a dialog offers registration, with the phone or email
                        // wording taken from isMobile when the response arrives; all other codes
                        // go to errorMsg.
                        if (code.equals("2032")) {
                            mJumpDialog = new JumpDialog(mRootView.getHActivity());
                            mJumpDialog.show();
                            mJumpDialog.setStatus(1);
                            mJumpDialog.setOnlyContent(mRootView.getHActivity().getString(isMobile ? R.string.user_phone_unregister : R.string.user_email_unregister));
                            mJumpDialog.setOneBtnText(mRootView.getHActivity().getString(R.string.user_go_register));
                            mJumpDialog.onOneCliclistener(view -> {
                                mJumpDialog.dismiss();
                                StartActivityUtils.register();
                            });
                        } else {
                            errorMsg(mBaseResponse, code);
                        }

                    }
                }));

    }

    /**
     * 发送验证码
     */
    public void sendCode(SendCodeq sendCodeq) {
        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the resend button enabled.
        mModel.getSendCode(sendCodeq).compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber(mApplication) {
            @Override
            public void onSuccessHandler(Object o) {
                oneMinuteTimerHandler.startTime();
                mRootView.showMessage(ArmsUtils.getString(mApplication, R.string.user_sended_code));
            }

            @Override
            public void onErrorHandlerCode(String code) {
                if (code.equals("2032")) {
                    mJumpDialog = new JumpDialog(mRootView.getHActivity());
                    mJumpDialog.show();
                    mJumpDialog.setStatus(1);
                    mJumpDialog.setOnlyContent(mRootView.getHActivity().getString(isMobile ? R.string.user_phone_unregister : R.string.user_email_unregister));
                    mJumpDialog.setOneBtnText(mRootView.getHActivity().getString(R.string.user_register));
                    mJumpDialog.onOneCliclistener(view -> {
                        mJumpDialog.dismiss();
                        StartActivityUtils.register();
                    });
                } else {
                    errorMsg(mBaseResponse, code);
                }
            }
        });
    }

    /**
     * Mirrors passwordForget's account rules: the country is set only for phone, and the account
     * type is 0 for phone and 1 for email.
     */
    public void initRequest() {
        SendCodeq sendCodeq = new SendCodeq();
        if (isMobile) {
            sendCodeq.setAccount(mMobileNum);
            sendCodeq.setCountry(contryCode);
        } else {
            sendCodeq.setAccount(email);
        }
        sendCodeq.setType(type);
        sendCodeq.setAccountType(isMobile ? 0 : 1);
        sendCode(sendCodeq);
    }


    public void initTimer() {
        oneMinuteTimerHandler();
    }

    /**
     * 发送验证码60秒定时器
     */
    public void oneMinuteTimerHandler() {
        // The 60 here matches the 60 that execInterval subtracts from; each new call replaces the
        // previous timer without cancelling it.
        oneMinuteTimerHandler = new TimerHandler(60, 1000L);
        oneMinuteTimerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {
            @Override
            public void execInterval(int surplusSecond) {
                // Ticks may arrive after the view is detached or its button is gone, so both cases
                // return early.
                if (mRootView == null)
                    return;
                if (mRootView.isUserVerficationViewNull())
                    return;
                // The label is 60 minus surplusSecond. For example, when surplusSecond is 15 the
                // label is 45 followed by the dialog_second text, and the button stays disabled.
                mRootView.setUserVerificationText((60 - surplusSecond) + mRootView.getHActivity().getString(R.string.dialog_second));
                mRootView.setUserVerificationBackground(R.drawable.btn_verification_nomal);
                mRootView.setUserVerificationEnable(false);
            }

            @Override
            public void autoFinish() {
                if (mRootView.isUserVerficationViewNull())
                    return;
                // On finish, the button reads "resend", gets the white background back and is
                // enabled again.
                mRootView.setUserVerificationText(mRootView.getHActivity().getString(R.string.dialog_resend));
                mRootView.setUserVerificationBackground(R.drawable.btn_white_nomal);
                mRootView.setUserVerificationEnable(true);
            }
        });

    }

    /**
     * Builds the toast text for failed requests. With no description, a code containing 11000
     * shows error_network, and any other code, such as "500", is shown as it is. With a
     * description, the text is the description plus the formatted error_code suffix. Codes
     * containing 1301, 1302 or 1303 as substrings override all of this with error_user_info, so
     * "113010" matches too.
     */
    public void errorMsg(BaseRep baseResponse, String code) {
        String msg;
        if (baseResponse == null || TextUtils.isEmpty(baseResponse.getDescription())) {
            msg = code.contains("11000") ? mRootView.getHActivity().getString(R.string.error_network) : code;
        } else {
            String codeCount = String.format(mRootView.getHActivity().getString(R.string.error_code), code);
            msg = baseResponse.getDescription() + codeCount;
        }
        ToastUtils.showShort(StringUtils.emptyString(code).contains("1301") ||
                StringUtils.emptyString(code).contains("1302") ||
                StringUtils.emptyString(code).contains("1302")
                || StringUtils.emptyString(code).contains("1303") ?
                mRootView.getHActivity().getString(R.string.error_user_info) : msg);

    }

    /**
     * Kept as a field so that onDestroy can remove it from the handler if it is still pending.
     */
    Runnable closeActivityRunable = () -> {
        mRootView.killMyself();
    };

    /**
     * Runs on the close_login event tag; the close is posted 50 ms later, not done at once.
     */
    @Subscriber(tag = "close_login")
    public void closeActivity(boolean isClose) {
        handler.postDelayed(closeActivityRunable, 50L);
    }

}
