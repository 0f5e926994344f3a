/*
 * Builds a tabbed pager of search results for applying a movie. It always shows a long-video page,
 * and it adds a short-video page unless RunEnv reports short video as closed. initViewPager passes
 * the keyword and upId to each page through a Bundle, wires the adapter and tab strip, and tracks
 * the selected page; commitBtn then forwards to that page. initWidget must run before
 * initViewPager, because it binds the lateinit views that initViewPager uses.
 */
package com.pelvitec.movie.search.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.utils.TitleUtils
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.di.component.DaggerSearchResultApplyMovieComponent
import com.pelvitec.movie.search.di.module.SearchResultApplyMovieModule
import com.pelvitec.movie.search.mvp.contract.SearchResultApplyMovieContract
import com.pelvitec.movie.search.mvp.presenter.SearchResultApplyMoviePresenter
import com.pelvitec.movie.search.mvp.ui.adapter.SearchNewFragmentAdapter

class SearchResultApplyMovieFragment : HLWBaseFragment<SearchResultApplyMoviePresenter>(), SearchResultApplyMovieContract.View {
    private var adapter: SearchNewFragmentAdapter? = null

    /**
     * Pages in tab order: index 0 is the long-video page and index 1 is the short-video page when
     * present.
     */
    private var mFragments = ArrayList<Fragment>()
    private var position: Int = 0
    private lateinit var st_movie: SmartTabLayout
    private lateinit var vp_movie: ViewPager
    /**
     * Injects the presenter, giving the module this fragment as the contract view.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSearchResultApplyMovieComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .searchResultApplyMovieModule(SearchResultApplyMovieModule(this))
                .build()
                .inject(this)
    }

    override fun setData(data: Any?) {

    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_searchresultapplymovie, container, false)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    /**
     * Calling this again discards the old pages and resets the selection to 0 before rebuilding.
     */
    override fun initViewPager(searchContent: String?, upId: Int) {
        val list = TitleUtils.providerListTitles(hActivity,R.array.apply_movie_title)
        mFragments.clear()
        position = 0

        val instance = SearchApplyLongMoiveFragment()
        val bundle = Bundle()
        // A null searchContent leaves keyWord unset, while up_id is always written.
        if (searchContent != null) {
            bundle.putString("keyWord", searchContent)
        }
        bundle.putInt("up_id", upId)

        instance.arguments = bundle
        mFragments.add(instance)
        //是否关闭短视频
        if (!RunEnv.getInstance().closeSVideo()) {
            val instances = SearchApplySMoiveFragment()
            val elseBundle = Bundle()
            if (searchContent != null) {
                elseBundle.putString("keyWord", searchContent)
            }
            elseBundle.putInt("up_id", upId)
            instances.arguments = elseBundle
            mFragments.add(instances)
        }

        // childFragmentManager ties the pages to this fragment's lifecycle.
        adapter = SearchNewFragmentAdapter(childFragmentManager, mFragments, list, searchContent)
        vp_movie.adapter = adapter
        st_movie.setViewPager(vp_movie)
        //是否关闭短视频
        if (!RunEnv.getInstance().closeSVideo()) {
            // With two pages, a limit of 2 keeps both alive while switching tabs.
            vp_movie.offscreenPageLimit = 2
        }
        // setOnPageChangeListener replaces any earlier listener, so repeated rebuilds don't stack
        // listeners.
        vp_movie.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(mPosition: Int) {
                // Stores the selected page so commitBtn acts on the visible one. It starts at 0
                // and is reset to 0 when the pages are rebuilt.
                position=mPosition
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        //如果tablayout只有一页则隐藏
        if(mFragments.size==1){
            // There is only one page when short video is closed.
            st_movie.visibility=View.GONE
        }
    }
    /**
     * For example, with short video enabled and position 1, this calls
     * SearchApplySMoiveFragment.commitBtn; fragments of any other type are ignored.
     */
    fun commitBtn(){
        // Guards against a position outside the current pages.
        if(mFragments.size>position){
           val fragment=mFragments.get(position)
            if(fragment is SearchApplyLongMoiveFragment){
                  fragment.commitBtn()
            }else if(fragment is SearchApplySMoiveFragment){
                fragment.commitBtn()
            }
        }
    }

    private fun initFindViewById() {
        st_movie = findViewById(R.id.st_movie)
        vp_movie = findViewById(R.id.vp_movie)
    }
    override fun initWidget() {
        super.initWidget()
        initFindViewById()
    }
}
