/*
 * Quota-conversion page reached through the "/agent/QuotaConversionActivity" route. It has a back
 * button, a title, a divider line and a white content area. It shows and hides the inherited
 * loading dialog when the presenter asks, and it closes itself when an event tagged "close_quota"
 * arrives on the event bus.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.R;
import com.pelvitec.movie.agent.di.component.DaggerQuotaConversionComponent;
import com.pelvitec.movie.agent.mvp.contract.QuotaConversionContract;
import com.pelvitec.movie.agent.mvp.presenter.QuotaConversionPresenter;
import com.pelvitec.movie.common.base.HLWBasePageActivity;

import org.simple.eventbus.Subscriber;

/**
 * @describe 额度转换
 */
@Route(path = "/agent/QuotaConversionActivity")
public class QuotaConversionActivity extends HLWBasePageActivity<QuotaConversionPresenter> implements QuotaConversionContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuotaConversionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quota_conversion;
    }

    /**
     * Called by the simple EventBus for any String event posted with tag "close_quota". The
     * payload is ignored and the screen leaves just as it would on a back press.
     */
    @Subscriber(tag = "close_quota")
    public void closeQuota(String code) {

        onBackPressed();
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.agent_quota_conversion));
        mTitleBarView.chooseWhiteTheme();
        mTitleBarView.isLine(true);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paints the inherited llBaseContains container white, then calls the base page activity's
        // initLoading.
        llBaseContains.setBackgroundColor(ContextCompat.getColor(this, R.color.public_white));
        initLoading();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.hiddenDialog();
    }

    /**
     * Fixed page id this screen hands to HLWBasePageActivity.
     */
    @Override
    protected int providerPageId() {
        return 6;
    }
}
