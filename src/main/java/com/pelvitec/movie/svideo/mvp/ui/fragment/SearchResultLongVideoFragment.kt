/*
 * Shows one paged list of long-video search results, with a filter bar and a button for the
 * display mode. The layout is inflated in initView, its background is set after the base class
 * builds the view, and the list is configured in initRecyclerView. initWidget binds the views
 * before anything reads them, then draws the mode icon and attaches the click handlers. The
 * presenter drives the filter bar through dismissFilterView, hiddenFilter and setFilterText.
 */
package com.pelvitec.movie.svideo.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.common.view.WrapContentLinearLayoutManager
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.svideo.R
import com.pelvitec.movie.svideo.di.component.DaggerSearchResultLongVideoComponent
import com.pelvitec.movie.svideo.di.module.SearchResultLongVideoModule
import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoContract
import com.pelvitec.movie.svideo.mvp.presenter.SearchResultLongVideoPresenter
import org.simple.eventbus.EventBus

@Route(path = "/svideo/SearchResultLongVideoFragment")
class SearchResultLongVideoFragment : HLWBasePageFragment<SearchResultLongVideoPresenter>(),
    SearchResultLongVideoContract.View {

    companion object {
        /**
         * Bundle key under which the parent filter fragment passes each tab's vod type.
         */
        const val VOD_TYPE = "vodType"
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSearchResultLongVideoComponent
            .builder()
            .appComponent(appComponent)
            .searchResultLongVideoModule(SearchResultLongVideoModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result_long_video, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super must run first, because contentLayout is read right after it and is expected to be
        // ready once the base view is built.
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        var black = ContextCompat.getColor(requireActivity(), R.color.public_white)
        contentLayout.setBackgroundColor(black)
        return onCreateView
    }

    override fun initRecyclerView() {
        var linearLayoutManager = WrapContentLinearLayoutManager(context)
        ptrRecyclerView.configRecyclerView(linearLayoutManager)
        ptrRecyclerView.enableScrollTop()
        ptrRecyclerView.clipPaddingTop(8)
    }

    override fun setData(data: Any?) {

    }

    private lateinit var iv_search_filter: ImageView
    private lateinit var ll_search_filter: LinearLayout
    private lateinit var tv_search_filter: TextView
    override fun initWidget() {
        super.initWidget()
        // Binds the views first, because showIcon and both listeners read lateinit fields that
        // throw if they are still unassigned.
        initFindViewById()

        showIcon()
        initFilterListener()

        // toggles between list and grid display and tells other lists to refresh
        iv_module_abbre.setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(v: View) {
                // Flips the stored show type for key 4 before showIcon reads it back, so the icon
                // matches the new mode.
                SessionManager.getDefault().negateShowType(4)
                showIcon()
                mPresenter?.refreshType()
                // Posted with the tag refresh_model_list_search, and the payload is the
                // presenter's play type, or 4 when mPresenter is null.
                EventBus.getDefault().post(
                    mPresenter?.playType ?: 4,
                    "refresh_model_list_search"
                )
            }
        })
    }

    fun initFilterListener() {
        ll_search_filter.setOnClickListener {
            // Opening the filter turns the arrow up, and dismissFilterView turns it back to the
            // unfold icon.
            mPresenter?.showFilterView(it)
            iv_search_filter.setImageResource(R.mipmap.commu_req_fliter_up)
        }
    }

    fun showSearchResult(result: List<Any?>?) {

    }

    fun showEmptyRecommend(result: List<Any?>?) {

    }

    override fun dismissFilterView() {
        iv_search_filter.setImageResource(R.mipmap.commu_req_fliter_unfold)
    }

    override fun hiddenFilter() {
        // GONE also frees the filter bar's layout space, unlike INVISIBLE.
        ll_search_filter.visibility = View.GONE
    }

    override fun setFilterText(text: String?) {
        // A null text clears the label instead of being passed to setText.
        tv_search_filter.setText(text ?: "")
    }

    fun showIcon() {
        // true selects the abbre icon and false the list icon, and key 4 is the same key the click
        // handler toggles.
        var showType = SessionManager.getDefault().getShowType(4)
        if (showType) {
            iv_module_abbre.setImageResource(R.mipmap.common_nav_module_abbre)
        } else {
            iv_module_abbre.setImageResource(R.mipmap.common_nav_module_list)
        }
    }

    private lateinit var iv_module_abbre: ImageView

    private fun initFindViewById() {
        iv_module_abbre = findViewById(R.id.iv_module_abbre) as ImageView
        iv_search_filter = findViewById(R.id.iv_search_filter) as ImageView
        ll_search_filter = findViewById(R.id.ll_search_filter) as LinearLayout
        tv_search_filter = findViewById(R.id.tv_search_filter) as TextView
    }


}
