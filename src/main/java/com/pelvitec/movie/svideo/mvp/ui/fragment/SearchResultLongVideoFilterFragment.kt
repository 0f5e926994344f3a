/*
 * Builds one search-result tab per entry of the presenter's filter config, each a routed
 * SearchResultLongVideoFragment given this fragment's keyword, search type and play type plus the
 * entry's vod type. initWidget binds the views, and initBundle then fills a FragmentAdapter, sets
 * it on the ViewPager2 and links the SmartTabLayout to that pager.
 */
package com.pelvitec.movie.svideo.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.svideo.R
import com.pelvitec.movie.svideo.di.component.DaggerSearchResultLongVideoFilterComponent
import com.pelvitec.movie.svideo.di.module.SearchResultLongVideoFilterModule
import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoFilterContract
import com.pelvitec.movie.svideo.mvp.presenter.SearchResultLongVideoFilterPresenter
import com.pelvitec.movie.svideo.mvp.ui.adpter.FragmentAdapter

@Route(path = "/svideo/SearchResultLongVideoFilterFragment")
class SearchResultLongVideoFilterFragment : HLWBaseFragment<SearchResultLongVideoFilterPresenter>(), SearchResultLongVideoFilterContract.View {

    /**
     * Rebuilt from scratch in initBundle, where fragment i here is paired with title i in mTitles
     * for the adapter.
     */
    private var mFragments: MutableList<Fragment> = mutableListOf<Fragment>()
    var mTitles: MutableList<String> = mutableListOf<String>()

    companion object {
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSearchResultLongVideoFilterComponent
            .builder()
            .appComponent(appComponent)
            .searchResultLongVideoFilterModule(SearchResultLongVideoFilterModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result_long_video_filter, container, false)
    }

    override fun initBundle() {
        // The config must be non-null by the forEach, where !! throws otherwise, and each entry
        // must hold at least two strings.
        val filterConfig = mPresenter?.getFilterConfig()

        mFragments = mutableListOf<Fragment>()
        mTitles = mutableListOf<String>()
        // each entry: [0] = tab title, [1] = vod type
        filterConfig!!.forEach {
            val bundle = Bundle()
            // The arguments must exist and should carry keyWord, while search_type is copied only
            // when it is present and otherwise left out.
            bundle.putString("keyWord", this.arguments!!.getString("keyWord"))
            if (this.arguments!!.containsKey("search_type")) {
                bundle.putInt("search_type", this.arguments!!.getInt("search_type"))
            }
            // play_type falls back to 4, so arguments without it give every tab play_type 4, while
            // a play_type of 2 is passed on unchanged.
            if (this.arguments!!.containsKey("play_type")) {
                bundle.putInt("play_type", this.arguments!!.getInt("play_type"))
            } else {
                bundle.putInt("play_type", 4)
            }
            // The second string must be a whole number, or toInt throws NumberFormatException; for
            // example "3" becomes vod type 3.
            bundle.putInt(SearchResultLongVideoFragment.VOD_TYPE, it[1].toInt())
            val fragment: Fragment =
                ARouter.getInstance().build("/svideo/SearchResultLongVideoFragment").navigation() as Fragment
            fragment.arguments = bundle
            mTitles.add(it[0])

            mFragments.add(fragment)
        }
        var mAdapter = mTitles?.let { FragmentAdapter(this.childFragmentManager, this.lifecycle) }
        mAdapter?.setFragmentData(mTitles, mFragments)

        // -1 is ViewPager2's default limit, which leaves the keeping of off-screen pages to the
        // underlying RecyclerView.
        vp_search_result.offscreenPageLimit = -1
        vp_search_result.adapter = mAdapter
        stl_search_filter_tab.setViewPager(vp_search_result)
    }

    private lateinit var stl_search_filter_tab: SmartTabLayout
    private lateinit var vp_search_result: ViewPager2

    /**
     * Called from initWidget, and the two lateinit views it assigns are read later by initBundle.
     */
    private fun initFindViewById() {
        stl_search_filter_tab = findViewById(R.id.stl_search_filter_tab) as SmartTabLayout
        vp_search_result = findViewById(R.id.vp_search_result) as ViewPager2
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
    }

    override fun setData(data: Any?) {

    }


}
