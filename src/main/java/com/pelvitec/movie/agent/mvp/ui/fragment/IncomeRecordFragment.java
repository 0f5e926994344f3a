/*
 * Paged income-record screen that builds its Dagger component with the app component and itself as
 * the view, then inflates fragment_income_record. After the base widget setup it looks up the
 * header row. The loading holder gets the empty-income entity. The error, empty and loading states
 * each let the base class switch the state view first, then make the header visible.
 */
package com.pelvitec.movie.agent.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.R;
import com.pelvitec.movie.agent.di.component.DaggerIncomeRecordComponent;
import com.pelvitec.movie.agent.mvp.contract.IncomeRecordContract;
import com.pelvitec.movie.agent.mvp.presenter.IncomeRecordPresenter;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.commonres.loading.LoadEntity;

public class IncomeRecordFragment extends HLWBasePageFragment<IncomeRecordPresenter> implements IncomeRecordContract.View {

    /**
     * Header row, set only in initFindViewById; it stays null until initWidget has run.
     */
    LinearLayout mLlHead;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerIncomeRecordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_income_record, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The header lookup runs after the base widget setup, so every show*View override below
        // depends on initWidget having run first.
        initFindViewById();
    }

    /**
     * Any call before initWidget dereferences a null mLlHead and throws NullPointerException.
     */
    public void showHeader(boolean isShow) {
        mLlHead.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed();
        // The empty-income data is attached only when the base call has produced a holder;
        // otherwise the default loading views stay as they are.
        if (mGloadingHolder != null) {
            LoadEntity loadEntity = new LoadEntity();
            mGloadingHolder.withData(loadEntity.providerEmptyNewIncome());
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        showHeader(true);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        showHeader(true);
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
        showHeader(true);
    }

    private void initFindViewById() {
        mLlHead = (LinearLayout) findViewById(R.id.ll_head);
    }
}
