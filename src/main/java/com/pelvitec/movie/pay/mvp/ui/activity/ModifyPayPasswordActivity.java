/*
 * Resets the payment password using a verification code sent to the account's phone or email.
 * Three text watchers each set one flag (code at least 4 characters, each password at least 6),
 * and setSelectBtn enables submit only when all three hold. isMobile picks the channel: it decides
 * which masked contact is shown, which channel sendCode targets, and what setPassword and
 * setSuccess receive. The presenter drives the send-code button and error text through the view
 * methods, and setSuccess passes the trimmed code and channel in a Bundle to
 * ModifyPasswordPresenter.startActivity. A Turnstile engine created in initWidget serves the
 * presenter's wait and reload requests.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.data.TurnstileDynamicEngine;
import com.pelvitec.movie.common.utils.EditUitls;
import com.pelvitec.movie.commonres.utils.HideUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerModifyPayPasswordComponent;
import com.pelvitec.movie.pay.mvp.contract.ModifyPayPasswordContract;
import com.pelvitec.movie.pay.mvp.presenter.ModifyPasswordPresenter;
import com.pelvitec.movie.pay.mvp.presenter.ModifyPayPasswordPresenter;

/**
 * 忘记资金密码,修改密码
 */
@Route(path = "/pay/ModifyPayPasswordActivity")
public class ModifyPayPasswordActivity extends HLWBaseActivity<ModifyPayPasswordPresenter> implements ModifyPayPasswordContract.View {

    EditText etUserCode;
    EditText etUserPassword;
    EditText etUserPasswordAgain;
    ImageView ivVercodeClose;
    ImageView ivPasswordClose;
    ImageView ivPasswordCloseAgain;
    TextView tvError;
    ImageView imgUserEye;
    ImageView imgUserEyeAgain;
    TextView tvUserBtn;
    RelativeLayout rlEyes;
    RelativeLayout rlEyesAgain;
    TextView tvUserVerification;
    TextView tvVer;
    TextView tvUserMobile;
    /**
     * Read in initWidget before initView, because showMobile dereferences it for the phone,
     * country code and email.
     */
    private SessionUser sessionUser;
    /**
     * Channel flag: initView replaces the true default with the account type, tvVer flips it, and
     * every code request and submit sends it.
     */
    private boolean isMobile = true;
    /**
     * Length flags, each written only by its own field's watcher; setSelectBtn needs all three to
     * be true.
     */
    private boolean isVerCode = false;
    private boolean isPassword = false;
    private boolean isPasswordAgain = false;
    LinearLayout llUserModifyPassword;
    TextView tvModifyMsgTip;

