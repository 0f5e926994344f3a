/*
 * Shows the account management screen. It builds its Dagger component and gives the title bar a
 * back button, a title and the white theme. It wires one row, which opens the screen started by
 * ForgetPasswordPresenter.startActivity and hands it the bundle from this screen's presenter.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.view.View;

import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerAccountManagerComponent;
import com.pelvitec.movie.user.di.module.AccountManagerModule;
import com.pelvitec.movie.user.mvp.contract.AccountManagerContract;
import com.pelvitec.movie.user.mvp.presenter.AccountManagerPresenter;
import com.pelvitec.movie.user.mvp.presenter.ForgetPasswordPresenter;

/**
 * 账号管理
 */

public class AccountManagerActivity extends HLWBaseActivity<AccountManagerPresenter> implements AccountManagerContract.View {
  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the component from the shared AppComponent and a module that wraps this activity as
    // the view, then injects into this activity.
    DaggerAccountManagerComponent //
            .builder()
            .appComponent(appComponent)
            .accountManagerModule(new AccountManagerModule(this))
            .build()
            .inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_manager;
  }

  @Override
  protected void initTitleBarView() {
    mTitleBarView.hasBackAndTitle(ArmsUtils.getString(this, R.string.user_account_manager));
    mTitleBarView.chooseWhiteTheme();
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    //实名认证
    findViewById(R.id.ll_user_verification).setOnClickListener(new HOnClickListener() {
      @Override
      public void onMultiClick(View v) {
        // The bundle is fetched from the presenter at tap time, so it reflects the presenter's
        // state at that moment.
        ForgetPasswordPresenter.startActivity(getHActivity(), mPresenter.getBundle());
      }
    });
  }

  @Override
  public void killMyself() {
    // Closing on request goes through onBackPressed, so the normal back handling applies.
    onBackPressed();
  }
}
