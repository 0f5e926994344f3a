/*
 * Search screen for one category of results: a search box on top and a pull-to-refresh list laid
 * out as a two-column grid. Non-empty text typed into the box goes to the presenter through
 * setSearchText. Empty text, a cleared box or a close request from the box hides the list, the
 * loading view and the keyboard, or closes the screen. Releasing a touch anywhere hides an open
 * soft keyboard. The loading state view is given an empty-result message and a recommendation
 * text.
 */
package com.pelvitec.movie.search.mvp.ui.activity

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView
import com.pelvitec.movie.commonres.widget.SearchTextView
import com.pelvitec.movie.commonservice.search.service.SearchNormalListener
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.di.component.DaggerSearchMcnResultComponent
import com.pelvitec.movie.search.di.module.SearchMcnResultModule
import com.pelvitec.movie.search.mvp.contract.SearchMcnResultContract
import com.pelvitec.movie.search.mvp.presenter.SearchMcnResultPresenter

@Route(path = "/search/SearchMcnResultActivity")
class SearchMcnResultActivity : HLWBasePageActivity<SearchMcnResultPresenter>(),
    SearchMcnResultContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSearchMcnResultComponent.builder().appComponent(appComponent)
            .searchMcnResultModule(SearchMcnResultModule(this)).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_mcn_result
    }

    /**
     * Bound in initFindViewById; showData toggles its visibility.
     */
    private lateinit var ptr_recycler_view: PullToRefreshRecyclerView
    private lateinit var stv_text: SearchTextView

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initWidget() {
        super.initWidget()
        // Must run before initSearchView, which reads stv_text.
        initFindViewById()
        initSearchView()
        // The state views cover the list only, so the search box stays usable after a search.
        initLoadingStatusViewIfNeed(ptrRecyclerView)

    }

    private fun initFindViewById() {
        ptr_recycler_view = findViewById(R.id.ptr_recycler_view)
        stv_text = findViewById(R.id.stv_text);
    }


    /**
     * Runs before normal dispatch on each ACTION_UP, and the event is still passed on, so taps
     * keep working while the keyboard is closed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            if (KeyboardUtils.isSoftInputVisible(hActivity)) {
                KeyboardUtils.hideSoftInput(hActivity)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun initSearchView() {
        stv_text.setSearchNormalListener(object : SearchNormalListener {
            override fun searchText(name: String) {
                // An empty query is treated like searchEmpty and never reaches the presenter.
                if (name.length == 0) {
                    showData(false)
                } else {
                    mPresenter?.setSearchText(name)
                }
            }

            override fun searchEmpty() {
                showData(false)
            }

            // Uses the same exit path as the title bar back action, through killMyself.
            override fun shutActivity() {
                killMyself()
            }


        })
    }

    override fun initRecyclerView() {
        // Two cells per row; vertical scrolling is always allowed.
        val manager: GridLayoutManager = object : GridLayoutManager(this, 2) {
            override fun canScrollVertically(): Boolean {
                return true //可滑动
            }
        }
        ptrRecyclerView.clipPaddingTop(12)
        ptrRecyclerView.configRecyclerView(manager)
    }




    /**
     * Showing only makes the list visible. Hiding also stops the loading view and closes the
     * keyboard, so an empty search leaves a bare search box.
     */
    override fun showData(show: Boolean) {
        ptr_recycler_view.visibility = if (show) View.VISIBLE else View.GONE
        if (!show){
            hiddenLoading()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showEmptyRecommend(list: List<Any>?) {

    }


    fun showSearchResult(list: List<Any>?) {

    }

    /**
     * Passes the presenter's int value straight to the search box hint.
     */
    override fun setSearchHit(text: Int) {
        stv_text.setHitText(text)
    }

    override fun killMyself() {
        // Closes through the left-title handler instead of calling finish directly.
        onLeftTitleClick()
    }


    /**
     * After the base setup, gives the state holder its empty-search message and recommendation
     * text; if mGloadingHolder is null, no data is set.
     */
    override fun initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed()
        mGloadingHolder?.withData(LoadEntity(
            getString(R.string.nodata_search_video),
            getString(R.string.search_recomm_text)
        ))
    }
}