    /**
     * Created only in initWidget; waitTurnstilePageLoaded and reloadTurnstile assume it already
     * exists.
     */
    private TurnstileDynamicEngine turnstileDynamicEngine;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyPayPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay_password; //设置布局
    }

    @Override
    protected void initTitleBarView() {
        mPresenter.setTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        onClick();
        // Fetched after onClick but before initView, whose showMobile call needs it.
        sessionUser = SessionManager.getDefault().getSessionUser();
        initView();

        turnstileDynamicEngine = new TurnstileDynamicEngine(llBaseContains);
        turnstileDynamicEngine.loadTurnstileToken();
    }

    public void initView() {
        // The switch link is offered only when the channel allows both phone and email; when it is
        // hidden, isMobile keeps the value set from the account type.
        if (ChannelInfoMgr.getInstance().openMobileAndEmail()) {
            TextStyleUtils.setUnderLineText(tvVer);
            tvVer.setVisibility(View.VISIBLE);
        } else {
            tvVer.setVisibility(View.GONE);
        }
        isMobile = ChannelInfoMgr.getInstance().isPhoneNumAccount();
        showMobile();

        etUserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At least 4 characters: "123" leaves the flag false and "1234" sets it. The count
                // includes spaces, although the submit trims the code.
                isVerCode = s.toString().length() >= 4;
                setSelectBtn();
                // The clear icon shows only while the field has text; the two password watchers
                // below follow the same rule.
                if (s.length() <= 0) {
                    ivVercodeClose.setVisibility(View.GONE);
                } else {
                    ivVercodeClose.setVisibility(View.VISIBLE);
                }
            }
        });
        etUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At least 6 characters, untrimmed, so "abc12 " with a trailing space counts as 6.
                isPassword = s.toString().length() >= 6;
                setSelectBtn();
                if (s.length() <= 0) {
                    ivPasswordClose.setVisibility(View.GONE);
                } else {
                    ivPasswordClose.setVisibility(View.VISIBLE);
                }
            }
        });
        etUserPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 6-character rule for the confirmation field; the two entries are not
                // compared here.
                isPasswordAgain = s.toString().length() >= 6;
                setSelectBtn();
                if (s.length() <= 0) {
                    ivPasswordCloseAgain.setVisibility(View.GONE);
                } else {
                    ivPasswordCloseAgain.setVisibility(View.VISIBLE);
                }
            }
        });
        // The password is shown in plain text only while the eye is pressed and is masked again on
        // ACTION_UP or ACTION_CANCEL. Returning true consumes every touch on the area.
        rlEyes.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    imgUserEye.setImageResource(R.mipmap.reg_password_ic_display);
                    etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    etUserPassword.setSelection(etUserPassword.length());
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    imgUserEye.setImageResource(R.mipmap.reg_password_ic_hide);
                    etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    etUserPassword.setSelection(etUserPassword.length());
                    break;
                }
            }
            return true;
        });

        // Same press-to-reveal handling as above, applied to the confirmation field.
        rlEyesAgain.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    imgUserEyeAgain.setImageResource(R.mipmap.reg_password_ic_display);
                    etUserPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    etUserPasswordAgain.setSelection(etUserPasswordAgain.length());
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    imgUserEyeAgain.setImageResource(R.mipmap.reg_password_ic_hide);
                    etUserPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    etUserPasswordAgain.setSelection(etUserPasswordAgain.length());
                    break;
                }
            }
            return true;
        });
        tvVer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the channel and redraws the contact and tip; typed text and the length
                // flags are left as they are.
                isMobile = !isMobile;
                showMobile();
            }
        });
    }

    public void setSelectBtn() {
        // Example: code "1234", password "abcdef" and confirmation "abc" give true, true and
        // false, so the button stays disabled.
        boolean b = isVerCode && isPassword && isPasswordAgain;
        if (b) {
            tvUserBtn.setEnabled(true);
            tvUserBtn.setBackgroundResource(R.drawable.btn_white_nomal);
        } else {
            //按钮不可用
            tvUserBtn.setEnabled(false);
            tvUserBtn.setBackgroundResource(R.drawable.btn_white_enable_nomal);
        }
    }

    public void setTitle(String string) {
        // Replaces only the title text, unlike setTitleText, which goes through hasBackAndTitle
        // and chooseWhiteTheme.
        mTitleBarView.updateTitle(string);
    }

    @Override
    public void setSuccess() {
        Bundle bundle = new Bundle();
        // The code is trimmed, matching what setPassword received, and stored under "DATA", with
        // the channel under "is_mobile".
        bundle.putString("DATA", etUserCode.getText().toString().trim());
        bundle.putBoolean("is_mobile", isMobile);
        ModifyPasswordPresenter.startActivity(this, bundle);
    }


    @Override
    public void setTitleText(int stringId) {
        mTitleBarView.hasBackAndTitle(ArmsUtils.getString(getBaseContext(), stringId));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public void setUserVerificationText(String text) {
        // This method and the next three let the presenter set the send-code button's text,
        // background and enabled state, and check whether that view was bound.
        tvUserVerification.setText(text);
    }

    @Override
    public void setUserVerificationBackground(int userVerBackG) {
        tvUserVerification.setBackgroundResource(userVerBackG);
    }

    @Override
    public void setUserVerificationEnable(boolean b) {
        tvUserVerification.setEnabled(b);
    }

    @Override
    public boolean isUserVerficationViewNull() {
        // True when the send-code view was not bound.
        return tvUserVerification == null;
    }

    @Override
    public void setErrorText(String error) {
        tvError.setText(error);
    }

    @Override
    public void waitTurnstilePageLoaded(Runnable loadListener) {
        turnstileDynamicEngine.waitPageLoaded(loadListener);
    }

    @Override
    public void reloadTurnstile() {
        turnstileDynamicEngine.reload();
    }


    private void onClick() {
        tvUserBtn.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the code is trimmed; the passwords reach the presenter exactly as typed,
                // spaces included.
                mPresenter.setPassword(etUserCode.getText().toString().trim(),
                        etUserPassword.getText().toString(),
                        etUserPasswordAgain.getText().toString(), isMobile);
            }
        });
        tvUserVerification.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The code request uses whichever channel isMobile currently selects.
                mPresenter.sendCode(isMobile);
            }
        });
        ivVercodeClose.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Setting empty text runs the watcher, which makes isVerCode false, disables the
                // button through setSelectBtn and hides this icon.
                etUserCode.setText("");
            }
        });
        ivPasswordClose.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                etUserPassword.setText("");
            }
        });
        ivPasswordCloseAgain.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                etUserPasswordAgain.setText("");
            }
        });
    }

    public void showMobile() {
        if (isMobile) {
            tvVer.setText(R.string.user_email_ver);
            // The phone is formatted by EditUitls.phoneNumber with the country code and the email
            // is masked by HideUtils.hideEmail; in each branch the link text offers the other
            // channel.
            tvUserMobile.setText(EditUitls.phoneNumber(sessionUser.getCellphone(), sessionUser.getCountryCode()));
            tvModifyMsgTip.setText(R.string.user_verification_mobile);
        } else {
            tvVer.setText(R.string.user_mobile_ver);
            tvUserMobile.setText(HideUtils.hideEmail(sessionUser.getEmail()));
            tvModifyMsgTip.setText(R.string.user_verification_email);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initWidget never created the engine before the activity is
        // destroyed.
        if (turnstileDynamicEngine != null) {
            turnstileDynamicEngine.onDestroy();
        }
    }

    /**
     * 结束自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    private void initFindViewById() {
        // Binding runs before onClick and initView, which both dereference these fields.
        tvModifyMsgTip = findViewById(R.id.tv_modify_msg_tip);
        tvUserMobile = findViewById(R.id.tv_user_mobile);
        etUserCode = findViewById(R.id.et_user_code);
        ivVercodeClose = findViewById(R.id.iv_vercode_close);
        tvUserVerification = findViewById(R.id.tv_user_verification);
        tvUserBtn = findViewById(R.id.tv_user_btn);
        llUserModifyPassword = findViewById(R.id.ll_user_modify_password);
        tvVer = findViewById(R.id.tv_ver);
        etUserPassword = findViewById(R.id.et_user_password);
        ivPasswordClose = findViewById(R.id.iv_password_close);
        rlEyes = findViewById(R.id.rl_eyes);
        imgUserEye = findViewById(R.id.img_user_eye);
        etUserPasswordAgain = findViewById(R.id.et_user_password_again);
        ivPasswordCloseAgain = findViewById(R.id.iv_password_close_again);
        rlEyesAgain = findViewById(R.id.rl_eyes_again);
        imgUserEyeAgain = findViewById(R.id.img_user_eye_again);
        tvError = findViewById(R.id.tv_error);

    }

}
