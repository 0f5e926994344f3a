/*
 * Loads the agent's income details page by page. init looks up the pay service. The paging base
 * then calls exePageRequest for each page the page engine points at, and AgentIncomeAdapter
 * renders the rows. When paging ends, the status view is told that no next page exists.
 */
package com.pelvitec.movie.agent.mvp.presenter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.agent.mvp.adapter.AgentIncomeAdapter
import com.pelvitec.movie.agent.mvp.contract.AgentIncomeContract
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentIncomeDetailp
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import io.reactivex.Observable

@ActivityScope
class AgentIncomePresenter(model: AgentIncomeContract.Model, rootView: AgentIncomeContract.View)
    : HLWBasePagePresenter<AgentIncomeContract.Model, AgentIncomeContract.View, List<AgentIncomeDetailp>>(model, rootView) {

    private var mPayModelService: PayModelService? = null

    override fun init(dataIntent: Intent?) {
        // The service is looked up before super.init, so the field is set before the base class
        // does its own setup. If the lookup yields null, exePageRequest returns null instead of a
        // request.
        mPayModelService = ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService?
        super.init(dataIntent)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return AgentIncomeAdapter()
    }

    override fun exePageRequest(): Observable<*>? {
        return mPayModelService?.getAppAgentIncomeDetail(mPageEngine.getmPage())
    }

    override fun loadPageEnd() {
        super.loadPageEnd()
        mStatusViewUse.showNoNextPage(6)
    }
}
