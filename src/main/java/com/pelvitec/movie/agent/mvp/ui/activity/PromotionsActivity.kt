/*
 * Screen reachable through /agent/PromotionsActivity that lists promotions through
 * PromotionsPresenter on top of the paging base activity. Beyond injection, layout and a title
 * from resources, it only turns on scroll-to-top for the list and reports its page id.
 */
package com.pelvitec.movie.agent.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.agent.di.component.DaggerPromotionsComponent
import com.pelvitec.movie.agent.di.module.PromotionsModule
import com.pelvitec.movie.agent.mvp.contract.PromotionsContract
import com.pelvitec.movie.agent.mvp.presenter.PromotionsPresenter
import com.pelvitec.movie.common.base.HLWBasePageActivity

@Route(path = "/agent/PromotionsActivity")
class PromotionsActivity : HLWBasePageActivity<PromotionsPresenter>(), PromotionsContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injection gives this activity its PromotionsPresenter, with the activity passed to
        // PromotionsModule as the view.
        DaggerPromotionsComponent
            .builder()
            .appComponent(appComponent)
            .promotionsModule(PromotionsModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_promotions
    }


    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.agent_promotions))
    }

    override fun initRecyclerView() {
        // The base setup runs first, then scroll-to-top is turned on for the same list.
        super.initRecyclerView()
        ptrRecyclerView.enableScrollTop()
    }

    override fun providerPageId(): Int = 26

}
