/*
 * Lists the host's orders for one question class by handing refresh and load-more requests to the
 * host's OrderDataLoader. Its replies are passed to the page base's handlerResponse on the UI
 * thread. Picking an order returns a result to the calling form and closes the screen.
 */
package com.dramenia.lib.mvp.presenter

import android.app.Activity
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dramenia.FBSdk
import com.dramenia.lib.base.mvp.FBasePagePresenter
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.feedback.bean.FeedBackOrderInfo
import com.dramenia.lib.mvp.contract.IFeedBackOrderListView
import com.dramenia.lib.widget.adapter.FeedBackOrderInfoAdapter

/**
 * The host's orders of the question class ("type_cfkey"), from its OrderDataLoader; a tap answers
 * the order's id ("type_cfkey") and name ("feedback_info") to the form.
 */
class FeedBackOrderListPresenter(rootView: IFeedBackOrderListView?) :
    FBasePagePresenter<IFeedBackOrderListView, List<FeedBackOrderInfo>>(rootView) {
    private var typeCfKey = ""
    /**
     * The adapter is lazy, so it is built only on first use and takes whatever typeCfKey holds at
     * that moment.
     */
    private val adapter by lazy { FeedBackOrderInfoAdapter(typeCfKey) }

    override fun init(dataIntent: Intent?) {
        typeCfKey = dataIntent?.getStringExtra("type_cfkey") ?: ""
        super.init(dataIntent)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        adapter.setOnItemClickListener { _, _, position ->
            val order = adapter.data[position]
            // The order id comes back under the same "type_cfkey" key the class key arrived under.
            mRootView.hActivity.setResult(Activity.RESULT_OK, Intent()
                .putExtra("type_cfkey", order.orderId)
                .putExtra("feedback_info", order.name))
            mRootView.killMyself()
        }
        return adapter
    }

    override fun loadData(requestDataType: Int) {
        this.requestDataType = requestDataType
        val loader = FBSdk.orderDataLoader
        // When the host gives no loader, the list is handled as an empty reply for this request.
        if (loader == null) {
            handlerResponse(requestDataType, emptyList())
            return
        }
        val callback = object : NetCallback<List<FeedBackOrderInfo>> {
            override fun onSuccess(data: List<FeedBackOrderInfo>?) {
                // The host's loader may call back on any thread, so each result is moved to the UI
                // thread.
                mRootView.hActivity.runOnUiThread { handlerResponse(requestDataType, data) }
            }

            override fun onFail(message: String?) {
                // Any failure, whether on refresh or load-more, shows the error status.
                mRootView.hActivity.runOnUiThread { mStatusViewUse.showError() }
            }
        }
        // REFRESH starts the list over. Any other type asks the loader for more.
        if (requestDataType == REFRESH) loader.refreshData(typeCfKey, callback) else loader.loadMoreData(typeCfKey, callback)
    }
}
