/*
 * Shows a paged list of long movies to pick from, in one of two modes set by init. Search mode
 * pages results from SearchService by keyword and upId. Library mode shows the list already held
 * in ApplyMovieCommitData and sends no request. isSearchType is read by every later step, so init
 * must run before loading. Clicks toggle a select flag: in search mode each toggle is also written
 * to the shared store and announced on the EventBus, while library mode caps selections at four.
 */
package com.pelvitec.movie.search.mvp.presenter

import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.search.bean.SearchLongParamsq
import com.pelvitec.movie.commonservice.search.service.SearchService
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.mvp.contract.SearchApplyLongMoiveContract
import com.pelvitec.movie.search.mvp.model.ApplyMovieCommitData
import com.pelvitec.movie.search.mvp.ui.adapter.SearchApplyLongMovieAdapter
import io.reactivex.Observable
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class SearchApplyLongMoivePresenter(model: SearchApplyLongMoiveContract.Model, rootView: SearchApplyLongMoiveContract.View) :
    HLWBasePagePresenter<SearchApplyLongMoiveContract.Model, SearchApplyLongMoiveContract.View, List<SearchLongResultRep>>
        (model, rootView) {
    /**
     * Created in providerAdapter and null until then, so every other method reaches it through
     * safe calls.
     */
    private var searchApplyLongMovieAdapter: SearchApplyLongMovieAdapter ?= null
    /**
     * Time the "added" toast was last shown; together with removeTime it limits each toast to once
     * per 2000 ms, tracked separately.
     */
    private var addTime: Long = 0
    private var removeTime: Long = 0
    /**
     * Library-mode rows, taken from the shared store in init and returned instead of any server
     * page.
     */
    private  var datas: ArrayList<SearchLongResultRep> = ArrayList()
    private var isSearchType = true   // true 搜索   false 个人电影库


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
                // the request carries only upId.
                if (keyWord == "#$#$#$#$#$#$##$" && upId != 0){
                    keyWord = ""
                }
                params.title = keyWord
                params.upId = upId
                mPageEngine.setParam(params)
            }else{
                // An empty or null keyword falls back to library mode, the same as a missing key.
                isSearchType = false
                datas = ApplyMovieCommitData.getPVideoPageData()
            }
        }else{
            isSearchType = false
            datas = ApplyMovieCommitData.getPVideoPageData()
        }

        // Called last, so page size, params and mode are already set when the base class takes
        // over.
        super.init(dataBundle)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
         searchApplyLongMovieAdapter = SearchApplyLongMovieAdapter()
        searchApplyLongMovieAdapter?.setOnItemClickListener { adapter, view, position ->

            val rep = searchApplyLongMovieAdapter?.data?.get(position)
            val isSelect = rep?.select ?: false
            // Only selecting is blocked. For example, with four rows selected in library mode,
            // clicking a fifth shows a message and leaves it unselected, while clicking a selected
            // row still deselects it.
            if (!isSelect && refreshCommit() >= 4 && !isSearchType) {
                mRootView.showMessage(mRootView.hActivity.getString(R.string.search_select_more))
                return@setOnItemClickListener
            }
            if (isSearchType){
                rep?.run {
                    if (isSelect) {
                        // The toast is throttled, but the store update below runs on every click.
                        if (System.currentTimeMillis() - removeTime > 2000) {
                            removeTime = System.currentTimeMillis()
                            mRootView.showMessage(mRootView.hActivity.getString(R.string.search_remove_list))
                        }
                        ApplyMovieCommitData.removePVideoPageData(this)
                    } else {
                        if (System.currentTimeMillis() - addTime > 2000) {
                            addTime = System.currentTimeMillis()
                            mRootView.showMessage(mRootView.hActivity.getString(R.string.search_add_list))
                        }
                        ApplyMovieCommitData.savePVideoPageData(this)
                    }
                }
                // Posted on each toggle in search mode so listeners can refresh the selection
                // count.
                EventBus.getDefault().post(true, "search_apply_movie_num")

            }



            // Runs in both modes; only the changed row is redrawn.
            searchApplyLongMovieAdapter?.data?.get(position)?.select = !isSelect
            searchApplyLongMovieAdapter?.notifyItemChanged(position)



        }
        // Non-null here because it was assigned at the top of this method.
        return searchApplyLongMovieAdapter!!
    }


    override fun exePageRequest(): Observable<*>? {
        // Library mode makes no request; its rows come from datas in convertPageData.
        if (!isSearchType){
            return null
        }
        return searchService.askLongSearchByParams(mPageEngine.getmPage())

    }

    override fun convertPageData(l: List<SearchLongResultRep>): List<SearchLongResultRep> {
        // Library mode ignores the server list l, reports its own size with type 0, and shows the
        // stored rows.
        if (!isSearchType){
            mRootView.refreshTotalNumListener?.getTotalNum(0, datas.size)
            return datas
        }

        // Search pages pass through the store's handler before they are displayed.
        return ApplyMovieCommitData.handlePVideoPageData(l)
    }




    override fun onRefresh() {
        super.onRefresh()
    }


    /**
     * Counts the selected rows in the adapter; the click handler uses this count for the four-item
     * cap.
     */
    fun refreshCommit(): Int {
        return getSelectData().size
    }

    private fun getSelectData(): ArrayList<SearchLongResultRep> {
        val datas = searchApplyLongMovieAdapter?.data ?: ArrayList()
        val selectRspList = ArrayList<SearchLongResultRep>()
        for (data in datas) {
            if (data.select) {
                selectRspList.add(data)
            }
        }
        return selectRspList
    }

    /**
     * When isFistSave is true, marks the first four entries of the store list as selected. For
     * example, with six entries, indices 0 to 3 become selected and 4 and 5 keep their flags.
     */
    private fun getSelectData(isFistSave:Boolean): ArrayList<SearchLongResultRep>? {
         val datas = ApplyMovieCommitData.getPVideoPageData()
        datas?.let {
            for (i in 0 until it.size){
                if (isFistSave && i < 4){ // 只有第一次时选中前4个
                    it[i].select = true
                }
            }
        }
        return datas
    }


    fun commitBtn() {
        val  requiredData =   ApplyMovieCommitData.getPVideoPageData()
        // Runs once: nothing happens while the store is empty, and the long-first flag is cleared
        // after the first save.
        if (ApplyMovieCommitData.getLongFirst() && requiredData.size > 0){
            ApplyMovieCommitData.savePVideoPageData(getSelectData( ApplyMovieCommitData.getLongFirst()))
            ApplyMovieCommitData.setLongFirst(false)

        }

    }

    fun saveBtn() {

        // Replaces the stored list with every adapter row, selected or not, keeping each row's
        // flag.
        searchApplyLongMovieAdapter?.data?.let {
            ApplyMovieCommitData.clearPVideoPageData()
            ApplyMovieCommitData.savePVideoPageData(it)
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
     * Collects the ids of selected rows in adapter order; a null id is added as 0.
     */
    fun getLongVideoIds(): List<Int> {
        val datas = searchApplyLongMovieAdapter?.data
        val tempID = ArrayList<Int>()
        datas?.forEach {
            if (it.select) {
                tempID.add(it.id ?: 0)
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
            searchApplyLongMovieAdapter?.data?.forEach {
                if (ApplyMovieCommitData.getErrorId().contains(it.id)){
                    it.isErrorId = true
                    it.select = false
                }
            }
            searchApplyLongMovieAdapter?.notifyDataSetChanged()
        }
    }

}
