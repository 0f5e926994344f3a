/*
 * Gives a screen its layout, its title bar setup and Dagger injection of its presenter, and closes
 * it when killMyself is called. It holds no other logic of its own, so its behaviour comes from
 * the layout and the base page class.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerMakeMoneyComponent
import com.pelvitec.movie.user.di.module.MakeMoneyModule
import com.pelvitec.movie.user.mvp.contract.MakeMoneyContract
import com.pelvitec.movie.user.mvp.presenter.MakeMoneyPresenter

@Route(path = "/user/MakeMoneyActivity")
class MakeMoneyActivity : HLWBasePageActivity<MakeMoneyPresenter>(), MakeMoneyContract.View {

    /**
     * Builds the component on the app-wide AppComponent and hands this activity to MakeMoneyModule
     * before injecting the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMakeMoneyComponent.builder()
                .appComponent(appComponent)
                .makeMoneyModule(MakeMoneyModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_make_money
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_make_money_title))
        mTitleBarView.isLine(true)
        mTitleBarView.chooseWhiteTheme()
    }

    /**
     * Ends the screen with finish, without setting any result for the caller.
     */
    override fun killMyself() {
        finish()
    }

}
