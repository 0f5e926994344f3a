/*
 * Screen opened by its ARouter path: it injects its presenter through Dagger, inflates
 * activity_fushmovie and shows a title bar with a back button and a title from a string resource.
 * All other behaviour comes from HLWBasePageActivity and the presenter.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerFushMovieComponent
import com.pelvitec.movie.community.di.module.FushMovieModule
import com.pelvitec.movie.community.mvp.contract.FushMovieContract
import com.pelvitec.movie.community.mvp.presenter.FushMoviePresenter

@Route(path = "/community/FushMovieActivity")
class FushMovieActivity : HLWBasePageActivity<FushMoviePresenter>(), FushMovieContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        // The module receives this activity as the contract view, so the injected presenter can
        // call back into it.
        DaggerFushMovieComponent.builder().appComponent(appComponent).fushMovieModule(FushMovieModule(this)).build().
        inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fushmovie
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(this.getString(R.string.community_query_all_pull))
    }
}
