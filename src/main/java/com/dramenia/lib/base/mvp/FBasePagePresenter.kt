/*
 * Drives a paged list for an IFBPageView. init takes the subclass's adapter and attaches it to the
 * page's PullRefreshRecyclerView with refresh and load-more listeners. Through the base init it
 * then loads the first page while the status view shows loading. Each load runs exePageRequest,
 * and handlerResponse replaces or appends the rows, advances the PageEngine page, marks the end
 * when a page comes back short and switches between the empty and content views.
 */
package com.dramenia.lib.base.mvp

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dramenia.lib.net.entity.BaseRep
import com.dramenia.lib.net.result.ResultObserver
import com.dramenia.lib.widget.recyclerview.PageEngine
import com.dramenia.lib.widget.recyclerview.StatusViewUse
import io.reactivex.Observable

/**
 * Presenter of a paged list. requestDataType 1 loads the first page again, 2 the next page. A page
 * shorter than the page size ends paging; an empty first page shows the empty view.
 */
abstract class FBasePagePresenter<V : IFBPageView, T>(rootView: V?) : FBasePresenter<V>(rootView) {
    val mPageEngine = PageEngine()
    lateinit var mStatusViewUse: StatusViewUse
    lateinit var mAdapter: BaseQuickAdapter<Any, BaseViewHolder>
    var requestDataType = REFRESH

    abstract fun providerAdapter(): BaseQuickAdapter<*, *>

    @Suppress("UNCHECKED_CAST")
    override fun init(dataIntent: Intent?) {
        // The unchecked cast lets the addAdapterData helpers add rows of any type.
        mAdapter = providerAdapter() as BaseQuickAdapter<Any, BaseViewHolder>
        // The page must already hold its list view here; FBaseActivity runs initWidget before
        // presenter init, which is what makes FBasePageActivity's lookup ready.
        val pageView = mRootView.ptrRecyclerView
        mStatusViewUse = StatusViewUse(pageView)
        pageView.setAdapter(mAdapter)
        pageView.setOnPageListener({ onRefresh() }, { loadData(LOAD_MORE) })
        // The base init runs after the wiring because it calls init(), which starts loading the
        // first page into the adapter just attached.
        super.init(dataIntent)
    }

    /** Loads the first page on start. */
    override fun init() {
        loadFirstData()
    }

    fun loadFirstData() {
        mStatusViewUse.showLoading()
        onRefresh()
    }

    fun onRefresh() {
        // Resets the page counter so a refresh starts again from the first page.
        mPageEngine.getmPage().reset()
        loadData(REFRESH)
    }

    /** Runs exePageRequest for the page in turn. */
    open fun loadData(requestDataType: Int) {
        this.requestDataType = requestDataType
        @Suppress("UNCHECKED_CAST")
        val request = exePageRequest() as? Observable<BaseRep<T>> ?: return
        request.compose(composeNoLoading()).subscribe(object : ResultObserver<T>() {
            override fun onSuccessHandler(data: T?) {
                handlerResponse(requestDataType, data)
            }

            override fun onErrorHandlerMsg(msg: String) {
                // A failed refresh shows the error view, while a failed next page keeps the rows
                // already shown.
                if (requestDataType == REFRESH) mStatusViewUse.showError() else mStatusViewUse.showContent()
            }
        })
    }

    open fun exePageRequest(): Observable<*>? = null

    open fun convertPageData(list: T?): T? = list

    fun handlerResponse(requestDataType: Int, data: T?) {
        // Null or non-list data becomes an empty list, and null elements are dropped.
        val list = (convertPageData(data) as? List<*>)?.filterNotNull() ?: emptyList()
        if (requestDataType == REFRESH) mAdapter.setNewData(list.toMutableList()) else mAdapter.addData(list)
        mPageEngine.getmPage().next()
        // With a page size of 20, a reply of 12 rows marks that there is no next page.
        if (list.size < mPageEngine.getmPage().pageSize) mStatusViewUse.showNoNextPage(StatusViewUse.NO_NEXT_PAGE)
        // The check covers all rows in the adapter, so an empty later page after earlier rows
        // still shows the content.
        if (mAdapter.data.isEmpty()) mStatusViewUse.showEmpty() else mStatusViewUse.showContent()
    }

    fun addAdapterData(list: Collection<Any>?) {
        if (!list.isNullOrEmpty()) mAdapter.addData(list)
    }

    fun addAdapterData(index: Int, list: Collection<Any>?) {
        // Inserting the reversed list one element at a time at the index keeps the original order:
        // [a, b] at 0 adds b and then a, so a comes first.
        list?.reversed()?.forEach { mAdapter.addData(index, it) }
    }

    companion object {
        const val REFRESH = 1
        const val LOAD_MORE = 2
    }
}
