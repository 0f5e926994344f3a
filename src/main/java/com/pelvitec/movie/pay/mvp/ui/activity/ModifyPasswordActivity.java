/*
 * Drives a multi-step screen for entering and changing a payment password, where the presenter
 * picks the step and this activity only redraws it. Each of showOneStep, showTwoStep and
 * showThreeStep swaps the prompt text, shows the forgot link only on the first step, and empties
 * the PayPasswordView. The confirm button is enabled only while that view reports complete input.
 * The presenter reads the entry through getPassword and the toggle state through hasPw, which
 * starts from the cached has-pay-password flag. A Turnstile engine is created in initWidget, and
 * the presenter's wait and reload requests are forwarded to it.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.TurnstileDynamicEngine;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.commonres.widget.PayPasswordView;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerModifyPasswordComponent;
import com.pelvitec.movie.pay.mvp.contract.ModifyPasswordContract;
import com.pelvitec.movie.pay.mvp.presenter.ModifyPasswordPresenter;
import com.pelvitec.movie.pay.mvp.presenter.ModifyPayPasswordPresenter;

/**
 * 修改支付密码
 */
@Route(path = "/pay/ModifyPasswordActivity")
public class ModifyPasswordActivity extends HLWBaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.View {

    PayPasswordView pvPassword;
    TextView tvForgetPassword;
    TextView tvUserBtn;
    TextView mTvPayInfo;
    LinearLayout llMPw;
    ImageView ivPw;

    /**
     * Toggle state kept here: initPw seeds it from the cache, taps on llMPw flip it, and hasPw
     * returns it to the presenter.
     */
    private boolean isMPw;

    /**
     * Created only in initWidget, so waitTurnstilePageLoaded and reloadTurnstile assume initWidget
     * has already run.
     */
    private TurnstileDynamicEngine turnstileDynamicEngine;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password; //设置布局
    }

    @Override
    protected void initTitleBarView() {
        // The presenter decides the title; setTitleText below applies a string resource to the
        // title bar and then picks the white theme.
        mPresenter.setTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // View binding has to come first, because onClick, initView and initPw all dereference the
        // bound fields.
        initFindViewById();
        onClick();
        initLoading();
        initView();
        initPw();

        // The base layout container llBaseContains is handed to the engine, and a token load
        // starts as soon as the screen is built.
        turnstileDynamicEngine = new TurnstileDynamicEngine(llBaseContains);
        turnstileDynamicEngine.loadTurnstileToken();
    }


    public void initPw() {
        isMPw = SetCacheDataManager.INSTANCE.hasPayPassword();
        // Draws the icon for the cached state; isMPw already holds that value, so no flip happens
        // here.
        setMPwChecked(isMPw);
    }

    /**
     * Only swaps the icon; the parameter shadows the field, so this never changes isMPw itself.
     */
    public void setMPwChecked(boolean isMPw) {
        if (isMPw) {
            ivPw.setImageResource(com.pelvitec.movie.commonres.R.mipmap.common_rb_pre_main);
        } else {
            ivPw.setImageResource(com.pelvitec.movie.commonres.R.mipmap.common_rb_nor_gray);
        }
    }

    public void initView() {
        // Keeps the confirm button in step with the password box: complete input enables it, and
        // invalid content disables it again.
        pvPassword.setInputCompleteListener(new PayPasswordView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                setSelectBtn(true);
            }

            @Override
            public void invalidContent() {
                setSelectBtn(false);
            }
        });

    }

    @Override
    protected void onLeftTitleClick() {
        mPresenter.setLeftTitleOnClick();
    }

    private void onClick() {
        tvForgetPassword.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The session status is written before the launch call, with the value 11 passed
                // as is.
                SessionManager.getDefault().setModifyPayPasswordStatus(11);
                ModifyPayPasswordPresenter.startActivity(getHActivity());
            }
        });
        tvUserBtn.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The presenter moves the flow on; it can read the entry through getPassword and
                // the toggle through hasPw.
                mPresenter.setStatus();
            }
        });
        llMPw.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Flip first, then redraw, so the icon always matches the value hasPw will return.
                isMPw = !isMPw;
                setMPwChecked(isMPw);
            }
        });
    }

    @Override
    public void showOneStep() {
        mTvPayInfo.setText(getString(R.string.pay_input_pay_pw));
        tvForgetPassword.setVisibility(View.VISIBLE);
        // Clearing the box on every step makes each step start with an empty entry.
        pvPassword.clearData();
    }

    @Override
    public void showTwoStep() {
        mTvPayInfo.setText(getString(R.string.pay_set_new_pay_pw));
        tvForgetPassword.setVisibility(View.GONE);
        pvPassword.clearData();
    }

    @Override
    public void showThreeStep() {
        mTvPayInfo.setText(getString(R.string.pay_set_new_pay_pw_again));
        tvForgetPassword.setVisibility(View.GONE);
        pvPassword.clearData();
    }

    @Override
    public String getPassword() {
        return pvPassword.getEditContent();
    }

    @Override
    public void setNoClearDataTwoStep(String old) {
        mTvPayInfo.setText(getString(R.string.pay_set_new_pay_pw));
        tvForgetPassword.setVisibility(View.GONE);
        // The box is cleared and then refilled with old, so step two opens with the previous entry
        // instead of empty, and the keyboard is raised for editing.
        pvPassword.clearData();
        pvPassword.setEditText(old);
        pvPassword.showSoftInputFromWindow();
    }

    @Override
    public void setTitleText(int stringId) {
        mTitleBarView.hasBackAndTitle(ArmsUtils.getString(getBaseContext(), stringId));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public void showNewDialog() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hiddenNewDialog() {
        mLoadingDialog.hiddenDialog();
    }

    @Override
    public boolean hasPw() {
        return isMPw;
    }


    @Override
    public void waitTurnstilePageLoaded(Runnable loadListener) {
        turnstileDynamicEngine.waitPageLoaded(loadListener);
    }

    @Override
    public void reloadTurnstile() {
        turnstileDynamicEngine.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the presenter returns true, the back press is consumed here and the activity
            // stays open; otherwise the default key handling runs.
            if (mPresenter.setKeyDownBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * true enables the button with the normal background; false disables it and switches to the
     * disabled-looking background.
     */
    public void setSelectBtn(boolean b) {
        if (b) {
            tvUserBtn.setEnabled(true);
            tvUserBtn.setBackgroundResource(R.drawable.btn_white_nomal);
        } else {
            //按钮不可用
            tvUserBtn.setEnabled(false);
            tvUserBtn.setBackgroundResource(R.drawable.btn_white_enable_nomal);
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
        pvPassword = findViewById(R.id.pv_password);
        tvForgetPassword = findViewById(R.id.tv_forget_password);
        tvUserBtn = findViewById(R.id.tv_user_btn);
        mTvPayInfo = findViewById(R.id.tv_pay_info);
        llMPw = findViewById(R.id.ll_m_pw);
        ivPw = findViewById(R.id.iv_pw);

    }

}
