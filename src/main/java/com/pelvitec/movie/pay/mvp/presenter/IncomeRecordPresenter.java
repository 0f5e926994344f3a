/*
 * Pages PromotionRecordp rows into an IncomeAdapter. Each page request asks the model for the page
 * engine's current page, and when a first request ends, the view is told whether to show its
 * header.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.pay.mvp.contract.IncomeRecordContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PromotionRecordp;
import com.pelvitec.movie.pay.mvp.ui.adapter.IncomeAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 收益记录列表
 */
@FragmentScope
public class IncomeRecordPresenter extends HLWBasePagePresenter<IncomeRecordContract.Model, IncomeRecordContract.View, List<PromotionRecordp>> {
    private IncomeAdapter mIncomeAdapter;

    public IncomeRecordPresenter(IncomeRecordContract.Model model, IncomeRecordContract.View rootView) {
        super(model, rootView);
    }


    @Override
    protected BaseQuickAdapter providerAdapter() {
        // A new adapter is made on each call and kept so loadPageEnd can count its rows.
        mIncomeAdapter = new IncomeAdapter();
        return mIncomeAdapter;
    }


    @Override
    protected Observable exePageRequest() {
        return mModel.getRecordInfo(mPageEngine.getmPage());
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // Only first requests decide the header: it shows when the adapter holds at least one row
        // and hides at zero. Later pages leave it as it was.
        if (requestDataType == REQUEST_FIRST) {
            mRootView.showHeader(mIncomeAdapter.getData().size() > 0);
        }

    }

}
