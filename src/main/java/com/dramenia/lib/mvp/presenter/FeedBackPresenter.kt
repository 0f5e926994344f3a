/*
 * Feeds the feedback page in a fixed chain. init registers for socket messages and calls reload,
 * which shows the loading view and fetches the question types. Only when that succeeds does it
 * pass the types to the view and start the order and question requests side by side. Socket
 * messages add red points to matching orders until onDestroy unregisters. The KEY_REFRESH flag in
 * the session cache is cleared on each reload and read through needsReload.
 */
package com.dramenia.lib.mvp.presenter

import android.content.Intent
import com.dramenia.FBSdk
import com.dramenia.lib.base.mvp.FBasePresenter
import com.dramenia.lib.client.model.FeedbackModel
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.data.comm.FBSessionManager
import com.dramenia.lib.mvp.contract.IFeedBackView
import com.dramenia.lib.mvp.ui.activity.FeedBackDetailActivity
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo
import com.dramenia.lib.net.entity.biz.QaTypeInfo
import com.dramenia.lib.net.entity.biz.QuestionQAp
import com.dramenia.lib.socket.SocketService
import com.dramenia.lib.socket.listener.ImMessageListener2
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageInfo
import com.dramenia.lib.utils.feedback.QaTypeHelper

/**
 * The feedback page: the question types the host offers, the user's open orders (with their
 * unread replies, counted up as replies arrive) and the common questions. An opened chat marks the
 * orders for reloading when the page shows again.
 */
class FeedBackPresenter(rootView: IFeedBackView?) : FBasePresenter<IFeedBackView>(rootView), ImMessageListener2 {
    private val feedbackModel by lazy { FeedbackModel() }
    private var otherInitDone = false

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        SocketService.registerListener(this)
        reload()
    }

    /** Loads the types, then the open orders and the common questions. */
    fun reload() {
        // The flag is cleared first, so needsReload stays false until something sets it again
        // after this load.
        FBSessionManager.getDefault().putCacheSP(KEY_REFRESH, false)
        mRootView.showLoadingView()
        feedbackModel.loadQaTypeInfo("0", composeNoLoading(), object : NetCallback<QaTypeInfo> {
            override fun onSuccess(data: QaTypeInfo?) {
                mRootView.hiddenLoading()
                val items = QaTypeHelper.getTypeListItems()
                // When the host gives a feedbackShowLoader, its result replaces the list from
                // QaTypeHelper. The reply object itself is not read here.
                mRootView.setData(FBSdk.feedbackShowLoader?.handlerQaTypeList(items)?.toMutableList() ?: items)
                // If the types fail, neither orders nor questions are requested.
                loadOrders()
                loadQuestions()
            }

            override fun onFail(message: String?) {
                mRootView.hiddenLoading()
                mRootView.showErrorView()
                mRootView.showMessage(message)
            }
        })
    }

    fun retry() = reload()

    private fun loadOrders() {
        // Only the first page of 20 is requested, so orders beyond it are neither listed nor
        // counted.
        feedbackModel.loadFeedbackHistory(1, 20, composeNoLoading(), object : NetCallback<List<FeedBackHistoryPageInfo>> {
            override fun onSuccess(data: List<FeedBackHistoryPageInfo>?) {
                // Status 4 marks a finished order. With statuses 1, 4 and 2, the page lists two
                // orders.
                val open = data.orEmpty().filter { it.workStatus != WORK_STATUS_FINISH }
                mRootView.setFeedBackOrder(open.toMutableList())
                // The unread total includes finished orders: isNewMes values of 2, 0 and 1 give 3.
                mRootView.setFeedBackHistoryRedPoint(data.orEmpty().sumOf { it.isNewMes })
            }

            // A failed order request leaves the view as it was.
            override fun onFail(message: String?) {}
        })
    }

    private fun loadQuestions() {
        feedbackModel.loadQuestionList(true, composeNoLoading(), object : NetCallback<List<QuestionQAp>> {
            override fun onSuccess(data: List<QuestionQAp>?) {
                mRootView.setQuestionData(data?.toMutableList())
            }

            override fun onFail(message: String?) {
                // Only a failure hides the questions. A success with null data passes null on to
                // the view.
                mRootView.showQuestion(false)
            }
        })
    }

    /** Opens the form of the tapped question type, known to the form by its cfKey ("id"). */
    fun feedBackQuestion(title: String, cfKey: String, qaId: Int) {
        val activity = mRootView.hActivity
        activity.startActivity(Intent(activity, FeedBackDetailActivity::class.java)
            .putExtra("id", cfKey)
            .putExtra("title", title))
    }

    fun onViewResumed() {
        if (!otherInitDone) {
            otherInitDone = true
            // otherInit runs only on this presenter's first resume, and not at all when the host
            // sets no commonFeedback.
            FBSdk.commonFeedback?.otherInit()
        }
    }

    fun needsReload(): Boolean = FBSessionManager.getDefault().getCacheSPBoolean(KEY_REFRESH)

    override fun feedbackReceiveMessage(info: FeedBackReceiveMessageInfo) {
        mRootView.addRedPoint(info.workCode)
    }

    override fun onDestroy() {
        SocketService.unregisterListener(this)
    }

    companion object {
        const val KEY_REFRESH = "feedback_order_refresh"
        const val WORK_STATUS_FINISH = 4
    }
}
