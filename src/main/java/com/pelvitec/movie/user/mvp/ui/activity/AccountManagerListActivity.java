/*
 * Shows the personal-info screen and routes each of its rows. initWidget binds the views, then
 * makes this activity the shared click listener, then runs initData. initData reads SessionManager
 * to show the login button only to logged-out users, and shows or hides the pay-password rows by
 * the brand switch. onClick picks an action by view id and checks session state (login, an
 * existing pay password, user role) before it navigates. The presenter reports back through
 * setGender, setNoGender and showGenderRedPoint, which touch only the bound gender views.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerAccountManagerListComponent;
import com.pelvitec.movie.user.di.module.AccountManagerListModule;
import com.pelvitec.movie.user.mvp.contract.AccountManagerListContract;
import com.pelvitec.movie.user.mvp.presenter.AccountManagerListPresenter;
import com.pelvitec.movie.user.mvp.presenter.AccountManagerPresenter;
import com.pelvitec.movie.user.mvp.presenter.ModifyNickNamePresenter;

import io.reactivex.annotations.NonNull;

/**
 * 账号管理
 */
public class AccountManagerListActivity extends HLWBaseActivity<AccountManagerListPresenter> implements AccountManagerListContract.View, View.OnClickListener {
  /**
   * Bound in initFindViewById but not used elsewhere in this class; AccountManagerListNewActivity
   * drives it, and mLlLauncherPassword too.
   */
  View vRedPoint;
  LinearLayout mLlPayPassword;
  LinearLayout mLlLauncherPassword;//启动密码
  TextView tvSubmit;
  View vGenderRedPoint;
  TextView mTvGenderName;
  ImageView ivGenderBack;
  /**
   * Label of the pay-password row, set to the modify or the set text in initData.
   */
  TextView ivPayPwName;
  LinearLayout llVerifyPw;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerAccountManagerListComponent //
            .builder()
            .appComponent(appComponent)
            .accountManagerListModule(new AccountManagerListModule(this))
            .build()
            .inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_manager_list;
  }

  @Override
  protected void initTitleBarView() {
    mTitleBarView.hasBackAndTitle(getString(R.string.user_personal_info));
    mTitleBarView.chooseWhiteTheme();
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    // Views must be bound before initData, because initData writes to the bound fields.
    initFindViewById();
    initOnClick();
    initData();
  }

  @Override
  public void initData() {
    if (SessionManager.getDefault().getSessionUser().isLogin()){
      tvSubmit.setVisibility(View.GONE);
    }else {
      tvSubmit.setVisibility(View.VISIBLE);
    }
    //支付密码开关
    if (SessionManager.getDefault().getSessionBrand().isWalletPasswordSwitch()){
      mLlPayPassword.setVisibility(View.VISIBLE);
      llVerifyPw.setVisibility(View.VISIBLE);
      // Users who already have a withdraw password see the modify label; others see the set label.
      if (SessionManager.getDefault().getSessionUser().isWithdrawPwd()){//支付密码修改
        ivPayPwName.setText(R.string.user_modify_pay_password);
      }else {//设置支付密码
        ivPayPwName.setText(R.string.user_set_pay_password);
      }
    }else {
      mLlPayPassword.setVisibility(View.GONE);
      llVerifyPw.setVisibility(View.GONE);
    }
  }

  @Override
  public void setCountryCodeText(String code, String countryCodeIso) {
  }

  @Override
  public void showGenderRedPoint(boolean isShow) {
    vGenderRedPoint.setVisibility(isShow? View.VISIBLE:View.GONE);
  }

  /**
   * The arrow shows only in the no-gender state and setGender hides it. This matches onClick,
   * which opens the dialog only when the session gender is "0".
   */
  @Override
  public void setNoGender() {
    mTvGenderName.setText(getString(R.string.common_unknown));
    ivGenderBack.setVisibility(View.VISIBLE);
  }

  @Override
  public void setGender(String gender) {
    mTvGenderName.setText(gender);
    ivGenderBack.setVisibility(View.GONE);
  }

  /**
   * Every row shares this activity's onClick, so a new row needs a listener here and a branch
   * there.
   */
  private void initOnClick() {
    findViewById(R.id.ll_user_modify_password).setOnClickListener(this);//修改密码
    findViewById(R.id.ll_user_nick_name).setOnClickListener(this);//修改名字
    findViewById(R.id.ll_pay_password).setOnClickListener(this);//设置支付密码 或者 修改支付密码
    findViewById(R.id.tv_submit).setOnClickListener(this);//登录
    findViewById(R.id.ll_gender).setOnClickListener(this);//输入个人性别
    findViewById(R.id.ll_user_head).setOnClickListener(this);//修改头像
    findViewById(R.id.ll_signature).setOnClickListener(this);//修改个性签名
    findViewById(R.id.ll_verify_password).setOnClickListener(this);//验证支付密码
  }

  @Override
  public void onClick(View v) {
    // Dispatches on view id; ids that match no branch do nothing.
    if (v.getId() == R.id.ll_user_modify_password) {
      //修改密码
      AccountManagerPresenter.startActivity(this, mPresenter.getBundle());
    } else if (v.getId() == R.id.ll_user_nick_name) {
      //修改名字
      ModifyNickNamePresenter.startActivity(this);
    } else if (v.getId() == R.id.ll_pay_password) {
      //设置支付密码 或者 修改支付密码
      if (SessionManager.getDefault().isLogin()){
        Bundle bundle = new Bundle();
        if (!SessionManager.getDefault().getSessionUser().isWithdrawPwd()){
          SessionManager.getDefault().setModifyPayPasswordStatus(12);
          bundle.putBoolean("type", true);
          Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/ModifyPayPasswordActivity",bundle);
        }else {
          bundle.putInt("type",101);
          Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/ModifyPasswordActivity",bundle);
        }
      }else {
        StartActivityUtils.login();
      }
    }
    else if (v.getId() == R.id.tv_submit) {
      //登录
      StartActivityUtils.login();
    } else if (v.getId() == R.id.ll_gender) {
      //设置个人性别
      if (SessionManager.getDefault().getSessionUser().getGender().equals("0")){
        mPresenter.showDialog();
      }
    } else if (v.getId() == R.id.ll_user_head) {
      //修改头像
      StartActivityUtils.avatar();
    } else if (v.getId() == R.id.ll_signature) {
      //修改个性签名  此功能只有女神和上传可用
      SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
      if (sessionUser.isGoddess()||sessionUser.isUp()){
        StartActivityUtils.signature();
      }else {
        showMessage(getString(R.string.user_sign_info_tips));
      }
    }else if (v.getId() == R.id.ll_verify_password){//验证支付密码
      // Verification needs an existing withdraw password; without one, a prompt message is shown
      // and the presenter is not called.
      if (!SessionManager.getDefault().getSessionUser().isWithdrawPwd()){
        showMessage(getString(R.string.user_set_pay_pw));
      }else {
        mPresenter.verifyPw();
      }
    }
  }

  @Override
  public void killMyself() {
    onBackPressed();
  }

  private void initFindViewById() {
    vRedPoint = findViewById(R.id.v_red_point);
    // Each cast must match the layout's view type, or a ClassCastException is thrown at bind time.
    mLlPayPassword = (LinearLayout) findViewById(R.id.ll_pay_password);
    mLlLauncherPassword = (LinearLayout) findViewById(R.id.ll_launcher_password);//启动密码
    tvSubmit = (TextView) findViewById(R.id.tv_submit);
    vGenderRedPoint = findViewById(R.id.v_gender_red_point);
    mTvGenderName = (TextView) findViewById(R.id.tv_gender_name);
    ivGenderBack = (ImageView) findViewById(R.id.iv_gender_back);
    ivPayPwName = (TextView) findViewById(R.id.tv_pay_pw_name);
    llVerifyPw = (LinearLayout) findViewById(R.id.ll_verify_password);//验证支付密码
  }
}
