/*
 * Runs an invitation-code entry screen, marked deprecated. Typing exactly six characters asks the
 * presenter to register with skip set to false, and the title bar's right-hand text asks with skip
 * set to true. The presenter reads the code through getCode and replies through setSuccess, which
 * closes the screen, or registerFailure, which clears the field. The loading dialog is created in
 * initWidget, so the dialog methods depend on it having run.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerInvitationCodeComponent;
import com.pelvitec.movie.user.mvp.contract.InvitationCodeContract;
import com.pelvitec.movie.user.mvp.presenter.InvitationCodePresenter;

import java.util.ArrayList;

/**
 * 已废弃
 */
@Deprecated
public class InvitationCodeActivity extends HLWBaseActivity<InvitationCodePresenter> implements InvitationCodeContract.View {

    EditText etCode;
    TextView textTip;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInvitationCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt("","跳过");
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
        // The true argument marks the skip path, so the code field is not needed here.
        mPresenter.registerPhone(true);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        etCode = findViewById(R.id.et_code);
        textTip = findViewById(R.id.text_tip);
        // Built here with a centered loading icon; setDialogText, showLoadingView and
        // hiddenLoading all use this instance.
        mLoadingDialog = new LoadingDialog(this, LoadingDialog.ICON_LOADING_CENTER);

        initViewListener();
    }

    public void initViewListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check is exact: typing the sixth character triggers a request, a
                // seven-character paste does not, and deleting from seven back to six triggers
                // again.
                if(editable.length()==6){
                    mPresenter.registerPhone(false);
                }
            }
        });
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setSuccess(ArrayList list) {
        // The returned list is ignored; success just closes the screen.
        killMyself();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public void registerFailure() {
        // The emptied field has length 0, so the watcher does not fire another request.
        etCode.setText("");
    }

    @Override
    public void setDialogText(String message) {
        mLoadingDialog.setText(message);
    }

    @Override
    public void showLoadingView() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hiddenLoading() {
        mLoadingDialog.hiddenDialog();
    }

}
