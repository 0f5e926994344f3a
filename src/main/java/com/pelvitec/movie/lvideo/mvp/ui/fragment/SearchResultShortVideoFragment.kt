/*
 * Shows short-video search results in a 12-span grid, with a filter bar above the list. Dagger
 * builds the presenter with this fragment as its view. Tapping the bar asks the presenter to show
 * the filter view and turns the arrow icon up. The presenter then calls back dismissFilterView to
 * restore the arrow, hiddenFilter to remove the bar, or setFilterText to change its label.
 * initWidget looks up the filter views before attaching the click listener, because the lateinit
 * fields are unset until then.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerSearchResultShortVideoComponent
import com.pelvitec.movie.lvideo.di.module.SearchResultShortVideoModule
import com.pelvitec.movie.lvideo.mvp.contract.SearchResultShortVideoContract
import com.pelvitec.movie.lvideo.mvp.presenter.SearchResultShortVideoPresenter
import com.pelvitec.movie.lvideo.mvp.ui.adapter.ShortVideoDecoration

/**
 * 功能描述 : 搜索结果短视频
 */
@Route(path = "/little_video/SearchResultShortVideoFragment")
class SearchResultShortVideoFragment : HLWBasePageFragment<SearchResultShortVideoPresenter>(),
    SearchResultShortVideoContract.View {

    companion object

    private lateinit var ll_search_filter: LinearLayout
    private lateinit var iv_search_filter: ImageView
    private lateinit var tv_search_filter: TextView

    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSearchResultShortVideoComponent.builder()
            .appComponent(appComponent)
            .searchResultShortVideoModule(SearchResultShortVideoModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result_short_video, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        initFilterListener()
    }



    /**
     * Always stores the adapter. Only when the default recycler view is in use does it configure
     * layout, decoration and scroll-to-top, then attach the adapter and register this fragment for
     * refresh and load-more. In that branch a null adapter throws at the !!.
     */
    override fun setAdapter(adapter: BaseQuickAdapter<*, *>?) {
        mAdapter = adapter
        if (isUseDefaultRecycleView) {
            initRecyclerView()
            ptrRecyclerView.setAdapter(adapter!!)
            ptrRecyclerView.setOnRefreshLoadMoreListener(this)
        }
    }


    override fun initRecyclerView() {
        ptrRecyclerView.configRecyclerView(createLayoutManager(context))
        ptrRecyclerView.addItemDecoration(ShortVideoDecoration())
        ptrRecyclerView.enableScrollTop()
    }

    private fun createLayoutManager(context: Context?): GridLayoutManager {
        // Twelve spans per row. Nothing here sets how many spans an item takes, so under the
        // default span size each item fills one span.
        return GridLayoutManager(context, 12)
    }

    fun initFilterListener() {
        // The click passes the tapped view to the presenter as the anchor for the filter view. The
        // arrow switches to the up icon at once, and only dismissFilterView switches it back.
        ll_search_filter.setOnClickListener {
            mPresenter?.showFilterView(it)
            iv_search_filter.setImageResource(R.mipmap.commu_req_fliter_up)
        }
    }

    override fun dismissFilterView() {
        iv_search_filter.setImageResource(R.mipmap.commu_req_fliter_unfold)
    }

    override fun hiddenFilter() {
        ll_search_filter.visibility = View.GONE
    }

    /**
     * A null text clears the label rather than leaving the previous filter name.
     */
    override fun setFilterText(text: String?) {
        tv_search_filter.text = text ?: ""
    }

    private fun initFindViewById() {
        ll_search_filter = findViewById(R.id.ll_search_filter)
        iv_search_filter = findViewById(R.id.iv_search_filter)
        tv_search_filter = findViewById(R.id.tv_search_filter)
    }

}
