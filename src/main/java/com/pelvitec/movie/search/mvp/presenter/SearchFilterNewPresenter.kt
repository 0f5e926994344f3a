/*
 * Drives a filter screen that pages through videos of one duration type. init needs a non-null
 * bundle. It starts a category request and builds the shared SearchInfoq filter, then loads page
 * one. A non-empty category response fills the tabs from local string arrays. Each tab click
 * writes the chosen index into one filter field and reloads from page one. currentPage is shared
 * by refresh and load-more and advances only after a page comes back, so the next request asks for
 * the following page.
 */
package com.pelvitec.movie.search.mvp.presenter

import android.content.Context
import android.os.Bundle
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commondata.entity.req.SearchInfoq
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.content.bean.PVideoPage
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep
import com.pelvitec.movie.commonservice.lvideo.service.VideoDataService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.mvp.contract.SearchFilterNewContract
import javax.inject.Inject

@FragmentScope
class SearchFilterNewPresenter @Inject constructor(
    model: SearchFilterNewContract.Model,
    rootView: SearchFilterNewContract.View
) : HLWBasePresenter<SearchFilterNewContract.Model, SearchFilterNewContract.View>(model, rootView) {

    /**获取不同时长视频类型*/
    private var type: Int = 0

    /**
     * Holds the criteria sent as the data of every page request; it is created in init, and before
     * that the safe calls in setSearchInfo change nothing.
     */
    private var mSearchInfoq: SearchInfoq? = null

    /**首页为第一页*/
    private val FIRST_PAGE = 1

    /**当前页码*/
    var currentPage =FIRST_PAGE

    private val mVideoDataService: VideoDataService by lazy {
        ARouterUtils.convertServiceForUri(
            "/lvideo/service/VideoDataServiceImpl"
        ) as VideoDataService
    }

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // The !! throws when the bundle is null, and a missing "type" key gives 1.
        type = dataBundle!!.getInt("type", 1)
        // The category request and the first page request are both started here and run
        // independently of each other.
        getTypes()
        mSearchInfoq = SearchInfoq()
        mSearchInfoq?.type = type
        refreshData(true, true)
    }

    /**
     * 获取分类类型接口
     * 由于获取数据经过接口数据处理显示，所以此接口返回类型无效
     * */
    fun getTypes() {
        mModel.getSearchTypes(type)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(object : ResultHandleSubscriber<List<SearchTypep>>() {
                    // The returned types are not shown; a non-empty list only triggers building
                    // the tabs from resources, and an empty list leaves the type error state
                    // unchanged.
                    override fun onSuccessHandler(searchTypeps: List<SearchTypep>?) {
                        if (searchTypeps != null && searchTypeps.isNotEmpty()) {
                            refreshData(mApplication)
                            mRootView.showTypeError(false)
                        }
                    }

                    override fun onErrorHandlerCode(code: String) {
                        super.onErrorHandlerCode(code)
                        mRootView.showTypeError(true)
                    }
                })
    }

    /**获取筛选数据*/
    fun refreshData(context: Context) {
        // Builds two groups, each a list of two string lists: prices then publish sort, and areas
        // then time lengths, in the same order as setSearchInfo's cases 0 to 3.
        val pricesList: MutableList<String>
        val sortInfos = ArrayList<Any>()
        val pricesArray = context.resources.getStringArray(R.array.filter_new_price)
        pricesList = pricesArray.toMutableList()
        val sortArray = context.resources.getStringArray(R.array.filter_publish_filter)
        val filterSort = sortArray.toMutableList()
        sortInfos.add(pricesList)
        sortInfos.add(filterSort)

        val areas: MutableList<String>
        val timeshort: MutableList<String>
        val durationRanges = ArrayList<Any>()
        val areaArray = context.resources.getStringArray(R.array.filter_area)
        areas = areaArray.toMutableList()
        val longshortArray = context.resources.getStringArray(R.array.filter_time_short)
        timeshort = longshortArray.toMutableList()
        durationRanges.add(areas)
        durationRanges.add(timeshort)

        mRootView.refreshTabDataSuccess(sortInfos, durationRanges)
    }


    /**
     * 顶部tab按钮点击
     * @param groupPosition  一级位置
     * @param itemPosition  二级点击位置
     * @param itemName 二级点击内容
     * */
    fun searchOnClick(groupPosition: Int, itemPosition: Int, itemName: String?) {
        setSearchInfo(groupPosition, itemPosition, itemName)
    }

    /**
     * 设置点击筛选查询类型
     * @param groupPosition  一级位置
     * @param itemPosition  二级点击位置
     * @param itemName 二级点击内容
     * */
    fun setSearchInfo(groupPosition: Int, itemPosition: Int, itemName: String?) {
        // The clicked position itself becomes the filter value, so it is an index into the option
        // array; any other group changes no field but still updates the label and reloads.
        when (groupPosition) {
            0 -> //设置是否付费
                mSearchInfoq?.isFree = itemPosition
            1 -> //设置排序
                mSearchInfoq?.queryType = itemPosition
            2 -> //设置地区
                mSearchInfoq?.area = itemPosition
            3 -> //设置时长
                mSearchInfoq?.durationRange = itemPosition
        }
        mRootView.setFilterInfo(groupPosition, itemName)
        // Every filter change restarts paging from page one and shows the loading dialog.
        refreshData(true, true)
    }

    /** 下拉刷新，上拉加载*/
    fun refreshData(isRefresh: Boolean, isShowDialog: Boolean) {
        // A refresh resets the page and clears the adapter at once, so old results are gone before
        // the new request returns.
        if (isRefresh){
            currentPage = FIRST_PAGE
            var mRvBeans = mRootView.recyclerView?.adapter
            if (mRvBeans!=null){
                if (mRvBeans.data != null && mRvBeans.data.size > 0) {
                    mRvBeans.data.clear()
                    mRvBeans.notifyDataSetChanged()
                }
            }
        }
        val req = BasePageReq<SearchInfoq>()
        // The page size of 12 is also the full-page test used after a refresh below.
        req.pageSize = 12
        req.currentPage = currentPage
        req.data = mSearchInfoq
        mModel.getSearchInfo(req)
                .compose(composeHasLoading(mApplication, mRootView,isShowDialog))
                .subscribe(object : ResultHandleSubscriber<List<PVideoPage>?>(mApplication) {
                    override fun onSuccessHandler(pVideoPages: List<PVideoPage>?) {
                        if (pVideoPages != null && pVideoPages.isNotEmpty()) {
                            if (isRefresh){
                                mRootView.setData(pVideoPages)
                                // After a refresh the page advances only on a full page; for
                                // example, 7 items leave currentPage at 1, while a non-empty
                                // load-more always advances it.
                                if (pVideoPages.size == 12){
                                    currentPage++
                                }
                            }else{
                                mRootView.setMoreData(pVideoPages)
                                currentPage ++
                            }
                        } else {
                            // A null or empty result still passes an empty list to the view and
                            // leaves currentPage unchanged.
                            if (isRefresh){
                                mRootView.setData(ArrayList())
                            }else{
                                mRootView.setMoreData(ArrayList())
                            }
                        }
                    }

                    override fun onErrorHandlerCode(code: String) {
                        super.onErrorHandlerCode(code)
                        // A failed refresh empties the list and shows the error view, while a
                        // failed load-more only passes an empty list; the page number stays the
                        // same in both cases.
                        if (isRefresh){
                            mRootView.setData(ArrayList())
                            mRootView.showErrorView()
                        }else{
                            mRootView.setMoreData(ArrayList())
                        }

                    }

                })
    }

    fun getPVideoPage(pVideoPages: List<PVideoPage>?): List<PVideoPage>? {
        // Passes the list straight to the video data service and returns whatever it produces.
        return mVideoDataService.getPvideoPage(pVideoPages)
    }

}
