/*
 * Gives the paging base presenter an adapter of agent income rows and a request for each page,
 * then after a load ends decides whether the screen's header shows. The base is expected to call
 * providerAdapter before any load ends, because loadPageEnd counts the rows of the adapter kept
 * there. exePageRequest asks the pay service for whichever page the paging engine holds at that
 * moment.
 */
package com.pelvitec.movie.agent.mvp.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.agent.mvp.adapter.AgentIncomeAdapter;
import com.pelvitec.movie.agent.mvp.contract.IncomeRecordContract;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentIncomeDetailp;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.List;

import io.reactivex.Observable;

/**
 * The agent's income records, page by page, from the pay service; the header shows once the first
 * page has rows.
 */
@FragmentScope
public class IncomeRecordPresenter extends HLWBasePagePresenter<IncomeRecordContract.Model, IncomeRecordContract.View, List<AgentIncomeDetailp>> {

    /**
     * Set only in providerAdapter; loadPageEnd reads it, so it stays null until the base has asked
     * for the adapter.
     */
    private AgentIncomeAdapter mIncomeAdapter;

    public IncomeRecordPresenter(IncomeRecordContract.Model model, IncomeRecordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // Kept in the field as well as returned, so loadPageEnd can count the rows the list now
        // holds.
        mIncomeAdapter = new AgentIncomeAdapter();
        return mIncomeAdapter;
    }

    @Override
    protected Observable exePageRequest() {
        // The pay service is looked up by its route path on each page request, and the cast
        // assumes that path resolves to a PayModelService.
        PayModelService payModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        // The paging engine's current page object is sent as the request body, so whatever page it
        // holds at this moment is the page fetched.
        return payModelService.getAppAgentIncomeDetail((BasePageReq) mPageEngine.getmPage());
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // Only a first load decides the header, for example 0 rows hides it and 3 rows shows it;
        // loading further pages never changes it.
        if (requestDataType == REQUEST_FIRST) {
            mRootView.showHeader(mIncomeAdapter.getData().size() > 0);
        }
    }
}
