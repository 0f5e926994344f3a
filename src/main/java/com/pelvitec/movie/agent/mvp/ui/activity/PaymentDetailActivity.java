/*
 * Income-record screen: a back button with the agent_income_record title on a white theme, and an
 * IncomeRecordFragment as its only content. The Dagger component binds this activity as the
 * PaymentDetailContract View. initWidget runs the base setup and then places the fragment in the
 * ll_fragment container.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.R;
import com.pelvitec.movie.agent.di.component.DaggerPaymentDetailComponent;
import com.pelvitec.movie.agent.mvp.contract.PaymentDetailContract;
import com.pelvitec.movie.agent.mvp.presenter.PaymentDetailPresenter;
import com.pelvitec.movie.agent.mvp.ui.fragment.IncomeRecordFragment;
import com.pelvitec.movie.common.base.HLWBaseActivity;

/**
 * @describe 收入记录
 */
public class PaymentDetailActivity extends HLWBaseActivity<PaymentDetailPresenter> implements PaymentDetailContract.View {


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPaymentDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_detail;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.agent_income_record));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
    }

    public void initView() {
        IncomeRecordFragment mIncomeRecordFragment = new IncomeRecordFragment();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // replace removes any fragment already in ll_fragment before adding this one. The
        // "content_fragement" tag lets the fragment be looked up later with findFragmentByTag.
        transaction.replace(R.id.ll_fragment, mIncomeRecordFragment,
                "content_fragement");
        // The commit goes through even after state has been saved, at the risk of losing it on
        // restore.
        transaction.commitAllowingStateLoss();
    }
}
