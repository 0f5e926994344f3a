/*
 * Drives a combined login, registration and verification-code screen, switching among them by an
 * integer type that is read from the launching intent and changed by animated transitions. Input
 * from the view is checked locally, packed into request objects and sent through the model. Each
 * result either updates the view, shows a toast through errorMsg, or, after a successful login or
 * registration, stores the session and runs reEnterApp. checkPhoneNum must succeed before
 * checkBeforeSignUp can add an invitation code, because registration reads the check result it
 * saves. Delayed transitions share one Handler so onDestroy can cancel them, and one sixty-step
 * timer drives the resend-code countdown.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.TimerHandler;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.Charsets;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.entity.Loginp;
import com.pelvitec.movie.commonres.entity.ResgisterShowq;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.update.service.UpdateService;
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.LoginRegisterContract;
import com.pelvitec.movie.user.mvp.model.entity.rep.PhoneCheckp;
import com.pelvitec.movie.user.mvp.model.entity.req.FastLoginq;
import com.pelvitec.movie.user.mvp.model.entity.req.Loginq;
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class LoginRegisterPresenter extends HLWBasePresenter<LoginRegisterContract.Model, LoginRegisterContract.View> {

    /**
     * Created by oneMinuteTimerHandler, which initData calls only for type 0 or 1. startTimer uses
     * it without a null check, so sendCode's success path relies on one of those views having been
     * set up.
     */
    private TimerHandler oneMinuteTimerHandler;
    /**
     * Type 3 also exists: it shows the register view like 2 but hides the title's right text.
     * getCountryNum, the countdown listener, sendCode and getLoginType all branch on this value.
     */
    private int type; // 0 验证码 1登录 2 注册
    private int activity = 0;
    /**
     * Saved by a successful checkPhoneNum and read by checkBeforeSignUp to choose the invitation
     * code. It stays null until the first successful check.
     */
    private PhoneCheckp phoneCheckp;

    UserModelService userModelService;

    UpdateService updateService;

    private JumpDialog mJumpDialog;

    SystemSettingModelService mSystemSettingModelService;

    LVideoModelService mLVideoModelService;

    private boolean isUniversalPromotion;

    /**
     * Bound to the looper of the thread that builds the presenter. Screen transitions and the
     * close request are posted here so onDestroy can remove them.
     */
    private Handler handler = new Handler();

    /**
     * Looks up the four cross-module services by route path and casts them, so a wrong path or
     * type fails here at construction rather than on first use.
     */
    public LoginRegisterPresenter(LoginRegisterContract.Model model, LoginRegisterContract.View rootView) {
        super(model, rootView);
        userModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
        updateService = (UpdateService) ARouterUtils.convertServiceForUri("/update/service/UpdateService");
        mSystemSettingModelService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
        mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        Bundle bundle = intent.getExtras();
        type = bundle.getInt("type");
        activity = bundle.getInt("DATA");
        isUniversalPromotion = bundle.getBoolean("universal_promotion");
        if (null != mRepositoryManager) {
            userModelService.initModelService(mRepositoryManager);
        }
        initData();
    }

    /**
     * Each branch re-initialises one view and then shows it. For 0 and 1, any running countdown is
     * cancelled and a new timer is created first, so a timer from the previous view stops writing
     * to the labels. Types 2 and 3 keep no timer, and any other value leaves the view untouched.
     */
    public void initData() {
        if (type == 1) {
            destroyTimer();
            oneMinuteTimerHandler();
            mRootView.initLoginView();
            mRootView.showLoginView();
        } else if (type == 2) {
            mRootView.initRegisterView();
            mRootView.showRegisterView();
        } else if (type == 0) {
            destroyTimer();
            oneMinuteTimerHandler();
            mRootView.initVerficationView();
            mRootView.showVerficaitonView();
        } else if (type == 3) {
            mRootView.initRegisterView();
            mRootView.showRegisterView();
            mRootView.hideTitleRightText();
        }
    }

    /**
     * Changes only the field; callers run initData afterwards to rebuild the matching view.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 根据isRegisterMobile来判断是手机还是邮箱，根据account_type来区分是手机号还是邮箱
     */
    public void checkPhoneNum() {
        // Mobile numbers get a length check only for country code 86, where exactly 11 characters
        // are required. Other country codes pass without any length check.
        if (mRootView.isRegisterMobile()) {
            if (mRootView.getCountryCode().equals("86") && mRootView.getMobileNum().length() != 11) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_phone_format));
                return;
            }
        } else {
            String emailStr = mRootView.getMobileNum();
            if (!Charsets.isEmailFormatValid(emailStr)) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_email_format));
                return;
            }
            boolean isFindMatchedEmail = false;
            List<String> emailTypes = ChannelInfoMgr.getInstance().fetchChannelInfo().getSupportEmailType();
            if (ArrayUtils.isNotEmpty(emailTypes)) {
                for (String emailType : emailTypes) {
                    if (emailStr.toLowerCase().endsWith(emailType)) {
                        isFindMatchedEmail = true;
                        break;
                    }
                }
                if (!isFindMatchedEmail) {
                    mRootView.showMessage(mRootView.getHActivity().getString(R.string.user_register_donot_support_email));
                    return;
                }
            }
        }
        // Country is sent only for mobile accounts, and the invitation code only when the view's
        // field is non-empty. Account type 0 means mobile and 1 means email, the same mapping
        // every request here uses.
        PhoneCheckq phoneCheckq = new PhoneCheckq();
        if (mRootView.isRegisterMobile()) {
            phoneCheckq.setAccount(mRootView.getMobileNum());
            phoneCheckq.setCountry(mRootView.getCountryCode());
        } else {
            phoneCheckq.setAccount(mRootView.getMobileNum());
        }
        if (!TextUtils.isEmpty(mRootView.getInvitationCode())) {
            phoneCheckq.setCode(mRootView.getInvitationCode());
        }
        phoneCheckq.setAccountType(mRootView.isRegisterMobile() ? 0 : 1);
        mModel.isPhoneNum(phoneCheckq)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<PhoneCheckp>(mApplication) {
                    @Override
                    public void onSuccessHandler(PhoneCheckp phoneCheckp) {
                        // The result is kept for checkBeforeSignUp. Any unbind message is shown
                        // before the view is told the check passed.
                        LoginRegisterPresenter.this.phoneCheckp = phoneCheckp;
                        if(!TextUtils.isEmpty(phoneCheckp.getUnBindMsg())){
                            mRootView.showMessage(phoneCheckp.getUnBindMsg());
                        }
                        mRootView.onPhoneCheckSuccess(LoginRegisterPresenter.this.phoneCheckp, mRootView.isRegisterMobile());
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // mBaseResponse comes from the subscriber base class; it is passed so
                        // errorMsg can prefer its description over the bare code.
                        errorMsg(mBaseResponse, code);
                    }
                });
    }


    public void startTimer() {
        oneMinuteTimerHandler.startTime();
    }

    /**
     * Replaces the timer field without cancelling the old timer, so callers cancel through
     * destroyTimer first, as initData does. The listener reads type at each tick rather than at
     * creation. For 0 it writes the register verification button, for 1 the login button, and for
     * any other type it writes nothing.
     */
    public void oneMinuteTimerHandler() {
        oneMinuteTimerHandler = new TimerHandler(60, 1000L);
        oneMinuteTimerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {
            @Override
            public void execInterval(int elapsed) {
                // Ticks can arrive after the view is released, and the null check drops them;
                // autoFinish guards the same way.
                if (mRootView == null)
                    return;
                if (type == 0) {
                    // The label is the seconds remaining followed by the seconds unit string. With
                    // elapsed at 15 it shows 45 plus that unit, and the button stays disabled
                    // until autoFinish re-enables it with the resend text.
                    mRootView.setVerficationCodeText((60 - elapsed) + mRootView.getHActivity().getString(R.string.dialog_second));
                    mRootView.setVerficationCodeEnable(false);
                } else if (type == 1) {
                    mRootView.setLoginVerficationCodeText((60 - elapsed) + mRootView.getHActivity().getString(R.string.dialog_second));
                    mRootView.setLoginVerficationCodeEnable(false);
                }
            }

            @Override
            public void autoFinish() {
                if (mRootView == null)
                    return;
                if (type == 0) {
                    mRootView.setVerficationCodeText(mRootView.getHActivity().getString(R.string.dialog_resend));
                    mRootView.setVerficationCodeEnable(true);
                } else if (type == 1) {
                    mRootView.setLoginVerficationCodeText(mRootView.getHActivity().getString(R.string.dialog_resend));
                    mRootView.setLoginVerficationCodeEnable(true);
                }
            }
        });
    }

    /**
     * The rules are checked in order: the login password needs at least 6 characters, the pay
     * password exactly 6, and the two must differ. The first failure shows its message and stops.
     * For example, "abcdef" with "123456" passes, while "123456" for both fails the third check.
     */
    public void checkBeforeSignUp(String code, String pwd, String pwd1) {
        if (pwd.length() < 6) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_pw_less_6));
            return;
        }
        if (pwd1.length() != 6) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_pay_pw_less_6));
            return;
        }
        if (pwd.equals(pwd1)) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_pay_pw_diff));
            return;
        }
        // The country here comes from the verification view's code field, not from getCountryCode.
        Registerq registerq = new Registerq();
        registerq.setAccount(mRootView.getMobileNum());
        registerq.setCaptcha(code);
        registerq.setPassword(pwd);
        registerq.setCountry(mRootView.getVerficationCountryCode());
        registerq.setWithdrawPwd(pwd1);
        registerq.setAccountType(mRootView.isRegisterMobile() ? 0 : 1);
        // The invitation code is set only after a successful checkPhoneNum. With the invitation
        // switch off, the stored extra code is sent when it is non-empty and differs from the
        // session user's own invitation code; otherwise an empty string is sent. With the switch
        // on, the code typed in the view is sent. If no check result exists, no code is set at
        // all.
        if (phoneCheckp != null) {
            if (!phoneCheckp.isInvitationSwitch()) {
                registerq.setCode((phoneCheckp != null) && !TextUtils.isEmpty(phoneCheckp.getExInvitationCode())
                        && !StringUtils.emptyString(SessionManager.getDefault().getSessionUser().getInvitationCode()).equals(phoneCheckp.getExInvitationCode())
                        ? phoneCheckp.getExInvitationCode() : "");

            } else {
                registerq.setCode(mRootView.getAppInvitationCode());
            }
        }

        registerPhone(registerq);
    }

    public void registerPhone(Registerq registerq) {
        // Loading is shown at once, but the request is built and subscribed only inside the
        // callback the view runs once its turnstile page has loaded.
        mRootView.showLoadingView();
        mRootView.waitTurnstilePageLoaded(() -> mModel.registerPhone(registerq)
                .compose(composeHasLoading(mApplication, mRootView, false))
                .subscribe(new ResultHandleSubscriber<Loginp>(mApplication) {
                    @Override
                    public void onSuccessHandler(Loginp loginp) {
                        // User id, package code and channel are always stored. The token pair
                        // replaces the session token only when both the access and refresh tokens
                        // are non-empty; otherwise the session keeps whatever token it already
                        // had.
                        SessionManager.getDefault().setUserId(loginp.getUserId());
                        ServiceTransfer.getInstance().setPackageCode(loginp.getPackageCode());
                        ServiceTransfer.getInstance().setChannel(loginp.getPackageId());
                        if (!TextUtils.isEmpty(loginp.getAccessToken()) && !TextUtils.isEmpty(loginp.getRefreshToken())) {
                            SessionToken sessionToken = new SessionToken();
                            sessionToken.setAccessToken(loginp.getAccessToken());
                            sessionToken.setAccessTokenExpired(loginp.getAccessTokenExpired());
                            sessionToken.setRefreshToken(loginp.getRefreshToken());
                            sessionToken.setRefreshTokenExpired(loginp.getRefreshTokenExpired());
                            SessionManager.getDefault().setSessionToken(sessionToken);
                        }
                        // Only the first register-toast entry receives the promotion flag read
                        // from the intent. A null or empty list is skipped.
                        if (loginp.getUserRegisterToastDTOList() != null && !loginp.getUserRegisterToastDTOList().isEmpty()) {
                            ResgisterShowq resgisterShowq = loginp.getUserRegisterToastDTOList().get(0);
                            resgisterShowq.setUniversalPromotion(isUniversalPromotion);
                        }
                        // The registration notice is requested with the current activity before
                        // reEnterApp starts finishing activities.
                        NoticeBizService noticeBizService = (NoticeBizService) ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService");
                        // 注册成功 拉取注册公告
                        noticeBizService.registerGuide(mRootView.getHActivity());
                        reEnterApp();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // On failure, loading is hidden and the turnstile is reloaded before the
                        // error toast, so the user can retry on the same screen.
                        mRootView.hiddenLoading();
                        mRootView.reloadTurnstile();
                        errorMsg(mBaseResponse,code);
                    }


                }));
    }


    /**
     * Runs after any successful login or registration. Every activity except the last one in the
     * list is finished, unless its class name ends with LoginRegisterActivity or .MainActivity (the main screen).
     * With fewer than two activities, none is finished here.
     */
    public void reEnterApp() {
        // Pending event records are posted first, before any activity is finished or the user
        // cache is cleared.
        EventOperation.INSTANCE.postAllRecord();
        List<Activity> activities = AppManager.getAppManager().getActivityList();
        if (activities.size() >= 2) {
            for(int i = 0; i < activities.size()-1; i++) {
                Activity activity = activities.get(i);
                String className = activity.getClass().getName();
                if (!className.endsWith("LoginRegisterActivity") && !className.endsWith(".MainActivity")) {
                    activity.finish();
                }
            }
        }
        // The user cache is cleared before the reload event is posted. That event carries
        // getLoginType's value: 3 after the verification flow, otherwise 1.
        CacheManager.INSTANCE.cleanUserCache();
        // 刷新视频首页
        EventBus.getDefault().post(getLoginType(), "reload_page_data");
        mLVideoModelService.clearSVideoData();
        // A new Handler is used here instead of the field, so onDestroy does not remove this
        // runnable. After 1000 ms it hides loading and finishes this screen only if the view is
        // still present.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRootView != null) {
                    mRootView.hiddenLoading();
                    mRootView.getHActivity().finish();
                }
            }
        },1000);
    }

    /**
     * Maps the current type for the reload event: 0 gives 3, and every other value gives 1.
     */
    public int getLoginType() {
        return type == 0 ? 3 : 1;
    }

    /**
     * The request is filled before validation, so the checks read the request's own fields.
     * isPhone must be non-null because it is unboxed. The checks run in order: blank account,
     * blank password, then a password under 6 characters; each one stops with its own message.
     */
    public void login(String account, String pwd, String country, Boolean isPhone) {
        Loginq loginq = new Loginq();
        if (isPhone) {
            loginq.setAccount(account);
            loginq.setCountry(country);
        } else {
            loginq.setAccount(account);
        }
        loginq.setAccountType(isPhone ? 0 : 1);
        loginq.setPassword(pwd);
        if (TextUtils.isEmpty(loginq.getAccount())) {
            mRootView.showMessage(mRootView.getHActivity().getString(isPhone ? R.string.error_phone_blank : R.string.error_email_blank));
            return;
        }
        if (TextUtils.isEmpty(loginq.getPassword())) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_pw_blank));
            return;
        }
        if (loginq.getPassword().length() < 6) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_pw_less_6));
            return;
        }
        // Uses the same deferred send as registerPhone. A successful login stores session data the
        // same way but requests no registration notice.
        mRootView.showLoadingView();
        mRootView.waitTurnstilePageLoaded(() -> mModel.login(loginq)
                .compose(composeHasLoading(mApplication, mRootView, false))
                .subscribe(new ResultHandleSubscriber<Loginp>(mApplication) {
                    @Override
                    public void onSuccessHandler(Loginp loginp) {
                        SessionManager.getDefault().setUserId(loginp.getUserId());
                        ServiceTransfer.getInstance().setPackageCode(loginp.getPackageCode());
                        ServiceTransfer.getInstance().setChannel(loginp.getPackageId());
                        if (!TextUtils.isEmpty(loginp.getAccessToken()) && !TextUtils.isEmpty(loginp.getRefreshToken())) {
                            SessionToken sessionToken = new SessionToken();
                            sessionToken.setAccessToken(loginp.getAccessToken());
                            sessionToken.setAccessTokenExpired(loginp.getAccessTokenExpired());
                            sessionToken.setRefreshToken(loginp.getRefreshToken());
                            sessionToken.setRefreshTokenExpired(loginp.getRefreshTokenExpired());
                            SessionManager.getDefault().setSessionToken(sessionToken);
                        }
                        reEnterApp();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        mRootView.hiddenLoading();
                        mRootView.reloadTurnstile();
                        errorMsg(mBaseResponse, code);
                    }
                }));
    }

    /**
     * 快速登录
     */
    public void fastLogin(String phone, String code, String nationalCode, Boolean isRegisterMobile) {
        // Follows the same request-building and turnstile flow as login, with a captcha in place
        // of a password. isRegisterMobile must be non-null.
        FastLoginq loginq = new FastLoginq();
        if (isRegisterMobile) {
            loginq.setPhone(phone);
            loginq.setCountry(nationalCode);
        } else {
            loginq.setPhone(phone);
        }
        loginq.setAccountType(isRegisterMobile ? 0 : 1);
        loginq.setCaptcha(code);
        if (TextUtils.isEmpty(loginq.getPhone())) {
            mRootView.showMessage(mRootView.getHActivity().getString(isRegisterMobile ? R.string.error_phone_blank : R.string.error_email_blank));
            return;
        }
        // A null captcha gets the blank message. An empty string is not null, so it falls through
        // to the length rule: "" has length 0, which is under 4, so the digit-count message is
        // shown.
        if (loginq.getCaptcha() == null) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_code_blank));
            return;
        }
        if (loginq.getCaptcha().length() < 4) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_code_digits));
            return;
        }
        mRootView.showLoadingView();
        mRootView.waitTurnstilePageLoaded(() -> mModel.fastLogin(loginq)
                .compose(composeHasLoading(mApplication, mRootView, false))
                .subscribe(new ResultHandleSubscriber<Loginp>(mApplication) {
                    @Override
                    public void onSuccessHandler(Loginp loginp) {
                        SessionManager.getDefault().setUserId(loginp.getUserId());
                        ServiceTransfer.getInstance().setPackageCode(loginp.getPackageCode());
                        ServiceTransfer.getInstance().setChannel(loginp.getPackageId());
                        if (!TextUtils.isEmpty(loginp.getAccessToken()) && !TextUtils.isEmpty(loginp.getRefreshToken())) {
                            SessionToken sessionToken = new SessionToken();
                            sessionToken.setAccessToken(loginp.getAccessToken());
                            sessionToken.setAccessTokenExpired(loginp.getAccessTokenExpired());
                            sessionToken.setRefreshToken(loginp.getRefreshToken());
                            sessionToken.setRefreshTokenExpired(loginp.getRefreshTokenExpired());
                            SessionManager.getDefault().setSessionToken(sessionToken);
                        }
                        reEnterApp();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        mRootView.hiddenLoading();
                        mRootView.reloadTurnstile();
                        // Server code 2032 hands control to the view's lunchActivity instead of a
                        // toast. All other codes go through errorMsg.
                        if (code.equals("2032")) {
                            mRootView.lunchActivity();
                        } else {
                            errorMsg(mBaseResponse, code);
                        }
                    }
                }));
    }

    /**
     * Checks the login field more loosely than checkPhoneNum: an email only needs an "@", and no
     * suffix list applies. Country is added for phones only.
     */
    public void checkLoginMobileNum(boolean isPhone) {
        if (isPhone) {
            if (mRootView.getLoginCountryCode().equals("86") && mRootView.getLoginMobileNum().length() != 11) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_phone_format));
                return;
            }
        } else {
            if (!mRootView.getLoginMobileNum().contains("@")) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_email_format));
                return;
            }
        }

        PhoneCheckq phoneCheckq = new PhoneCheckq();
        phoneCheckq.setAccount(mRootView.getLoginMobileNum());
        if (isPhone) {
            phoneCheckq.setCountry(mRootView.getLoginCountryCode());
        }
        phoneCheckq.setAccountType(isPhone ? 0 : 1);
        mModel.isPhoneNum(phoneCheckq)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber(mApplication) {
                    @Override
                    public void onSuccessHandler(Object o) {
                        // A successful check opens the dialog that offers registration.
                        jumpLoginToRegister();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // Codes 2029 and 2174 go to the view's isLoginPhoneRegister along with the
                        // account kind. Any other code becomes a toast.
                        if (code.equals("2029") || code.equals("2174")) {
                            mRootView.isLoginPhoneRegister(isPhone);
                        } else {
                            errorMsg(mBaseResponse, code);
                        }
                    }
                });
    }


    /**
     * Which fields fill the request depends on type. Type 0 reads the register view and sends type
     * 0. Type 1 reads the login view after a blank check and sends type 1. For any other type, no
     * field is set before the request is sent.
     */
    public void sendCode() {
        SendCodeq sendCodeq = new SendCodeq();
        if (type == 0) {
            if (mRootView.isRegisterMobile()) {
                sendCodeq.setAccount(mRootView.getMobileNum());
                sendCodeq.setCountry(mRootView.getCountryCode());
            } else {
                sendCodeq.setAccount(mRootView.getMobileNum());
            }
            sendCodeq.setAccountType(mRootView.isRegisterMobile() ? 0 : 1);
            sendCodeq.setType(0);
        } else if (type == 1) {
            if (TextUtils.isEmpty(mRootView.getLoginMobileNum())) {
                mRootView.showMessage(mRootView.getHActivity().getString(mRootView.isLoginMobile() ? R.string.error_phone_blank : R.string.error_email_blank));
                return;
            }
            if (mRootView.isLoginMobile()) {
                sendCodeq.setAccount(mRootView.getLoginMobileNum());
                sendCodeq.setCountry(mRootView.getLoginCountryCode());
            } else {
                sendCodeq.setAccount(mRootView.getLoginMobileNum());
            }
            sendCodeq.setAccountType(mRootView.isLoginMobile() ? 0 : 1);
            sendCodeq.setType(1);
        }
        mModel.getSendCode(sendCodeq)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber(mApplication) {
                    @Override
                    public void onSuccessHandler(Object o) {
                        // The countdown starts only after the server accepts the send, so a failed
                        // request never starts it.
                        startTimer();
                        mRootView.showMessage(mApplication.getString(R.string.user_sended_code));
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // Code 2032 here opens the register dialog rather than a toast.
                        if (code.equals("2032")) {
                            jumpLoginToRegister();
                        } else {
                            errorMsg(mBaseResponse, code);
                        }
                    }
                });
    }

    /**
     * Builds the toast text in steps. A non-empty response description is shown with the code
     * appended through the error_code format string. Otherwise, a code containing 11000 shows the
     * network message, and any other code is shown raw. Codes containing 1301, 1302 or 1303 then
     * replace all of that with the user-info message: "1302" still shows the user-info text even
     * when a description exists.
     */
    public void errorMsg(BaseRep rep,String code) {
        String errorMsg = "";
        if(rep != null && !TextUtils.isEmpty(rep.getDescription())){
            String append = String.format(mRootView.getHActivity().getString(R.string.error_code), code);
            errorMsg = rep.getDescription() + append;
        }else if (code.contains("11000")){
            errorMsg =  (mRootView.getHActivity().getString(R.string.error_network));
        } else {
            errorMsg = code;
        }

        String pTips = code.contains("1301")
                || code.contains("1302")
                || code.contains("1302")
                || code.contains("1303") ? (mRootView.getHActivity().getString(R.string.error_user_info)) : errorMsg;

        ToastUtils.showShort(pTips);
    }

    /**
     * A new dialog is built on each call, and its text follows isLoginMobile. Its single button
     * dismisses the dialog and runs the animated switch to the register view.
     */
    public void jumpLoginToRegister() {
        mJumpDialog = new JumpDialog(mRootView.getHActivity());
        mJumpDialog.show();
        mJumpDialog.setStatus(1);
        mJumpDialog.setOnlyContent(mRootView.getHActivity().getString(mRootView.isLoginMobile() ? R.string.user_phone_unregister : R.string.user_email_unregister));
        mJumpDialog.setOneBtnText(mRootView.getHActivity().getString(R.string.user_register));
        mJumpDialog.onOneCliclistener(v -> {
            mJumpDialog.dismiss();
            lunchLoginToRegister();
        });
    }

    /**
     * Nulling the field lets a later oneMinuteTimerHandler call start from scratch, and makes
     * repeated calls do nothing.
     */
    public void destroyTimer() {
        if (oneMinuteTimerHandler != null) {
            oneMinuteTimerHandler.cancelTime();
            oneMinuteTimerHandler = null;
        }
    }

    @Override
    public void onDestroy() {
        // Pending view transitions and the close request are removed so none of them runs after
        // the presenter is destroyed. The delayed finish posted by reEnterApp uses a different
        // Handler and is not removed here.
        super.onDestroy();
        destroyTimer();
        if (handler != null) {
            if (loginToRegisterRunable != null) {
                handler.removeCallbacks(loginToRegisterRunable);
            }
            if (registerToLoginRunable != null) {
                handler.removeCallbacks(registerToLoginRunable);
            }
            if (registerToVerficationRunable != null) {
                handler.removeCallbacks(registerToVerficationRunable);
            }
            if (verficationToRegisterRunable != null) {
                handler.removeCallbacks(verficationToRegisterRunable);
            }
            if (closeActivityRunable != null) {
                handler.removeCallbacks(closeActivityRunable);
            }
        }
    }

    /**
     * Each transition runnable sets the next type and rebuilds that view through initData. This
     * one also opens the notice popup.
     */
    Runnable loginToRegisterRunable = () -> {
        setType(2);
        initData();
        mRootView.initNoticePop();
    };

    Runnable registerToLoginRunable = () -> {
        setType(1);
        initData();
    };

    Runnable registerToVerficationRunable = () -> {
        setType(0);
        initData();
    };

    Runnable verficationToRegisterRunable = () -> {
        setType(2);
        initData();
    };

    Runnable closeActivityRunable = () -> {
        mRootView.killMyself();
    };

    /**
     * Handles the close_login event by closing the screen 50 ms later on the shared handler, so
     * onDestroy can still cancel it.
     */
    @Subscriber(tag = "close_login")
    public void closeActivity(boolean delay) {
        handler.postDelayed(closeActivityRunable, 50L);
    }

    /**
     * Expects at least two comma-separated parts, code first and name second: "86,CN" sets code
     * "86" and country "cn". With fewer parts, reading index 1 throws. Type 1 fills the login
     * fields, types 2 and 3 fill the register fields, and type 0 ignores the event.
     */
    @Subscriber(tag = "country_num")
    public void getCountryNum(String countryInfo) {

        String[] countInfos = countryInfo.split(",");

        if (type == 1 ){
            mRootView.setLoginCountry(countInfos[1].toLowerCase());
            mRootView.setLoginCountryCode(countInfos[0]);
        }else if (type == 2) {
            mRootView.setRegisterCountry(countInfos[1].toLowerCase());
            mRootView.setRegisterCountryCode(countInfos[0]);
        }else if (type == 3) {
            mRootView.setRegisterCountry(countInfos[1].toLowerCase());
            mRootView.setRegisterCountryCode(countInfos[0]);
        }

    }

    /**
     * Each lunch method starts the view's animation, then posts the type change 450 ms later (350
     * + 100) on the shared handler. That way the new view is built after the animation has had
     * that much time.
     */
    public void lunchLoginToRegister() {
        mRootView.lunchLoginToRegister();
        handler.postDelayed(loginToRegisterRunable, 350 + 100);
    }

    public void lunchRegisterToLogin() {
        mRootView.lunchRegisterToLogin();
        handler.postDelayed(registerToLoginRunable, 350 + 100);
    }

    public void lunchRegisterToVerification() {
        mRootView.lunchRegisterToVerfication();
        handler.postDelayed(registerToVerficationRunable, 350 + 100);
    }

    public void lunchVerificationToRegister() {
        mRootView.lunchVerficationToRegister();
        handler.postDelayed(verficationToRegisterRunable, 350 + 100);
    }

    /**
     * Back is consumed only on the verification view, which returns to registration and yields
     * true. Every other type returns false and leaves the key to the caller.
     */
    public boolean setKeyDownBack() {
        if (type == 0) {
            lunchVerificationToRegister();
            return true;
        }
        return false;
    }

    /**
     * Type 3 shows the same register view but does not count as registration here.
     */
    public boolean isRegister() {
        return type == 2;
    }
}
