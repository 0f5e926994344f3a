/*
 * Runs a paged keyword search through SearchService and shows the results as PVideoPage items. It
 * overrides hooks of HLWBasePagePresenter for the request, the adapter, the data conversion and
 * the end-of-load status. One SearchLongByParamsq is built in initParameter from the intent, given
 * to the page engine and reused for every request. setSearchText writes a title into it and
 * reloads from the first page. convertPageData records in isNoData whether the last response was
 * empty, and loadPageEnd reads that flag to pick the status view.
 */
package com.pelvitec.movie.search.mvp.presenter

import android.content.Intent
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.mvp.model.adapter.BaseMovieAdapter
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchHelper
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.content.bean.PVideoPage
import com.pelvitec.movie.commonservice.search.bean.SearchLongByParamsq
import com.pelvitec.movie.commonservice.search.service.SearchService
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.mvp.contract.SearchMcnResultContract
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class SearchMcnResultPresenter @Inject constructor(model: SearchMcnResultContract.Model, rootView: SearchMcnResultContract.View) : HLWBasePagePresenter<SearchMcnResultContract.Model, SearchMcnResultContract.View, List<SearchLongResultRep>>(model, rootView) {
    private var baseMovieAdapter: BaseMovieAdapter? = null
    /**
     * Written by convertPageData and read by loadPageEnd, so it reflects only the most recent
     * response.
     */
    private var isNoData: Boolean = false
    private var typeHelper: MultiSearchHelper? = null
    /**
     * A single instance is changed in place and passed to the page engine again after each change.
     */
    private var data: SearchLongByParamsq = SearchLongByParamsq()

    val searchService: SearchService by lazy {
        ARouterUtils.convertServiceForUri("/search/SearchServiceImpl") as SearchService
    }

    override fun initParameter(intent: Intent?) {
        typeHelper = MultiSearchHelper()
        // type falls back to 0, while typeId becomes null when the intent itself is null.
        data.type = intent?.getIntExtra("type", 0) ?: 0
        data.typeId = intent?.getIntExtra("search_type",0)
        mPageEngine.setParam(data)
        setSearchHit(data.type)
    }

    fun setSearchHit(type: Int) {
        // Any type other than 1 or 2 keeps the same hint as type 0.
        var hit = R.string.actress_mcn_input_content
        when (type) {
            0 ->hit = R.string.actress_mcn_input_content
            1 -> hit = R.string.actress_up_input_content
            2 -> hit = R.string.actress_input_content
        }
        mRootView.setSearchHit(hit)
    }

    override fun loadPageBefore(): Boolean {
        return true
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        // Each call creates a new adapter and replaces the stored reference.
        baseMovieAdapter = BaseMovieAdapter(9)
        return baseMovieAdapter!!
    }

    override fun convertPageData(list: List<SearchLongResultRep>?): List<PVideoPage>? {
        // The data view is shown even when the response turns out to be empty.
        mRootView.showData(true)
        list?.let {
            if (it.isNotEmpty()){
                isNoData = false
                return handleData(it)
            }
        }
        // A null or empty response yields an empty list and marks the page as having no data.
        isNoData = true
        return ArrayList<PVideoPage>()
    }

    private fun handleData(data: List<SearchLongResultRep>): ArrayList<PVideoPage>? {
        var pages = ArrayList<PVideoPage>()
        data.forEach {
            pages.add(it.toPVideoPage())
        }
        return pages
    }

    override fun loadPageEnd() {
        super.loadPageEnd()
        if (isNoData){
            // The status view gets 4 after an empty response and 5 otherwise.
            mStatusViewUse.showNoNextPage(4)
        }else{
            mStatusViewUse.showNoNextPage(5)
        }
    }

    override  fun exePageRequest(): Observable<BaseRep<List<SearchLongResultRep>>> {
        // Casts the engine's current page request to the SearchLongByParamsq type that
        // initParameter set as its parameter.
        return searchService.longFunctionSearchByParams(mPageEngine.getmPage() as BasePageReq<SearchLongByParamsq>)
    }

    fun setSearchText(searchText: String) {
        // Empty text is ignored, so the previous title and results stay in place.
        if (!TextUtils.isEmpty(searchText)) {
            data.title = searchText
            mPageEngine.setParam(data)
            loadFirstData()
        }
    }

    companion object

}
