/*
 * Lets the user pick a new avatar from a three-column grid and save it with the title bar's right
 * text. The presenter calls setRightEnable to turn saving on or off. A save tap passes the
 * presenter's selected avatar id back to setUserAvatar, but only while saving is on.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerAvatarComponent;
import com.pelvitec.movie.user.mvp.contract.AvatarContract;
import com.pelvitec.movie.user.mvp.presenter.AvatarPresenter;

/**
 * <pre>
 *     desc   : 头像修改界面
 * </pre>
 */
@Route(path = "/user/AvatarActivity")
public class AvatarActivity extends HLWBasePageActivity<AvatarPresenter> implements AvatarContract.View {

  /**
   * Starts false, so save taps are ignored until the presenter enables saving; setRightEnable
   * keeps it in step with the right text color.
   */
  private boolean isRightBtnEnable = false;
  ///////////////////////////////////////////////////////////////////////////
  // UI 相关
  ///////////////////////////////////////////////////////////////////////////
  private RecyclerView.LayoutManager mLayoutManager;

  public void setData() {

  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerAvatarComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_avatar;
  }

  @Override
  protected void initTitleBarView() {
    mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.user_replace_avatar),getString(R.string.dialog_save));
    // Starts grey, which matches the initial false value of isRightBtnEnable.
    mTitleBarView.setRightTextColor(R.color.text_99);
    mTitleBarView.chooseWhiteTheme();
  }

  @Override
  protected void onRightTitleClick() {
    if (isRightBtnEnable){
      mPresenter.setUserAvatar(mPresenter.getSelectAvatarId());
    }
  }

  @Override
  protected void initWidget() {
    super.initWidget();

    initRecyclerView();
  }

  @Override
  public void initRecyclerView() {
    // Three columns per row; the manager is also kept in mLayoutManager.
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    mLayoutManager = manager;
    ptrRecyclerView.configRecyclerView(manager);
  }

  @Override
  public void setRightEnable(boolean isEnable) {
    isRightBtnEnable = isEnable;
    // The color tracks the flag: the text_main theme color when enabled and text_99 when disabled.
    mTitleBarView.updateRightTxtColor(isEnable? HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_main):HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_99));
  }

  @Override
  public void killMyself() {
    finish();
  }
}
