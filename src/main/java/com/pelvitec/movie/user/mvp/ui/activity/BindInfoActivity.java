/*
 * Binds a phone number or e-mail address to the account. initWidget wires the fields. The get-code
 * button sends the trimmed account and the current country code to the presenter, and submit sends
 * the account, the code and the country code to be bound. The presenter drives the view back
 * through the contract methods: the title, whether the phone-only country code shows, and the
 * state of the get-code button. countryCode is the one piece of shared state: set at start-up,
 * changed by setCountryCode, and read at each click.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerBindInfoComponent;
import com.pelvitec.movie.user.di.module.BindInfoModule;
import com.pelvitec.movie.user.mvp.contract.BindInfoContract;
import com.pelvitec.movie.user.mvp.presenter.BindInfoPresenter;

/**
 * 绑定手机或邮箱: the extra "type" (true for a phone number, the default) picks which. The code is
 * sent to the account, then the account and code are bound; the country code is picked on
 * SearchStateNumActivity.
 */
@Route(path = "/user/BindInfoActivity")
public class BindInfoActivity extends HLWBaseActivity<BindInfoPresenter> implements BindInfoContract.View {

    private TextView tvCountryCode;
    private EditText etAccount;
    private EditText etCode;
    private TextView tvGetCode;
    /**
     * The fallback country code, used when the session user has none.
     */
    private String countryCode = "86";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindInfoComponent
                .builder()
                .appComponent(appComponent)
                .bindInfoModule(new BindInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_info;
    }

    /** The title follows the kind of account (updateTitle, from the presenter). */
    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle("");
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvCountryCode = findViewById(R.id.tv_country_code);
        etAccount = findViewById(R.id.et_account);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        String userCountry = SessionManager.getDefault().getSessionUser().getCountryCode();
        // A null or empty session code keeps the fallback.
        if (userCountry != null && !userCountry.isEmpty()) {
            countryCode = userCountry;
        }
        // Shown with a leading "+", while countryCode itself is kept without it.
        tvCountryCode.setText("+" + countryCode);
        // Started with plain startActivity, so no result returns to this activity; the shown code
        // changes only when setCountryCode is called.
        tvCountryCode.setOnClickListener(v -> startActivity(new Intent(this, SearchStateNumActivity.class)));
        // The account and code are read and trimmed at click time, together with whatever
        // countryCode holds then.
        tvGetCode.setOnClickListener(v ->
                mPresenter.phoneCaptchaSend(etAccount.getText().toString().trim(), countryCode));
        findViewById(R.id.tv_submit).setOnClickListener(v ->
                mPresenter.accountBind(etAccount.getText().toString().trim(), etCode.getText().toString().trim(), countryCode));
    }

    @Override
    public void setCountry(String country) {
    }

    /**
     * Keeps the field and the label in step, so later clicks send the code shown.
     */
    @Override
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        tvCountryCode.setText("+" + countryCode);
    }

    /**
     * For an e-mail address the country code is hidden and the hint asks for an e-mail.
     * countryCode is still passed to the presenter on both clicks.
     */
    @Override
    public void showMobile(boolean isMobile) {
        tvCountryCode.setVisibility(isMobile ? View.VISIBLE : View.GONE);
        etAccount.setHint(isMobile ? R.string.user_input_num : R.string.user_input_email_num);
    }

    /**
     * Takes a string resource id, not text.
     */
    @Override
    public void updateTitle(int title) {
        mTitleBarView.updateTitle(getString(title));
    }

    /**
     * The get-code button's text, background and enabled state are each set only by the presenter
     * through these three methods.
     */
    @Override
    public void setUserVerificationText(String text) {
        tvGetCode.setText(text);
    }

    @Override
    public void setUserVerificationBackground(int id) {
        tvGetCode.setBackgroundResource(id);
    }

    @Override
    public void setUserVerificationEnable(boolean enable) {
        tvGetCode.setEnabled(enable);
    }

    /**
     * Closes the screen when the presenter asks.
     */
    @Override
    public void killMyself() {
        finish();
    }
}
