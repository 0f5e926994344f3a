/*
 * Shows a paged list of short videos to pick from, in one of two modes set by init. Search mode
 * pages short-video results from SearchService by keyword and upId. Library mode shows the list
 * held in ApplyMovieCommitData and sends no request. Every later method branches on isSearchType.
 * Only a tap on the img_view child toggles selection: search mode also writes each toggle to the
 * shared store and posts a count event, while library mode caps selections at four and relies on
 * saveBtn to write the adapter rows back.
 */
package com.pelvitec.movie.search.mvp.presenter

import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.commonservice.search.bean.SearchLongParamsq
import com.pelvitec.movie.commonservice.search.service.SearchService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.mvp.contract.SearchApplySMoiveContract
import com.pelvitec.movie.search.mvp.model.ApplyMovieCommitData
import com.pelvitec.movie.search.mvp.ui.adapter.SearchApplyShortMovieAdapter
import io.reactivex.Observable
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class SearchApplySMoivePresenter(model: SearchApplySMoiveContract.Model, rootView: SearchApplySMoiveContract.View) :
    HLWBasePagePresenter<SearchApplySMoiveContract.Model, SearchApplySMoiveContract.View, List<LVideoPage>>
        (model, rootView) {
    /**
     * Created in providerAdapter and null until then, so other methods reach it through safe
     * calls.
     */
    private var searchApplyShortMovieAdapter: SearchApplyShortMovieAdapter ?= null
    /**
     * Time the "added" toast was last shown; with removeTime it limits each toast to once per 2000
     * ms, tracked separately.
     */
    private var addTime: Long = 0
    private var removeTime: Long = 0
    private var isSearchType = true   // true 搜索 短片   false 个人电影库

    /**
     * Library-mode rows, loaded from the store in init and shown instead of any server page.
     */
    private var datas: ArrayList<LVideoPage> = ArrayList()


    /**
     * Looked up through ARouter on first use only.
     */
    val searchService: SearchService by lazy { (ARouterUtils.convertServiceForUri("/search/SearchServiceImpl")) as SearchService }


    override fun init(dataBundle: Bundle) {
        mPageEngine.newBuilder()
            .setPageSize(10)
            .builder()
        // getInt returns 0 when the key is absent, so 0 means no upId.
        val upId = dataBundle.getInt("up_id")
        if (dataBundle.containsKey("keyWord")) {
            var keyWord = dataBundle.getString("keyWord")
            if (! TextUtils.isEmpty(keyWord)){
                isSearchType = true
                val params = SearchLongParamsq()
                // With the fixed marker keyword and a nonzero upId, the title is sent empty, so
                // only upId is carried.
                if (keyWord == "#$#$#$#$#$#$##$" && upId != 0){
                    keyWord = ""
                }
                params.title = keyWord
                params.upId = upId
                mPageEngine.setParam(params)
            }else{
                // An empty or null keyword falls back to library mode, the same as a missing key.
                isSearchType = false
                datas = ApplyMovieCommitData.getLVideoPageData()
            }
        }else{
            isSearchType = false
            datas = ApplyMovieCommitData.getLVideoPageData()
        }

        // Called last, so page size, params and mode are already set when the base class takes
        // over.
        super.init(dataBundle)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        searchApplyShortMovieAdapter = SearchApplyShortMovieAdapter()
        searchApplyShortMovieAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Taps on other child views of the row are ignored.
                R.id.img_view -> {
                    val page = searchApplyShortMovieAdapter?.data?.get(position)
                    val isSelect = page?.isSelect ?: false
                    // Only selecting is blocked. For example, with four rows already selected in
                    // library mode, tapping a fifth shows a message and returns, while deselecting
                    // still works.
                    if (!isSelect && refreshCommit() >= 4 && !isSearchType) {
                        mRootView.showMessage(mRootView.hActivity.getString(R.string.search_select_more))
                        return@setOnItemChildClickListener
                    }
                    if (isSearchType){
                        page?.run {
                            if (isSelect) {
                                // The toast is throttled, but the store update below runs on every
                                // tap.
                                if (System.currentTimeMillis() - removeTime > 2000) {
                                    removeTime = System.currentTimeMillis()
                                    mRootView.showMessage(mRootView.hActivity.getString(R.string.search_remove_list))
                                }
                                ApplyMovieCommitData.removeLVideoPageData(this)
                            } else {
                                if (System.currentTimeMillis() - addTime > 2000) {
                                    addTime = System.currentTimeMillis()
                                    mRootView.showMessage(mRootView.hActivity.getString(R.string.search_add_list))
                                }
                                ApplyMovieCommitData.saveLVideoPageData(this)
                            }
                        }
                        // Posted on each toggle in search mode so listeners can refresh the
                        // selection count.
                        EventBus.getDefault().post(true, "search_apply_movie_num")
                    }


                    // Runs in both modes; only the changed row is redrawn.
                    searchApplyShortMovieAdapter?.data?.get(position)?.isSelect = !isSelect
                    searchApplyShortMovieAdapter?.notifyItemChanged(position)

                }
            }

        }
        // Non-null here because it was assigned at the top of this method.
        return searchApplyShortMovieAdapter!!
    }


    override fun exePageRequest(): Observable<*>? {
        // Library mode makes no request; its rows come from datas in convertPageData.
        if (!isSearchType){
            return null
        }
        return searchService.askShortVodSearchByParams(mPageEngine.getmPage())

    }

    override fun convertPageData(l: List<LVideoPage>): List<LVideoPage> {
        // Library mode ignores the server list l, reports its own size with type 1, and shows the
        // stored rows.
        if (!isSearchType){
            mRootView.refreshTotalNumListener?.getTotalNum(1, datas.size)
            return datas
        }

        // Search pages pass through the store's handler before they are displayed.
        return ApplyMovieCommitData.handleLVideoPageData(l)
    }




    override fun onRefresh() {
        super.onRefresh()
    }


    /**
     * Number of selected adapter rows; the click handler uses it for the four-item cap.
     */
    fun refreshCommit(): Int {
        return getSelectData().size
    }

    private fun getSelectData(): ArrayList<LVideoPage> {
        val datas = searchApplyShortMovieAdapter?.data ?: ArrayList()
        val selectLVideoPageRepList = ArrayList<LVideoPage>()
        for (data in datas) {
            if (data.isSelect) {
                selectLVideoPageRepList.add(data)
            }
        }
        return selectLVideoPageRepList
    }

    /**
     * When isFistSave is true, marks the first four entries of the store list as selected. For
     * example, with five entries, indices 0 to 3 become selected and index 4 keeps its flag.
     */
    private fun getSelectData( isFistSave:Boolean): ArrayList<LVideoPage>? {

        val datas =   ApplyMovieCommitData.getLVideoPageData()
        datas?.let {
            for (i in 0 until it.size){
                if (isFistSave && i < 4){ // 只有第一次时选中前4个
                    it[i].isSelect = true
                }
            }
        }


        return datas
    }


    fun commitBtn() {
        val  requiredData =   ApplyMovieCommitData.getLVideoPageData()
        // Runs once: nothing happens while the store is empty, and the short-first flag is cleared
        // after the first save.
        if (ApplyMovieCommitData.getShortFirst() && requiredData.size > 0){
            ApplyMovieCommitData.saveLVideoPageData(getSelectData(ApplyMovieCommitData.getShortFirst()))
            ApplyMovieCommitData.setShortFirst(false)

        }

    }

    fun saveBtn() {
        // Clears the stored list, then saves every adapter row, selected or not, with its flag.
        searchApplyShortMovieAdapter?.data?.let {
            ApplyMovieCommitData.clearLVideoData()
            ApplyMovieCommitData.saveLVideoPageData(it)
        }

    }

    override fun loadPageEnd() {
        super.loadPageEnd()
        // Library mode has no further pages to request, so the end state is shown.
        if (!isSearchType){
            mStatusViewUse.showNoNextPage(4)
        }

    }

    /**
     * Collects the ids of selected rows in adapter order.
     */
    fun getSVideoIds(): List<Int> {
        val datas = searchApplyShortMovieAdapter?.data
        val tempID = ArrayList<Int>()
        datas?.forEach {
            if (it.isSelect) {
                tempID.add(it.id)
            }
        }
        return tempID
    }

    /**
     * Only library mode reacts: rows whose id is in the store's error list are flagged and
     * deselected, then the whole list is redrawn.
     */
    @Subscriber(tag = "refresh_error_id_data")
    fun refreshErrorId(refresh: Boolean) {
        if (!isSearchType){
            searchApplyShortMovieAdapter?.data?.forEach {
                if (ApplyMovieCommitData.getErrorId().contains(it.id)){
                    it.isErrorId = true
                    it.isSelect = false
                }
            }
            searchApplyShortMovieAdapter?.notifyDataSetChanged()
        }
    }

}
