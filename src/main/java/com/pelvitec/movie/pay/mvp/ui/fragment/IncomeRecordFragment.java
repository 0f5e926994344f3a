package com.pelvitec.movie.pay.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerIncomeRecordComponent;
import com.pelvitec.movie.pay.mvp.contract.IncomeRecordContract;
import com.pelvitec.movie.pay.mvp.presenter.IncomeRecordPresenter;

/**
 * Paged income record list built on HLWBasePageFragment. The header row is hidden each time the
 * base class shows the error, empty or loading state. The contract's showHeader controls it
 * otherwise.
 */
public class IncomeRecordFragment extends HLWBasePageFragment<IncomeRecordPresenter> implements IncomeRecordContract.View {

    /**
     * Header row, looked up in initWidget after the base setup.
     */
    LinearLayout mLlHead;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerIncomeRecordComponent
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
    public void initWidget() {
        // The base setup runs first, then the header is looked up.
        super.initWidget();
        initFindViewById();
    }

    @Override
    public void showHeader(boolean isShow) {
        mLlHead.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorView() {
        // Each status override calls the base first, then hides the header, so it never appears
        // above a status view.
        super.showErrorView();
        showHeader(false);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        showHeader(false);
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
        showHeader(false);
    }

    @Override
    public void setData(Object data) {

    }

    private void initFindViewById() {
        mLlHead = findViewById(R.id.ll_head);
    }
}
