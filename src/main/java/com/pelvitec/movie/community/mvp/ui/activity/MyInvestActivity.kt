/*
 * Shows the presenter's fragments in a ViewPager tied to a tab strip, under a white title bar with
 * a back button. initWidget binds the two views, and initViewPager must come after it, because
 * both are lateinit and would throw if they were read first.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerMyInvestComponent
import com.pelvitec.movie.community.di.module.MyInvestModule
import com.pelvitec.movie.community.mvp.contract.MyInvestContract
import com.pelvitec.movie.community.mvp.presenter.MyInvestPresenter

@Route(path = "/community/MyInvestActivity")
class MyInvestActivity : HLWBaseActivity<MyInvestPresenter>(),MyInvestContract.View{

    private lateinit var vp_invest:ViewPager;
    private lateinit var stl_invest_tab:SmartTabLayout;

    /**
     * Injects the presenter through a Dagger component whose module is given this activity as the
     * view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMyInvestComponent
                .builder()
                .appComponent(appComponent)
                .myInvestModule(MyInvestModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int=R.layout.activity_myinvest

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.dialog_one_dollar_three))
        mTitleBarView.isLine(true)
        mTitleBarView.chooseWhiteTheme()
    }

    override fun initWidget() {
        super.initWidget()
        vp_invest=findViewById(R.id.vp_invest)
        stl_invest_tab=findViewById(R.id.stl_invest_tab)
    }

    /**
     * The same titles list feeds the adapter's page titles, and the tab strip reads them from the
     * pager.
     */
    override fun initViewPager(fragments: List<Fragment>, titles: List<String>) {
        //绑定
        val activityDetailFragmentAdapter = NormalFragmentAdapter(supportFragmentManager, fragments,titles)
        vp_invest.adapter = activityDetailFragmentAdapter
        stl_invest_tab.setViewPager(vp_invest)
        // Keeps up to four pages on each side of the current one in memory, so their fragments are
        // not rebuilt when tabs are switched.
        vp_invest.offscreenPageLimit = 4
    }

    /**
     * Called through the contract so the presenter can close this screen.
     */
    override fun killMyself() {
        finish()
    }


}
