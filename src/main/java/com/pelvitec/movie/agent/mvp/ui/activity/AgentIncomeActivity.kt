/*
 * Screen reachable through the /agent/AgentIncomeActivity route that hosts the paged income list
 * driven by AgentIncomePresenter. The paging base activity supplies the list. This class only
 * wires injection, layout and title.
 */
package com.pelvitec.movie.agent.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.agent.di.component.DaggerAgentIncomeComponent
import com.pelvitec.movie.agent.di.module.AgentIncomeModule
import com.pelvitec.movie.agent.mvp.contract.AgentIncomeContract
import com.pelvitec.movie.agent.mvp.presenter.AgentIncomePresenter
import com.pelvitec.movie.common.base.HLWBasePageActivity

@Route(path = "/agent/AgentIncomeActivity")
class AgentIncomeActivity : HLWBasePageActivity<AgentIncomePresenter>(), AgentIncomeContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view in AgentIncomeModule, then
        // injects the presenter into it.
        DaggerAgentIncomeComponent
            .builder()
            .appComponent(appComponent)
            .agentIncomeModule(AgentIncomeModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agent_income
    }


    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle("收益明细")
        mTitleBarView.chooseWhiteTheme()
    }

    override fun killMyself() {
        finish()
    }

}
