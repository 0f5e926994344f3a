/*
 * Runs the redemption-code screen: the user types a code, the submit button sends the trimmed text
 * to the presenter, and a two-tab area below swaps between a record fragment and a my-code
 * fragment. The field selectType (1 or 2) is the state shared by the tab clicks, setShowType,
 * success and setScreenSelect. setScreenSelect highlights the matching tab and then calls
 * refreshRecyclerView, which clears the back stack and puts a new fragment into the list
 * container. After a successful redemption, success posts a "refresh_userInfo" event, forces the
 * record tab and shows a result dialog.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.widget.dialog.ExchangeSuccessDialog;
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog;
import com.pelvitec.movie.commonres.widget.dialog.LoginDialog;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerRedemptionCodeComponent;
import com.pelvitec.movie.user.di.module.RedemptionCodeModule;
import com.pelvitec.movie.user.mvp.contract.RedemptionCodeContract;
import com.pelvitec.movie.user.mvp.model.entity.rep.Redemptionp;
import com.pelvitec.movie.user.mvp.presenter.RedemptionCodePresenter;
import com.pelvitec.movie.user.mvp.ui.fragment.RedemptionMyCodeFragment;
import com.pelvitec.movie.user.mvp.ui.fragment.RedemptionRecordFragment;

import org.simple.eventbus.EventBus;

/**
 * ARouter path under which other screens open this activity.
 */
@Route(path = "/user/RedemptionCodeActivity")
public class RedemptionCodeActivity extends HLWBaseActivity<RedemptionCodePresenter> implements RedemptionCodeContract.View {

    /**
     * These four views are bound by initFindViewById and stay null until initWidget runs it.
     */
    EditText etUserRedemption;
    TextView tvUserRedemption;
    TextView tvExchangeRecord;
    TextView tvMyCode;
    /**
     * 1 highlights the exchange-record tab and shows RedemptionRecordFragment; any other value
     * shows RedemptionMyCodeFragment, but only 2 also highlights the my-code tab.
     */
    private int selectType = 1;
    private LoginDialog loginDialog;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated Dagger component from the app component and a module that holds
        // this view, then injects into this activity.
        DaggerRedemptionCodeComponent
                .builder()
                .appComponent(appComponent)
                .redemptionCodeModule(new RedemptionCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redemption_code;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_redemption_code));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Views must be bound first, because onClick and initRecyerView dereference the view
        // fields straight away.
        initFindViewById();
        onClick();
        // Created here so that showLoadingView and hiddenLoading can be called once setup has
        // finished.
        mLoadingDialog = new LoadingDialog(this);
        initRecyerView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent);
    }

    @Override
    public void initIsLogin() {
        // The dialog is built once and reused on later calls; its confirm button opens the
        // login/register route with "type" set to 1.
        if (loginDialog == null) {
            loginDialog = new LoginDialog(this);
            loginDialog.setText(getString(R.string.common_first_login));
            loginDialog.setRightOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                Utils.navigation(RedemptionCodeActivity.this, "/user/LoginRegisterActivity", bundle);
            });
        }
        loginDialog.show();

    }

    private boolean isInit = false;

    /**
     * Ties the submit button's enabled state to the input text, then applies the current
     * selectType, which commits the first list fragment.
     */
    public void initRecyerView() {
        etUserRedemption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is measured here, while the click handler trims it before sending.
                if (s.toString().length() > 0) {
                    tvUserRedemption.setEnabled(true);
                } else {
                    tvUserRedemption.setEnabled(false);
                }
            }
        });
        setScreenSelect();

    }

    private void onClick() {
        // Sends the trimmed text of the field to the presenter.
        tvUserRedemption.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.setRedemptionCode(etUserRedemption.getText().toString().trim());
            }
        });
        tvExchangeRecord.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Returns early so that tapping the tab already shown does not rebuild its
                // fragment.
                if (selectType == 1) {
                    return;
                }
                selectType = 1;
                setScreenSelect();

            }
        });

        tvMyCode.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (selectType == 2) {
                    return;
                }
                selectType = 2;
                setScreenSelect();


            }
        });
    }


    private ExchangeSuccessDialog mDialog;

    @Override
    public void success(Redemptionp redemption) {

        // Posts payload 1 under the tag "refresh_userInfo" so that subscribers to that tag receive
        // it.
        EventBus.getDefault().post(1 , "refresh_userInfo");

        // Sets the tab directly rather than going through the click handler, so the record
        // fragment is rebuilt even when tab 1 is already showing.
        selectType = 1;
        setScreenSelect();

        // The dialog is created on first success and reused; its title and content are reset on
        // every call.
        if (mDialog == null) {
            mDialog = new ExchangeSuccessDialog(this);
        }

        mDialog.setTitle(getString(R.string.user_redemption_success));
        mDialog.setContent(redemption.getActivityAuthVoListStr());
        mDialog.show();
    }

    @Override
    public void setShowType(int status) {
        // Zero, negative values and the current tab are ignored; for example, setShowType(2) while
        // on tab 1 switches to my-code.
        if (status <= 0) {
            return;
        }
        if (status == selectType) {
            return;

        }
        selectType = status;
        // Before the views are bound, only selectType is stored; the setScreenSelect call in
        // initRecyerView applies it later.
        if (tvExchangeRecord != null) {
            setScreenSelect();
        }

    }

    public void setScreenSelect() {
        // Both tabs are cleared first, so at most one stays selected.
        tvExchangeRecord.setSelected(false);
        tvMyCode.setSelected(false);

        if (selectType == 1) {
            tvExchangeRecord.setSelected(true);
        } else if (selectType == 2) {
            tvMyCode.setSelected(true);
        }
        refreshRecyclerView();
    }

    public void refreshRecyclerView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry before the
        // replace.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (selectType == 1) {
            RedemptionRecordFragment fragment = new RedemptionRecordFragment();
            // Both branches use the same container and tag, so "fragment_list" always finds
            // whichever fragment is current.
            transaction.replace(R.id.fragment_list, fragment, "fragment_list");
            // commitAllowingStateLoss lets the swap run even after the activity state has been
            // saved, for example when success arrives late; if the activity is then restored, the
            // change can be lost.
            transaction.commitAllowingStateLoss();
        } else {
            RedemptionMyCodeFragment fragment = new RedemptionMyCodeFragment();
            transaction.replace(R.id.fragment_list, fragment, "fragment_list");
            transaction.commitAllowingStateLoss();
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the login dialog so its window does not outlive the activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    private void initFindViewById() {
        etUserRedemption = (EditText) findViewById(R.id.et_user_redemption);
        tvUserRedemption = (TextView) findViewById(R.id.tv_user_redemption);
        tvExchangeRecord = (TextView) findViewById(R.id.tv_exchange_record);
        tvMyCode = (TextView) findViewById(R.id.tv_my_code);
    }


}
