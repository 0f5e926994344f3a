/*
 * Creates its presenter directly, with an empty lambda and itself, instead of injecting it.
 */
package com.pelvitec.movie.search.mvp.ui.activity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IView
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.mvp.presenter.SearchResultPresenter

class SearchResultActivity : HLWBaseActivity<SearchResultPresenter>(),
IView {
    override fun setupActivityComponent(appComponent: AppComponent) {
        mPresenter= SearchResultPresenter({},this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    /**
     * Left empty, so no title is set.
     */
    override fun initTitleBarView() {
    }


}
