/*
 * Shows the paged screen for choosing an order source, titled from user_select_order_id with a
 * divider line under the white title bar. The class injects its presenter through Dagger and uses
 * the base page activity's initWidget without adding anything.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerFeedBackOrder2Component
import com.pelvitec.movie.user.di.module.FeedBackOrder2Module
import com.pelvitec.movie.user.mvp.contract.FeedBackOrder2Contract
import com.pelvitec.movie.user.mvp.presenter.FeedBackOrder2Presenter

/**
 * 订单来源页面
 */
@Route(path = "/user/FeedBackOrder2Activity")
class FeedBackOrder2Activity : HLWBasePageActivity<FeedBackOrder2Presenter>(),FeedBackOrder2Contract.View{

    /**
     * Must run for mPresenter to be set; the component is built from the app component and a
     * module wrapping this activity as the contract view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFeedBackOrder2Component
            .builder()
            .appComponent(appComponent)
            .feedBackOrder2Module(FeedBackOrder2Module(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedbackorder2
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_select_order_id))
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    override fun initWidget() {
        super.initWidget()
    }

    /**
     * This is the contract's hook for closing the screen, and it simply finishes the activity.
     */
    override fun killMyself() {
        finish()
    }
}
