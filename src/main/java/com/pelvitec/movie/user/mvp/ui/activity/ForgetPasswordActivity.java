/*
 * Runs the reset-password screen, where the user enters a verification code and a new password and
 * submits them. The activity only binds views and forwards taps; the presenter makes the requests
 * and updates the screen through the View setters. Two flags, one set by each text watcher, decide
 * together whether the submit button is enabled. In initWidget the views must be bound before
 * listeners are attached. The Turnstile engine is created after that and loads its token at once,
 * and onDestroy releases it.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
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

import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.TurnstileDynamicEngine;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerForgetPasswordComponent;
import com.pelvitec.movie.user.di.module.ForgetPasswordModule;
import com.pelvitec.movie.user.mvp.contract.ForgetPasswordContract;
import com.pelvitec.movie.user.mvp.presenter.ForgetPasswordPresenter;

import org.simple.eventbus.EventBus;

public class ForgetPasswordActivity extends HLWBaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {

    ImageView mIvPasswordClose;
    ImageView mIvVercodeClose;
    ImageView tbUserEye;
    LinearLayout mUserModifyPassword;
    RelativeLayout mRlEyes;
    TextView tvUserMobile;
    TextView tvUserVerification;
    TextView tvUserBtn;
    EditText etUserCode;
    EditText etUserPassword;
    TextView tvTextName;
    TextView tvTipsInfo;
    /**
     * Set when the code has at least 4 characters. It is combined with isPassword, so neither
     * field alone can enable submit.
     */
    private boolean isInputCompelete=false;
    private boolean isPassword=false;
    /**
     * Created in initWidget; stays null until then, which is why onDestroy checks it.
     */
    private TurnstileDynamicEngine turnstileDynamicEngine;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPasswordComponent.builder().appComponent(appComponent).
                forgetPasswordModule(new ForgetPasswordModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }
    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_modify_password));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Must run first, because onClick and initdata dereference the bound views.
        initFindViewById();//FindViewById
        onClick();
        initLoading();
        initdata();

        // Hosted in the base layout's llBaseContains container. The presenter later reaches it
        // through waitTurnstilePageLoaded and reloadTurnstile.
        turnstileDynamicEngine = new TurnstileDynamicEngine(llBaseContains);
        turnstileDynamicEngine.loadTurnstileToken();
    }

    public void initdata() {
        //设置下划线
        TextStyleUtils.setUnderLineText(tvTextName);

        etUserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "123" gives false and "1234" gives true; only the length is
                // checked, not the characters.
                isInputCompelete= s.toString().length() >= 4;
                // Each watcher updates only its own flag but passes the combination of both, so
                // the button always reflects the latest state of both fields.
                setSelectBtn(isPassword&&isInputCompelete);
                // The clear icon shows only while the field has text.
                mIvVercodeClose.setVisibility(s.length() <= 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Press and hold to reveal the password. It is shown on ACTION_DOWN and masked again on
        // ACTION_UP or ACTION_CANCEL. Returning true consumes the gesture, so this listener also receives the
        // ACTION_UP.
        mRlEyes.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                    tbUserEye.setImageResource(R.mipmap.reg_password_ic_display);
                    etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end after the transformation method changes.
                    etUserPassword.setSelection(etUserPassword.length());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: //松开
                    tbUserEye.setImageResource(R.mipmap.reg_password_ic_hide);
                    etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etUserPassword.setSelection(etUserPassword.length());
                    break;
            }
            // Returned for every action, including ones not handled above.
            return true;

        });
        etUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included; the value sent on submit is trimmed.
                isPassword= s.length() >= 6;
                setSelectBtn(isPassword&&isInputCompelete);
                mIvPasswordClose.setVisibility(s.length() <= 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Keeps the enabled state and the background drawable in step, so a disabled button also looks
     * disabled.
     */
    public void setSelectBtn(boolean isTrue) {
        if (isTrue) {
            tvUserBtn.setEnabled(true);
            tvUserBtn.setBackgroundResource(R.drawable.btn_white_nomal);
        } else {
            tvUserBtn.setEnabled(false);
            tvUserBtn.setBackgroundResource(R.drawable.btn_white_enable_nomal);
        }
    }
    private void onClick(){
            tvUserBtn.setOnClickListener(new HOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The code is sent as typed and the password trimmed; the presenter receives
                    // both as strings.
                    mPresenter.passwordForget(etUserCode.getText().toString(),etUserPassword.getText().toString().trim());
                }
            });
            tvUserVerification.setOnClickListener(new HOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Asks the presenter to start the verification request; the presenter then
                    // drives the button through setUserVerificationText,
                    // setUserVerificationBackground and setUserVerificationEnable.
                    mPresenter.initRequest();
                }
            });
            mIvVercodeClose.setOnClickListener(new HOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Clearing fires afterTextChanged: the flag drops to false, submit is disabled
                    // and this icon is hidden again.
                    etUserCode.setText("");
                }
            });
            mIvPasswordClose.setOnClickListener(new HOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Same chain as the code field: isPassword becomes false and submit is
                    // disabled.
                    etUserPassword.setText("");
                }
            });
            tvTextName.setOnClickListener(new HOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mPresenter.toggleStatus();
                }
            });
    }
    @Override
    public void killMyself() {
        // Reports RESULT_OK to the caller before finishing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void modifySuccess() {
        // Posts false under the "close_activity" tag to EventBus subscribers; this method does not
        // finish the activity itself.
        EventBus.getDefault().post(false,"close_activity");
    }

    @Override
    public void setMobileCountryNum(String countryNum) {
        tvUserMobile.setText(countryNum);
    }

    @Override
    public void setUserVerificationText(String text) {
        tvUserVerification.setText(text);
    }

    @Override
    public void setUserVerificationBackground(int id) {
        tvUserVerification.setBackgroundResource(id);
    }

    @Override
    public void setUserVerificationEnable(boolean enable) {
        tvUserVerification.setEnabled(enable);
    }

    @Override
    public boolean isUserVerficationViewNull() {
        // True until initFindViewById has bound the verification view.
        return tvUserVerification==null;
    }

    @Override
    public void setTips(int text) {
        tvTipsInfo.setText(text);
    }

    @Override
    public void setBtnText(int text) {
        tvTextName.setText(text);
    }

    @Override
    public void showBtn(boolean is) {
        tvTextName.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitleText(int titleStr){
        mTitleBarView.updateTitle(getString(titleStr));
    }

    @Override
    public void showLoadingView() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hiddenLoading() {
        mLoadingDialog.hiddenDialog();
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message falls back to a generic error string.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showShort(getString(R.string.error_info_empty));
        }
    }
    @Override
    public void waitTurnstilePageLoaded(Runnable callback) {
        // Passes the callback on to the engine, which decides when to run it.
        turnstileDynamicEngine.waitPageLoaded(callback);
    }
    @Override
    public void reloadTurnstile() {
        turnstileDynamicEngine.reload();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against destruction before initWidget has created the engine.
        if(turnstileDynamicEngine!=null){
            turnstileDynamicEngine.onDestroy();
        }
    }
    /**
     * Binds every view field; the listeners and the View setters depend on these references.
     */
    private void initFindViewById() {
        tvUserMobile = findViewById(R.id.tv_user_mobile);
        etUserCode = findViewById(R.id.et_user_code);
        tvUserVerification = findViewById(R.id.tv_user_verification);
        etUserPassword = findViewById(R.id.et_user_password);
        tbUserEye = findViewById(R.id.img_user_eye);
        tvUserBtn = findViewById(R.id.tv_user_btn);
        mIvVercodeClose = findViewById(R.id.iv_vercode_close);
        mIvPasswordClose = findViewById(R.id.iv_password_close);
        mUserModifyPassword = findViewById(R.id.ll_user_modify_password);
        mRlEyes = findViewById(R.id.rl_eyes);
        tvTipsInfo = findViewById(R.id.tv_tips_info);
        tvTextName = findViewById(R.id.tv_text_name);
    }
}
