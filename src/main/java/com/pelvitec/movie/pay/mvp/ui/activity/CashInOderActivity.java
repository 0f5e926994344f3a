/*
 * Shows the withdrawal record page on top of the base paged-list activity, with Dagger wiring the
 * presenter through setupActivityComponent. The title bar has a back button, the cash record title
 * and a service button on the right. Tapping that button hands off to the feedback service that
 * initWidget looks up by route, so initWidget must run before any right-title click.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.view.KeyEvent;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerCashInOderComponent;
import com.pelvitec.movie.pay.mvp.contract.CashInOderContract;
import com.pelvitec.movie.pay.mvp.presenter.CashInOderPresenter;

public class CashInOderActivity extends HLWBasePageActivity<CashInOderPresenter> implements CashInOderContract.View {
    public static String TOTALDRAW = "totalDraw";

    String customLink = "";
    private FeedBackServiceBizService feedBackServiceBizService;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCashInOderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_in_oder;
    }

    @Override
    protected void initTitleBarView() {
        // The channel flag picks the special-service or the normal-service label, and both use the
        // same icon.
        boolean isShowDedicatedService = ChannelInfoMgr.getChannelInfo().isShowDedicatedService();
        mTitleBarView.hasBackAndTitleRTxt2Icon(getString(R.string.pay_cash_record),
                getString(isShowDedicatedService ? R.string.pay_special_service : R.string.pay_service), com.pelvitec.movie.commonres.R.mipmap.rchg_btn_ic_service);
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
        // Uses the service found in initWidget and passes it the fixed code 5 with the withdrawal
        // label.
        feedBackServiceBizService.validateWorkOrder(5, getString(R.string.user_withdraw));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The route string must match the path the feedback service is registered under, because
        // the result is cast straight to FeedBackServiceBizService.
        feedBackServiceBizService = (FeedBackServiceBizService) ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl");
    }

    @Override
    protected void initLoadingStatusViewIfNeed() {
        // The holder is built only once and later calls reuse it; the overlay wraps the inherited
        // ptrRecyclerView, and its retry action goes to onLoadRetry.
        if (mGloadingHolder == null) {
            mGloadingHolder = Gloading.getDefault().wrap(ptrRecyclerView)
                    .withRetry(new Runnable() {
                        @Override
                        public void run() {
                            onLoadRetry();
                        }
                    });
            mGloadingHolder.withData(new LoadEntity(getString(R.string.pay_withdraw_record)));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key runs onBackPressed, then still passes the event to the superclass
        // and returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyUp(keyCode, event);

    }
}
