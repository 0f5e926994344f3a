/*
 * Runs the actress search screen: a search box on top, a result list below, and a presenter
 * injected through Dagger. Text submitted from the box is sent to the presenter, or hides the list
 * when it is empty. The close action goes through the title bar's back handling. showData is the
 * single place that shows or hides the list, and hiding also drops the loading state and the soft
 * keyboard. The box must be looked up in initWidget before its hint or listener are set.
 */
package com.pelvitec.movie.actress.mvp.ui.activity

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.actress.R
import com.pelvitec.movie.actress.di.component.DaggerSearchActressComponent
import com.pelvitec.movie.actress.di.module.SearchActressModule
import com.pelvitec.movie.actress.mvp.contract.SearchActressContract
import com.pelvitec.movie.actress.mvp.presenter.SearchActressPresenter
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.commonres.widget.SearchTextView
import com.pelvitec.movie.commonservice.search.service.SearchNormalListener

@Route(path = "/actress/SearchActressActivity")
class SearchActressActivity : HLWBasePageActivity<SearchActressPresenter>(), SearchActressContract.View {

    /**
     * Assigned in initWidget; since it is lateinit, reading it before then throws.
     */
    private lateinit var stv_text: SearchTextView

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Passes this activity into the module, so the injected presenter is built against this
        // view.
        DaggerSearchActressComponent
            .builder()
            .appComponent(appComponent)
            .searchActressModule(SearchActressModule(this))
            .build()
            .inject(this)

    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_actress
    }

    override fun initWidget() {
        super.initWidget()
        // Must come before initSearchView, which sets the hint and the listener on this view.
        stv_text = findViewById(R.id.stv_text)
        initSearchView()
        // The state views cover the list only, so the search box stays usable after a search.
        initLoadingStatusViewIfNeed(ptrRecyclerView)
    }


    fun initSearchView() {
        setSearchHit(R.string.search_video_input_down_hit)
        stv_text.setSearchNormalListener(object : SearchNormalListener {
            override fun searchText(text: String) {
                text.apply {
                    // An empty submission hides the results and does not search.
                    if (this.isEmpty()) {
                        showData(false)
                    } else {
                        mPresenter?.searchText(this)
                    }
                }
            }

            override fun searchEmpty() {
                showData(false)
            }

            override fun shutActivity() {
                // Routes to onLeftTitleClick, so closing from the search box behaves like the
                // title bar's back action.
                killMyself()
            }
        })
    }

    /**
     * 是否显示
     */
    override fun showData(show: Boolean) {
        ptrRecyclerView.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            hiddenLoading()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun setSearchHit(resId: Int) {
        stv_text.setHitText(resId)
    }

    override fun killMyself() {
        onLeftTitleClick()
    }

    override fun initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed()
        // Runs only when the base class has created the holder; the entity supplies the no-result
        // message and the recommendation text for the empty state.
        mGloadingHolder?.let {
            val entity =
                LoadEntity(getString(R.string.nodata_search_video), getString(R.string.search_recomm_text))
            it.withData(entity)
        }
    }
}
