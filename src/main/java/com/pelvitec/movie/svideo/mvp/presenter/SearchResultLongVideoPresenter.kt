/*
 * Pages long-video search results for a keyword. initParameter clears FilterDataManager's
 * long-video data and copies bundle values into the shared SearchReq `data`, which the page engine
 * holds and exePageRequest sends to the model. typeHelper turns results into multi-type items and
 * keeps them across pages until loadFirstData resets it or loadPageEnd clears it. When a first or
 * refresh load finds nothing, convertPageHiddenData hides the filter once and lists ranking
 * recommendations for the bundle's vodType. The filter popup rewrites vodType, orderBy and free on
 * the same request and reloads from the first page.
 */
package com.pelvitec.movie.svideo.mvp.presenter

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchHelper
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchItem
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchResultAdapter
import com.pelvitec.movie.commonres.utils.FilterDataManager
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.dialog.service.FilterOnClickListener
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper
import com.pelvitec.movie.commonservice.search.bean.RankInfo
import com.pelvitec.movie.commonservice.search.bean.SearchReq
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoContract
import io.reactivex.Observable
import org.simple.eventbus.Subscriber

@FragmentScope
class SearchResultLongVideoPresenter(
    model: SearchResultLongVideoContract.Model,
    rootView: SearchResultLongVideoContract.View
) : HLWBasePagePresenter<SearchResultLongVideoContract.Model, SearchResultLongVideoContract.View, List<SearchLongResultRep>?>(
    model, rootView
) {
    companion object {
        /**
         * Compared case-insensitively in handlerError. On a match, the view shows the server
         * message as an empty state instead of the error view.
         */
        private const val DATA_CODE = "3142"
    }

    /**
     * Stays null until providerAdapter runs, so later calls use ?. to reach it.
     */
    private var multiSearchResultAdapter: MultiSearchResultAdapter? = null

    // 查询类型
    private var type: Int = 0

    // 播放类型
    var playType: Int = 4
        /**
         * Set only from the bundle. refreshData acts only while it is 4.
         */
        private set

    /**
     * Created in initParameter, so loadFirstData and the conversions need that call to have
     * happened first.
     */
    private lateinit var typeHelper: MultiSearchHelper

    private var hasHeaderView = false

    /**
     * Picks the argument for showNoNextPage in loadPageEnd: 4 after a hidden-data pass that
     * produced no items, 5 otherwise.
     */
    private var isNoData = false

    private var isSearchKey = false

    override fun initParameter(dataBundle: Bundle?) {
        FilterDataManager.clearLVideoData()
        typeHelper = MultiSearchHelper()
        dataBundle?.also { bundle ->
            bundle.getString("keyWord")?.also {
                // The page size of 10 and the request parameters are set only when a keyword is
                // present.
                mPageEngine
                    .newBuilder()
                    .setPageSize(10)
                    .builder()
                data.also { type ->
                    type.content = it
                    type.orderBy = 0
                    type.free = 0
                    // Kept as well for providerAdapter, which passes it to the adapter.
                    content = it
                    type.queryType = bundle.getInt("search_type")
                    this.type = bundle.getInt("vodType")
                    playType = bundle.getInt("play_type")
                    // Play type 8 also sets tag 1 on the request, and any other play type leaves
                    // tag unchanged.
                    if (playType == 8)
                        type.tag = 1
                    type.vodType = this.type
                }
                mPageEngine.setParam(data)
            }
        }
    }

    // 查询搜索内容
    private var content = ""

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        multiSearchResultAdapter = MultiSearchResultAdapter(
            fromVideoDetail = false,
            playType = 4,
            content = content
        )
        return multiSearchResultAdapter!!
    }


    /**
     * Null or empty input gives a new empty list. Otherwise the page is appended as type 1, and
     * the helper's whole accumulated list is returned, not only this page.
     */
    override fun convertPageData(data: List<SearchLongResultRep>?): MutableList<out Any>? {
        data?.also {
            if (it.isNullOrEmpty()
            ) {
                return arrayListOf()
            } else {
                typeHelper.addList(
                    RankDataHelper.convertLongVideoSearchResult(it),
                    1
                )
                return typeHelper.getMultiTypeItemLinkedList()
            }
        }
        return arrayListOf()
    }

    /**
     * Ensures the filter is hidden at most once. It is cleared by the first non-empty result or by
     * the first empty first/refresh load.
     */
    private var isFirst = true

    // 去掉 id 为 -1 的条目，无影片数据的条目保留
    private fun filterData(result: List<*>): MutableList<MultiSearchItem> {
        val resultList: MutableList<MultiSearchItem> = arrayListOf()
        result.forEach { item ->
            item as MultiSearchItem
            // A null videoData also passes, since null != -1. An item whose id is -1 is dropped.
            if (item.videoData?.id != -1) {
                resultList.add(item)
            }
        }
        return resultList
    }

    override fun convertPageHiddenData(data: List<SearchLongResultRep>?): MutableList<out Any> {
        if (!data.isNullOrEmpty()) {
            if (isFirst) {
                isFirst = false
            }
            isNoData = false
            val resultList = filterData(data).toMutableList()
            if (resultList.isNotEmpty()) {
                return resultList
            }
        }
        isNoData = true
        // The filter is hidden only when the very first data seen on a first or refresh load is
        // empty.
        if ((requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH) && isFirst) {
            isFirst = false
            mRootView.hiddenFilter()
        }
        // Looked up with the bundle's vodType (`type`), not a vodType later chosen in the filter.
        val listData: MutableList<RankInfo>? =
            RankDataHelper.getRankInfo().get(type) as MutableList<RankInfo>?
        if (!listData.isNullOrEmpty() && (requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH)) {
            isSearchKey = true
            multiSearchResultAdapter?.setSearchKey("")
            // Resets the helper before adding the title and the type-1 ranking entries, so earlier
            // results are not mixed in.
            typeHelper.initLoader()
            typeHelper.addTitle()
            hasHeaderView = true
            typeHelper.addList(
                RankDataHelper.convertEmptyRecommendResult(listData),
                1
            )
            return typeHelper.getMultiTypeItemLinkedList().toMutableList()
        }
        return arrayListOf()
    }

    // 获取一个请求参数
    val data: SearchReq = SearchReq()

    override fun loadFirstData() {
        super.loadFirstData()
        typeHelper.initLoader()
    }

    override fun loadPageEnd() {
        super.loadPageEnd()
        // Drops the accumulated items once paging ends, and the footer state then follows
        // isNoData.
        typeHelper.clearData()
        if (isNoData) {
            mStatusViewUse.showNoNextPage(4)
        } else {
            mStatusViewUse.showNoNextPage(5)
        }
    }

    override fun exePageRequest(): Observable<*> {
        return mModel.searchLongVodOpt(mPageEngine.getmPage() as BasePageReq<SearchReq>)
    }

    override fun handlerError(code: String?, msg: String?) {
        // The base handling always runs first. Other codes reach the base showErrorView
        // explicitly, because this class overrides it with an empty body.
        super.handlerError(code, msg)
        code?.let {
            if (it.equals(DATA_CODE, true)) {
                mRootView.showEmptyView(msg ?: "")
                return
            }
        }
        super.showErrorView(requestDataType)
    }

    /**
     * Empty, so calls that go through this class show nothing, and only handlerError's explicit
     * super call shows the error view.
     */
    override fun showErrorView(requestDataType: Int) {
    }

    /**
     * Resolved by route on the first showFilterView call and cast to PopupWindowService.
     */
    val mPopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }

    fun showFilterView(view: View) {
        mPopupWindowService.filterMovieView(
            mRootView.getHActivity(),
            view,
            6,
            object : FilterOnClickListener {
                override fun onCloseClick() {
                    mRootView?.dismissFilterView()
                }

                override fun onFilterData(datas: MutableList<Any>) {
                    // Index 0 sets vodType, index 1 sets orderBy and index 2 sets free, and
                    // further entries are ignored. free is read through Number, so any numeric
                    // type is accepted, while the other two must be Int.
                    for (i in 0 until datas.size) {
                        when (i) {
                            0 -> {
                                data.vodType = datas[i] as Int
                            }

                            1 -> {
                                data.orderBy = datas[i] as Int
                            }

                            2 -> {
                                data.free = (datas[i] as Number).toInt()
                            }
                        }
                    }
                    // The label is updated before the new parameters are applied and the list
                    // reloads from the first page.
                    mRootView.setFilterText(FilterDataManager.getSearchData(0, datas))
                    mPageEngine.setParam(data)
                    loadFirstData()
                }
            })
    }

    /**
     * 全部刷新
     */
    fun refreshType() {
        multiSearchResultAdapter?.refreshShowStatus()
        multiSearchResultAdapter?.notifyDataSetChanged()
    }

    /**
     * 全部刷新
     */
    @Subscriber(tag = "refresh_model_list_search")
    fun refreshData(type: Int) {
        // Only tag events carrying 8 trigger the refresh, and only while playType is 4.
        if (type == 8 && playType == 4) {
            refreshType()
        }
    }
}
