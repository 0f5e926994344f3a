/*
 * Drives the short-video search results list. Each page request sends the keyword and filter
 * choices in searchResult to mLVideoModelService. Results pass through sVideoAdDataManager and are
 * collected in typeHelper as type-2 items. If the first page comes back empty, a ranked
 * short-video list headed by a title item is shown instead, and isNoData records that mode.
 * isNoData then sets the tap position offset and the end-of-list marker. A tap opens the video
 * info screen, and the filter popup rewrites searchResult and reloads from the first page.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.os.Bundle
import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.use.delayclick.AntiShake
import com.common.use.util.GsonUtils
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchHelper
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchItem
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchResultAdapter
import com.pelvitec.movie.commonres.utils.FilterDataManager
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.commonservice.dialog.service.FilterOnClickListener
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.player.PlayerManager
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper
import com.pelvitec.movie.commonservice.search.bean.SearchResultq
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.contract.SearchResultShortVideoContract
import com.pelvitec.movie.lvideo.mvp.model.data.SVideoAdDataManager

import io.reactivex.Observable

import org.simple.eventbus.EventBus

@FragmentScope
class SearchResultShortVideoPresenter(model: SearchResultShortVideoContract.Model, rootView: SearchResultShortVideoContract.View) :
    HLWBasePagePresenter<SearchResultShortVideoContract.Model, SearchResultShortVideoContract.View, List<LVideoPage>>(model, rootView) {
    /**
     * Resolved on first use, which is the first showFilterView call.
     */
    val mPopupWindowService by lazy { ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService }
    /**
     * The same object is reused for every request. content is refreshed on each request, and
     * orderBy and free keep the last filter choice across reloads.
     */
    val searchResult = SearchResultq()
    /**
     * Set to true once the ranked fallback list is built and never reset here, so later taps omit
     * search_content.
     */
    private var isSearchKey = false
    private var isNoData = false
    private var sVideoAdDataManager: SVideoAdDataManager? = null
    /**
     * Ensures hiddenFilter is called at most once, on the first empty first page.
     */
    private var isFirst = true

    /**
     * Shared short-video filter data is cleared first so an earlier selection does not leak in.
     * With a null bundle content stays null; a missing keyWord gives "".
     */
    override fun initParameter(dataBundle: Bundle?) {
        FilterDataManager.clearSVideoData()
        mLVideoModelService = ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService
        content = dataBundle?.getString("keyWord", "")
        typeHelper = MultiSearchHelper()
        sVideoAdDataManager = SVideoAdDataManager()
    }

    private lateinit var baseCardAdapter: MultiSearchResultAdapter

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        // Kept in baseCardAdapter so the click handler can read items and the full data list from
        // this same instance.
        baseCardAdapter = MultiSearchResultAdapter(true)
        baseCardAdapter.setOnItemChildClickListener { adapter, view, position ->
            Log.e("id", (view.id == R.id.layout_all).toString())
            // The tap is acted on only when AntiShake.check returns false for this view id.
            if (!AntiShake.check(view.id)) {
                when (view.id) {
                    R.id.layout_all -> {
                        // Playback is released and close_video is posted before the info screen
                        // opens.
                        PlayerManager.getInstance().onRelease()
                        EventBus.getDefault().post("", "close_video")
                        val bundle = Bundle()
                        val obj = baseCardAdapter.getItem(position)?.run {
                            this.videoPage
                        }
                        // Falls back to 0 when the item or its videoPage is null.
                        bundle.putInt("video_id", obj?.id ?: 0)
                        // the "no result" list starts with a title item
                        bundle.putInt("position", if (isNoData) position - 1 else position)
                        bundle.putString("type", "searchShortVodOptScoll")
                        // The !! throws if no user is in the session.
                        bundle.putInt("DATA", SessionManager.getDefault().sessionUser!!.userId)
                        if (!isSearchKey)
                            bundle.putString("search_content", content)
                        bundle.putBoolean("search_result_data", isNoData)
                        // Only type-2 items are cached, so the title is dropped. In fallback mode,
                        // adapter position 3 therefore maps to cached index 2, which is why
                        // position is reduced by one above.
                        SessionManager.getDefault().putCommonCache("tag_list", GsonUtils.toJson(convertShortList(baseCardAdapter.data)))
                        Utils.navigation(AppManager.getAppManager().topActivity, "/little_video/LVideoInfoActivity", bundle)
                    }
                }
            }
        }
        return baseCardAdapter
    }

    /**
     * Keeps type-2 items in adapter order and skips nulls. A non-null element that is not a
     * MultiSearchItem makes the cast throw.
     */
    private fun convertShortList(list: MutableList<*>): ArrayList<LVideoPage> {
        val tagList = ArrayList<LVideoPage>()
        list.forEach {
            it as MultiSearchItem?
            if (it != null && it.itemType == 2) {
                tagList.add(it.videoPage)
            }
        }
        return tagList
    }

    /**
     * Left empty so base-class calls show nothing. handlerError calls the base version directly
     * when it needs the error view.
     */
    override fun showErrorView(requestDataType: Int) {

    }

    private lateinit var typeHelper: MultiSearchHelper
    /**
     * typeHelper accumulates every page, so it is reset before a refresh restarts paging.
     */
    override fun onRefresh() {
        typeHelper.initLoader()
        super.onRefresh()
    }

    /**
     * Same reset as onRefresh, also reached after a filter change.
     */
    override fun loadFirstData() {
        typeHelper.initLoader()
        super.loadFirstData()
    }

    /**
     * Copies the current keyword into searchResult on every request, so the engine always sends
     * keyword and filters together.
     */
    override fun exePageRequest(): Observable<*> {
        searchResult.content = content
        mPageEngine.setParam(searchResult)
        return mLVideoModelService.searchShortVodOptScoll((mPageEngine.getmPage()))
    }


    /**
     * Appends each non-empty page, or any page after the first, to typeHelper and returns the
     * whole accumulated list rather than only the new page. Only an empty first page falls through
     * to the ranked fallback.
     */
    override fun convertPageData(list: List<LVideoPage>?): MutableList<*> {
        if ((list?.isNotEmpty() == true) || requestDataType != REQUEST_FIRST) {
            isNoData = false
            typeHelper.addList(sVideoAdDataManager?.getLVideoAdsVideoDatas(list!!), 2)
            return typeHelper.getMultiTypeItemLinkedList()
        }
        if (isFirst) {
            isFirst = false
            mRootView.hiddenFilter()
        }
        // The fallback is the ranked short-video list run through the same ad data step.
        var lvideoList = sVideoAdDataManager?.getLVideoAdsVideoDatas(RankDataHelper.getShortRankInfo())
        isSearchKey = true
        // The loader is reset before the title and list are added, so the fallback replaces
        // anything collected. An empty fallback yields an empty list.
        return if (!lvideoList.isNullOrEmpty()) {
            isNoData = true
            typeHelper.initLoader()
            typeHelper.addTitle()
            typeHelper.addList(lvideoList, 2)
            typeHelper.getMultiTypeItemLinkedList()
        } else
            ArrayList<MultiSearchItem>()
    }

    /**
     * Base handling runs first. Code 3142, matched case-insensitively, shows the empty view with
     * the server message; any other code shows the base error view.
     */
    override fun handlerError(errorCode: String?, errorMsg: String?) {
        super.handlerError(errorCode, errorMsg)
        if (errorCode?.equals("3142", true) == true) {
            mRootView.showEmptyView(errorMsg ?: "")
        } else {
            super.showErrorView(requestDataType)
        }
    }

    /**
     * typeHelper is cleared once paging ends. The end marker is 4 for the fallback list and 5 for
     * real results.
     */
    override fun loadPageEnd() {
        super.loadPageEnd()
        typeHelper.clearData()
        if (isNoData)
            mStatusViewUse.showNoNextPage(4)
        else
            mStatusViewUse.showNoNextPage(5)
    }

    /**
     * In onFilterData, index 0 sets orderBy, index 1 sets free, and other indexes are ignored.
     * Each value must be a Number and is truncated by toInt. The label text is updated, and then
     * loadFirstData resets typeHelper and requests page one with the new filters.
     */
    fun showFilterView(view: View) {
        mPopupWindowService.filterMovieView(mRootView.hActivity, view, 7, object : FilterOnClickListener {
            override fun onCloseClick() {
                mRootView?.dismissFilterView()
            }

            override fun onFilterData(datas: MutableList<*>) {
                (0 until datas.size).forEach {
                    when (it) {
                        0 -> searchResult.orderBy = (datas[it] as Number).toInt()
                        1 -> searchResult.free = (datas[it] as Number).toInt()
                    }
                }
                mRootView?.setFilterText(FilterDataManager.getSearchData(1, datas))
                mPageEngine.setParam(searchResult)
                loadFirstData();
            }

        })
    }

    /**
     * Null until initParameter runs.
     */
    private var content: String? = null;
    private lateinit var mLVideoModelService: LVideoModelService
}
