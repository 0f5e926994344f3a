/*
 * Base for the SDK's activity pages. onCreate builds a vertical root with a TitleBarView above the
 * page content. The content comes from getContentView or, when that returns null, from inflating
 * getLayoutId. Once the view is set, onCreate runs setupActivityComponent, where the subclass
 * assigns mPresenter, then initTitleBarView and initWidget, and last passes the intent to the
 * presenter. The view methods a presenter calls map onto the LoadingDialog and toasts, and
 * onDestroy hides the dialog and ends the presenter.
 */
package com.dramenia.lib.base.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.lib.base.FBApp;
import com.dramenia.lib.utils.ToastUtils2;
import com.dramenia.lib.widget.TitleBarView;
import com.dramenia.lib.widget.loading.LoadingDialog;

/**
 * An SDK page: the title bar above the content (getContentView, else getLayoutId), then
 * setupActivityComponent makes the presenter, the title and widgets are set up and the presenter
 * starts with the intent.
 */
public abstract class FBaseActivity<P extends FBasePresenter> extends AppCompatActivity
        implements IFBView, TitleBarView.OnTitleClick {
    protected P mPresenter;
    protected TitleBarView mTitleBarView;
    protected LoadingDialog mLoadingDialog;
    protected LinearLayout mRootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the application here too, so FBApp has one even if an SDK page is reached before
        // FBSdk.init.
        FBApp.getInstance().init(getApplication());
        mRootLayout = new LinearLayout(this);
        mRootLayout.setOrientation(LinearLayout.VERTICAL);
        mTitleBarView = new TitleBarView(this, this);
        mRootLayout.addView(mTitleBarView);
        View content = getContentView();
        // With neither method overridden, getLayoutId returns 0 and inflating resource 0 throws,
        // so each subclass must supply one of the two.
        if (content == null) content = getLayoutInflater().inflate(getLayoutId(), mRootLayout, false);
        // Height 0 with weight 1 gives the content all the space left under the title bar.
        mRootLayout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(mRootLayout);
        mLoadingDialog = new LoadingDialog(this);
        // Subclasses create mPresenter here; if it stays null, the presenter start below is
        // skipped.
        setupActivityComponent();
        initTitleBarView();
        initWidget();
        // The presenter starts last, so it finds the title bar, widgets and loading dialog already
        // in place.
        if (mPresenter != null) mPresenter.init(getIntent());
    }

    public int getLayoutId() {
        return 0;
    }

    public View getContentView() {
        return null;
    }

    public abstract void setupActivityComponent();

    public void initTitleBarView() {
    }

    public void initWidget() {
    }

    public void initLoading() {
    }

    @Override
    public void onLeftTitleClick() {
        onBackPressed();
    }

    @Override
    public void onRightTitleClick(View rightView) {
        onRightTitleClick();
    }

    public void onRightTitleClick() {
    }

    @Override
    public Activity getHActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.show(message);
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

    @Override
    public void showErrorView() {
    }

    @Override
    public void showNewLoading() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hiddenNewLoading() {
        mLoadingDialog.hiddenDialog();
    }

    @Override
    protected void onDestroy() {
        // Hiding the dialog first keeps it from staying up over a finishing activity.
        mLoadingDialog.hiddenDialog();
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }
}
