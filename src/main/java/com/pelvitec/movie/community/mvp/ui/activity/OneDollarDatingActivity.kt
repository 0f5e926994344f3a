/*
 * Hosts a single OneDollarDatingFragment in the ll_fragment container, handing it the launching
 * intent's extras plus an is_activity flag set to true.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.presenter.CommunityTagDetailPresenter
import com.pelvitec.movie.community.mvp.ui.fragment.OneDollarDatingFragment

@Route(path = "/community/OneDollarDatingActivity")
class OneDollarDatingActivity:HLWBaseActivity<CommunityTagDetailPresenter>(){

    /**
     * Left empty, so no Dagger component is built and this class does not inject mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun getLayoutId(): Int =R.layout.activity_onedollardating

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun initWidget() {
        super.initWidget()
        val intent = intent


        val complexTitle =  OneDollarDatingFragment()
        // The screen must be launched with extras; if there are none, the !! throws a
        // NullPointerException.
        val bundle = intent.extras!!
        bundle.putBoolean("is_activity", true)
        complexTitle.setArguments(bundle)
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.ll_fragment, complexTitle)
        beginTransaction.show(complexTitle)
        // Commits even after the state has been saved, at the cost that the transaction can be
        // lost if the activity is restored.
        beginTransaction.commitAllowingStateLoss()


    }

}
