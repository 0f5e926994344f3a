/*
 * Gives the page presenter base an order adapter and, for each page, a request built from the page
 * engine's current page. Until the screen first shows, init does nothing.
 */
package com.dramenia.lib.mvp.presenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dramenia.FBSdk
import com.dramenia.lib.base.mvp.FBasePagePresenter
import com.dramenia.lib.client.FBApi
import com.dramenia.lib.client.NetManager
import com.dramenia.lib.mvp.contract.IFeedBackHistoryView
import com.dramenia.lib.net.entity.BaseReq
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo
import com.dramenia.lib.widget.feedback.FeedbackOrderAdapter
import io.reactivex.Observable

/** The user's feedback orders, newest first, a page at a time; a tap opens the order's chat. */
class FeedBackHistoryPresenter(rootView: IFeedBackHistoryView?) :
    FBasePagePresenter<IFeedBackHistoryView, MutableList<FeedBackHistoryPageInfo>>(rootView) {
    private val adapter = FeedbackOrderAdapter()

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        // The listener is set on the same adapter each time providerAdapter runs. An order without
        // a work code opens the chat with an empty code.
        adapter.setOnItemClickListener { _, _, position ->
            FBSdk.startFBPage.startChatOrder(mRootView.hActivity, adapter.data[position].workCode ?: "")
        }
        return adapter
    }

    /** The page loads when it is first shown (FeedBackHistoryActivity.onResume). */
    override fun init() {}

    override fun exePageRequest(): Observable<*> {
        val page = mPageEngine.getmPage()
        // The body's data is 0. currentPage and pageSize come from the page engine and replace
        // BaseReq's defaults of 1 and 20.
        return NetManager.create(FBApi::class.java).queryFeedbackHistory(BaseReq<Int>().apply {
            data = 0
            currentPage = page.currentPage
            pageSize = page.pageSize
        })
    }
}
