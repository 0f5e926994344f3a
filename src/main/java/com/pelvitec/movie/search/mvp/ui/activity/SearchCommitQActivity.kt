/*
 * Shows selectable videos in tabs: a long-video tab always, plus a short-video tab unless RunEnv
 * reports short video closed. Each tab is a fragment in a ViewPager driven by a SmartTabLayout,
 * and the fragments report counts back through getTotalNum to relabel their tabs. The apply button
 * calls the presenter's saveOrUpdate, and the presenter can read the fragments' chosen ids through
 * getLongVideoIds and getSVideoIds. Pressing back first calls saveBtn on each fragment, then
 * closes the screen.
 */
package com.pelvitec.movie.search.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter
import com.pelvitec.movie.commonres.listener.RefreshTotalNumListener
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.di.component.DaggerSearchCommitQComponent
import com.pelvitec.movie.search.di.module.SearchCommitQModule
import com.pelvitec.movie.search.mvp.contract.SearchCommitQContract
import com.pelvitec.movie.search.mvp.presenter.SearchCommitQPresenter
import com.pelvitec.movie.search.mvp.ui.fragment.SearchApplyLongMoiveFragment
import com.pelvitec.movie.search.mvp.ui.fragment.SearchApplySMoiveFragment

@Route(path = "/search/SearchCommitQActivity")
class SearchCommitQActivity : HLWBaseActivity<SearchCommitQPresenter>(),
    SearchCommitQContract.View, RefreshTotalNumListener {
    /**
     * Builds the Dagger component with a module that wraps this view, then injects the presenter
     * into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSearchCommitQComponent.builder().appComponent(appComponent)
            .searchCommitQModule(
                SearchCommitQModule(
                    this
                )
            ).build().inject(this)
    }

    var adapter: NormalFragmentAdapter? = null


    /**
     * Stays null until initViewPager runs; until then getLongVideoIds returns a new empty list.
     */
    var movieFragment: SearchApplyLongMoiveFragment? = null

    /**
     * Stays null when short video is closed, so getSVideoIds returns an empty list and
     * onBackPressed skips this fragment.
     */
    var sMovieFragment: SearchApplySMoiveFragment? = null

    private lateinit var st_movie: SmartTabLayout
    private lateinit var tv_apply_mv: TextView
    private lateinit var vp_movie: ViewPager

    /**
     * Tab labels in the same order as mFragments; getTotalNum reads a label by tab position, so
     * both lists must have the same length.
     */
    var titles: MutableList<String> = mutableListOf()

    /**
     * Cleared at the start of each initViewPager call, so calling it again replaces the fragments
     * rather than adding more.
     */
    var mFragments: ArrayList<Fragment> = ArrayList()

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.search_commit_answer))
    }

    override fun getLayoutId(): Int =R.layout.fragment_search_commitq

    override fun initWidget() {
        super.initWidget()
        // Views must be bound first, because the lateinit fields are read below.
        initFindViewById()
        //关闭微视频时只显示长视频标签
        if (RunEnv.getInstance().closeSVideo()){
            // Gives one title here and two below, matching the same closeSVideo check in
            // initViewPager that decides how many fragments are added.
            titles=mutableListOf(getString(R.string.common_lvideo))
        }else{
            titles=mutableListOf(getString(R.string.common_lvideo),getString(R.string.common_svideo))
        }
        // Each fragment receives 3 as its "type" argument.
        initViewPager(3)
        tv_apply_mv.setOnClickListener(object : HOnClickListener(2000) {
            override fun onMultiClick(v: View?) {
                mPresenter?.saveOrUpdate()
            }
        })
    }


    private fun initFindViewById() {
        st_movie = findViewById(R.id.st_movie)
        vp_movie = findViewById(R.id.vp_movie)
        tv_apply_mv=findViewById(R.id.tv_apply_mv)
    }

    /**
     * Builds a new fragment for each tab, registers this activity as its count listener, and gives
     * it its own Bundle holding tag under "type".
     */
    fun initViewPager(tag: Int) {
        mFragments.clear()
        movieFragment = SearchApplyLongMoiveFragment()
        movieFragment!!.setRefreshTotalNumListener(this)
        var bundle = Bundle()
        bundle.putInt("type", tag)
        movieFragment!!.setArguments(bundle)
        mFragments.add(movieFragment!!)
        if (!RunEnv.getInstance().closeSVideo()) {
            sMovieFragment = SearchApplySMoiveFragment()
            sMovieFragment!!.setRefreshTotalNumListener(this)
            var bundle2 = Bundle()
            bundle2.putInt("type", tag)
            sMovieFragment!!.setArguments(bundle2)
            mFragments.add(sMovieFragment!!)
        }
        // The adapter pairs mFragments with titles by index, so titles must be set before this
        // call.
        adapter = NormalFragmentAdapter(supportFragmentManager, mFragments, titles)
        vp_movie.adapter = adapter
        st_movie.setViewPager(vp_movie)
        // With only the long-video tab, the tab strip is hidden and the pager shows that single
        // page.
        if (mFragments.size==1){
            st_movie.visibility=View.GONE
        }
    }

    override fun getLongVideoIds(): MutableList<Int> {
         return movieFragment?.getLongVideoIds() ?: ArrayList()
    }

    override fun getSVideoIds(): MutableList<Int> {
        return sMovieFragment?.getSVideoIds() ?: ArrayList()
    }


    override fun killMyself() {
        finish()
    }

    /**
     * Fragments save before super runs, while they are still attached.
     */
    override fun onBackPressed() {
        sMovieFragment?.saveBtn()
        movieFragment?.saveBtn()
        super.onBackPressed()
    }

    /**
     * Example: pos 0 and num 5 with label "Long" gives the tab text "Long(5)". The tab view at pos
     * is cast to TextView.
     */
    override fun getTotalNum(pos: Int, num: Int) {
        val smartTab = st_movie.getTabAt(pos) as TextView
        smartTab.text= "${titles[pos]}($num)"
    }

}
