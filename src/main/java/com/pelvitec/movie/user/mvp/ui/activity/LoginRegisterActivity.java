/*
 * Hosts three stacked panels in one screen (login, registration entry and verification) and shows
 * one at a time with animated transitions. The presenter drives the flow: it calls the init*View
 * and lunch* methods to wire listeners and switch panels, and reads the entered values back
 * through the getters here. A TurnstileDynamicEngine built over the base container starts loading
 * its token during widget setup. The presenter can wait for that engine's page or ask it to
 * reload, and the activity also reloads it when the forgot-password screen returns OK. The back
 * key is offered to the presenter before the default handling.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.TurnstileDynamicEngine;
import com.pelvitec.movie.common.utils.EditUitls;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.utils.AnimationUtil;
import com.pelvitec.movie.commonres.utils.HideUtils;
import com.pelvitec.movie.commonres.utils.OpenInstallDataUtils;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerLoginRegisterComponent;
import com.pelvitec.movie.user.mvp.contract.LoginRegisterContract;
import com.pelvitec.movie.user.mvp.model.entity.rep.PhoneCheckp;
import com.pelvitec.movie.user.mvp.presenter.ForgetPasswordPresenter;
import com.pelvitec.movie.user.mvp.presenter.LoginRegisterPresenter;
import com.pelvitec.movie.user.widget.LoginView;
import com.pelvitec.movie.user.widget.RegisterView;
import com.pelvitec.movie.user.widget.VerficationCodeView;

public class LoginRegisterActivity extends HLWBaseActivity<LoginRegisterPresenter> implements LoginRegisterContract.View {

    /**
     * Title bar and panel widgets, bound in initFindViewById; they stay null until initWidget
     * runs, so every method below that touches them needs initWidget to have run first.
     */
    StatusBar mSbTitle;
    RegisterView rvRegister;
    VerficationCodeView vcVerfication;
    LoginView mLoginView;

    /**
     * Created in initWidget over llBaseContains; onDestroy checks it for null because it is only
     * set once initWidget has run.
     */
    private TurnstileDynamicEngine turnstileDynamicEngine;

    /**
     * Builds the Dagger component from the app component, with this activity as the contract view,
     * then injects into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    /**
     * The base title bar is left without a title; the StatusBar widget mSbTitle serves as the
     * title instead, and each panel's init method sets its text.
     */
    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }


    private void initFindViewById() {
        mSbTitle = findViewById(R.id.sb_user_title);
        rvRegister = findViewById(R.id.rv_register);
        vcVerfication = findViewById(R.id.vc_verfication);
        mLoginView = findViewById(R.id.lv_login);
    }

    /**
     * Views must be bound before initTitle touches mSbTitle. The engine is then created over
     * llBaseContains and starts loading its token straight away.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        initLoading();
        initTitle();
        turnstileDynamicEngine = new TurnstileDynamicEngine(llBaseContains);
        turnstileDynamicEngine.loadTurnstileToken();
    }

    public void initTitle() {
        mSbTitle.setImmersive(this);
    }


    /**
     * Requests light, non-dark status-bar text through ImmersionBar.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
    }

    /**
     * When an existing instance is reused, the new intent goes to the presenter's init so the flow
     * re-initialises from it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPresenter.init(intent);
    }

    /**
     * Register panel: the title's right text goes to login, the left button closes the activity,
     * the country field opens SearchStateNumActivity, and Next asks the presenter to check the
     * phone number.
     */
    @Override
    public void initRegisterView() {
        mSbTitle.setTitle(getString(R.string.user_register));
        mSbTitle.setRightText(getString(R.string.user_login));
        mSbTitle.setRightOnClickListener(view -> mPresenter.lunchRegisterToLogin());
        mSbTitle.setLeftOnClickListener(view -> killMyself());
        rvRegister.setUserCodeListener(view -> startActivity(new Intent(LoginRegisterActivity.this, SearchStateNumActivity.class)));
        rvRegister.setNextOnclickListener(view -> mPresenter.checkPhoneNum());
        // The agreement link picks the light or dark bundled HTML according to the current theme,
        // then routes to the shared web-view page with the URL and title, and with WideViewPort
        // set to false.
        rvRegister.setProtocolListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                String userKnowUrl = HThemeCompat.INSTANCE.isThemeDay() ? "file:///android_asset/user_know_light.html" : "file:///android_asset/user_know_dark.html";
                Bundle bundle = new Bundle();
                bundle.putString("web_url", userKnowUrl);
                bundle.putString("title", LoginRegisterActivity.this.getString(R.string.user_agreement));
                bundle.putBoolean("WideViewPort", false);
                Utils.navigation(LoginRegisterActivity.this, "/share/NormalWebViewActivity", bundle);
            }
        });
    }

    /**
     * Fills the verification panel from the register panel's current state, so it must run after
     * the user has entered details there. Unlike the other panels, its left button steps back to
     * register instead of closing the activity.
     */
    @Override
    public void initVerficationView() {
        mSbTitle.setTitle(getString(R.string.user_verfication));
        mSbTitle.setRightText("");
        mSbTitle.setLeftOnClickListener(view -> mPresenter.lunchVerificationToRegister());

        vcVerfication.setCountryCodeValue(getCountryCode());
        // Mobile sign-ups show the number formatted with its country code; email sign-ups show the
        // address masked by HideUtils.
        if (isRegisterMobile()) {
            vcVerfication.setCountryCode(EditUitls.phoneNumber(getMobileNum(), getCountryCode()));
        } else {
            vcVerfication.setCountryCode(HideUtils.hideEmail(getMobileNum()));
        }
        vcVerfication.setCountry(rvRegister.getCountry());
        vcVerfication.setOnCodeListener(view -> mPresenter.sendCode());
        // Collects the code, login password and pay password from the panel, and lets the
        // presenter validate them before signing up.
        vcVerfication.setOnRegisterListener(view -> {
            mPresenter.checkBeforeSignUp(vcVerfication.getCode(), vcVerfication.getPassword(), vcVerfication.getPayPassword());
        });
    }

    /**
     * Login panel: switching to register clears the login inputs first. Fast login sends the
     * number, code, country code and mobile flag. Password login sends the number and password
     * instead of a code. The mode-switch callback only changes the title text.
     */
    @Override
    public void initLoginView() {
        mSbTitle.setTitle(getString(R.string.user_password_login));
        mSbTitle.setRightText(getString(R.string.user_register));
        mSbTitle.setRightOnClickListener(view -> {
            mLoginView.clearData();
            //点击到注册界面
            mPresenter.lunchLoginToRegister();
        });
        mSbTitle.setLeftOnClickListener(view -> killMyself());
        //闪电登陆
        mLoginView.setFastLoginListener(view -> mPresenter.fastLogin(mLoginView.getMobileNum(),mLoginView.getCode(),mLoginView.getCountryCode(),isLoginMobile()));
        //密码登陆
        mLoginView.setPasswordListener(view -> mPresenter.login(mLoginView.getMobileNum(), mLoginView.getPassword(), mLoginView.getCountryCode(), isLoginMobile()));
        //切换到密码登陆方式
        mLoginView.setFastToPasswordLoginListener(text -> mSbTitle.setTitle(StringUtils.emptyString(text)));
        //忘记密码
        mLoginView.setForgetPasswordListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Asks the presenter to check the entered account, passing whether the login panel
                // is in mobile mode.
                mPresenter.checkLoginMobileNum(mLoginView.isLoginMobile());
            }
        });
        //发送验证码
        mLoginView.setCodeListener(view -> mPresenter.sendCode());
        mLoginView.setCountryCodeListener(view -> startActivity(new Intent(LoginRegisterActivity.this, SearchStateNumActivity.class)));
    }

    /**
     * After each show* call exactly one of the three panels is visible; the lunch* methods switch
     * panels with an animation instead.
     */
    @Override
    public void showLoginView() {
        mLoginView.setVisibility(View.VISIBLE);
        rvRegister.setVisibility(View.GONE);
        vcVerfication.setVisibility(View.GONE);
    }

    @Override
    public void showRegisterView() {
        mLoginView.setVisibility(View.GONE);
        rvRegister.setVisibility(View.VISIBLE);
        vcVerfication.setVisibility(View.GONE);
    }

    @Override
    public void showVerficaitonView() {
        mLoginView.setVisibility(View.GONE);
        rvRegister.setVisibility(View.GONE);
        vcVerfication.setVisibility(View.VISIBLE);
    }

    @Override
    public String getVerficationCountryCode() {
        return vcVerfication.getContryCode();
    }

    @Override
    public void setVerficationCodeText(String text) {
        vcVerfication.setUserCodeText(text);
    }

    @Override
    public void setVerficationCodeEnable(boolean bool) {
        vcVerfication.setUserCodeEnable(bool);
    }

    /**
     * Contract callback that routes back through the presenter to move from login to register.
     */
    @Override
    public void lunchActivity() {
        mPresenter.lunchLoginToRegister();
    }

    @Override
    public String getLoginMobileNum() {
        return mLoginView.getMobileNum();
    }

    @Override
    public String getLoginCountryCode() {
        return mLoginView.getCountryCode();
    }

    @Override
    public void setLoginVerficationCodeText(String text) {
        mLoginView.setUserCodeText(text);
    }

    @Override
    public void setLoginVerficationCodeEnable(boolean bool) {
        mLoginView.setUserCodeEnable(bool);
    }

    /**
     * The register inputs are cleared before that panel slides in, so it never shows data from an
     * earlier visit.
     */
    @Override
    public void lunchLoginToRegister() {
        //正向 登陆界面转到注册界面
        rvRegister.clearData();
        AnimationUtil.startLoginInAnimation(mLoginView, rvRegister);
    }

    @Override
    public void lunchRegisterToLogin() {
        //反向 注册界面转到登陆界面
        mLoginView.clearData();
        AnimationUtil.startLoginOutAnimation(rvRegister, mLoginView);
    }

    @Override
    public void lunchRegisterToVerfication() {
        //正向 注册界面转到验证界面
        vcVerfication.clearData();
        AnimationUtil.startLoginInAnimation(rvRegister, vcVerfication);
    }

    /**
     * Stepping back from verification keeps the register inputs, whereas each forward transition
     * clears the incoming panel.
     */
    @Override
    public void lunchVerficationToRegister() {
        //反向 验证界面转到注册界面
        AnimationUtil.startLoginOutAnimation(vcVerfication, rvRegister);
    }

    @Override
    public void setLoginCountry(String country) {
        mLoginView.setCountry(country);
    }

    @Override
    public void setRegisterCountry(String country) {
        rvRegister.setCountry(country);
    }

    @Override
    public void setLoginCountryCode(String countryCode) {
        mLoginView.setCountryCode(countryCode);
    }

    @Override
    public void setRegisterCountryCode(String countryCode) {
        rvRegister.setCountryCode(countryCode);
    }

    /**
     * Opens forgot-password with request code 110. The login input goes into mobile_num when
     * isPhone is true and into email_text otherwise, and the other key is left empty. For example,
     * an email entry yields email_text set to the address. onActivityResult watches for this
     * request code.
     */
    @Override
    public void isLoginPhoneRegister(boolean isPhone) {
        Bundle bundle = new Bundle();
        if (isPhone) {
            bundle.putString("mobile_num", mLoginView.getMobileNum());
            bundle.putString("email_text", "");
        } else {
            bundle.putString("mobile_num", "");
            bundle.putString("email_text", mLoginView.getMobileNum());
        }
        bundle.putString("contry_code", mLoginView.getCountryCode());
        bundle.putInt("type", 2);
        bundle.putBoolean("forget_status_type", isPhone);
        ForgetPasswordPresenter.startActivityForResult(this, bundle, 110);
    }

    @Override
    public void hideTitleRightText() {
        mSbTitle.setRightText("");
    }

    @Override
    public String getAppInvitationCode() {
        return vcVerfication.getInvitationCode();
    }

    /**
     * The register and login panels each keep their own mobile-or-email mode, so these two getters
     * can disagree.
     */
    @Override
    public Boolean isRegisterMobile() {
        return rvRegister.isRegisterMobile();
    }

    @Override
    public Boolean isLoginMobile() {
        return mLoginView.isLoginMobile();
    }

    /**
     * The register panel's country code; initVerficationView uses it both as the value shown and
     * to format the number.
     */
    @Override
    public String getCountryCode() {
        return rvRegister.getCountryCode();
    }

    /**
     * Hands the runnable to the engine, which runs it once its page has loaded.
     */
    @Override
    public void waitTurnstilePageLoaded(Runnable runnable) {
        turnstileDynamicEngine.waitPageLoaded(runnable);
    }

    @Override
    public void reloadTurnstile() {
        turnstileDynamicEngine.reload();
    }

    /**
     * On a successful check, the presenter first moves the flow to verification, and then the
     * panel receives the check data and the mobile flag.
     */
    @Override
    public void onPhoneCheckSuccess(PhoneCheckp data, boolean isNextMobile) {
        mPresenter.lunchRegisterToVerification();
        vcVerfication.setData(data, isNextMobile);
    }

    /**
     * Read from the OpenInstall data held in the default session rather than from any input field;
     * getAppInvitationCode reads the verification panel instead.
     */
    @Override
    public String getInvitationCode() {
        //OpenInstall深度链接中拉取的数据
        return OpenInstallDataUtils.getInvitationNewCode(SessionManager.getDefault().getOpenInstallData());
    }

    @Override
    public String getMobileNum() {
        return rvRegister.getMobileText();
    }

    /**
     * Back is consumed only when the presenter's setKeyDownBack returns true; otherwise the
     * default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mPresenter.setKeyDownBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoadingView() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hiddenLoading() {
        mLoadingDialog.hiddenDialog();
    }

    /**
     * Page id 5 is reported only while the presenter is in register mode, and -1 otherwise.
     */
    @Override
    protected int providerPageId() {
        if (mPresenter.isRegister()) {
            //注册
            return 5;
        }
        return -1;
    }

    /**
     * A null or empty message shows the generic error_info_empty text as a long toast instead of
     * an empty short one.
     */
    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showLong(getString(R.string.error_info_empty));
        }
    }

    /**
     * Only request 110 with RESULT_OK, the forgot-password screen opened by isLoginPhoneRegister,
     * reloads the engine.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK) {
            reloadTurnstile();
        }
    }

    /**
     * The engine is destroyed after the activity's own teardown; the null check covers the case
     * where initWidget never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (turnstileDynamicEngine != null) {
            turnstileDynamicEngine.onDestroy();
        }
    }

}
