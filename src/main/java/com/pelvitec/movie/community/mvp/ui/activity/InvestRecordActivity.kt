/*
 * Screen opened by its ARouter path: it injects its presenter through Dagger, inflates
 * activity_investrecord and sets a title bar with a back button, a divider line and the white
 * theme. initWidget only defers to the base class, and killMyself closes the screen.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerInvestRecordComponent
import com.pelvitec.movie.community.di.module.InvestRecordModule
import com.pelvitec.movie.community.mvp.contract.InvestRecordContract
import com.pelvitec.movie.community.mvp.presenter.InvestRecordPresenter

@Route(path = "/community/InvestRecordActivity")
class InvestRecordActivity : HLWBasePageActivity<InvestRecordPresenter>(), InvestRecordContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        // The module receives this activity as the contract view that the injected presenter talks
        // to.
        DaggerInvestRecordComponent.builder().appComponent(appComponent).investRecordModule(InvestRecordModule(this)).build().
        inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_investrecord
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(this.getString(R.string.community_pay_record))
        // Turns on the title bar's divider line before the white theme is chosen.
        mTitleBarView.isLine(true)
        mTitleBarView.chooseWhiteTheme()
    }

    override fun initWidget() {
        super.initWidget()
    }

    /**
     * Lets the presenter close this screen through the contract view by finishing the activity.
     */
    override fun killMyself() {
        this.finish()
    }
}
