/*
 * Wraps each FBApi request in a BaseReq, runs it through the caller's transformer and reports to a
 * NetCallback, all through the shared helper call. Calls whose answer later screens read again
 * pass a keep step. That step stores the data in QuestionCache, QaTypeHelper or AppConfig before
 * the callback runs, so the callback can already read the stored copy. On failure the callback
 * gets the response's data when that data is a String, otherwise the error message. This lets a
 * check like checkOrder report the code of the blocking order.
 */
package com.dramenia.lib.client.model

import com.dramenia.lib.client.FBApi
import com.dramenia.lib.client.NetManager
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.data.db.entity.EnterChatOrder
import com.dramenia.lib.data.db.entity.MsgOrderInfo
import com.dramenia.lib.feedback.bean.FeedBackNewq
import com.dramenia.lib.net.entity.BaseRep
import com.dramenia.lib.net.entity.BaseReq
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo
import com.dramenia.lib.net.entity.biz.QaTypeInfo
import com.dramenia.lib.net.entity.biz.QuestionQAp
import com.dramenia.lib.net.entity.biz.UploadTokenFeedBackResponse
import com.dramenia.lib.net.result.ResultObserver
import com.dramenia.lib.utils.AppConfig
import com.dramenia.lib.utils.feedback.QaTypeHelper
import com.dramenia.lib.utils.feedback.QuestionCache
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/** The SDK's feedback calls; what later screens read again is kept (types, questions, upload settings). */
open class FeedbackModel {
    /**
     * Asked from NetManager on every access instead of being held in a field.
     */
    private val api: FBApi get() = NetManager.create(FBApi::class.java)

    fun loadQuestionList(
        refresh: Boolean,
        transformer: ObservableTransformer<BaseRep<List<QuestionQAp>>, BaseRep<List<QuestionQAp>>>,
        callback: NetCallback<in List<QuestionQAp>>
    ) {
        call(api.queryQuestionList(req(refresh)), transformer, callback) { QuestionCache.setQuestions(it) }
    }

    fun loadQaTypeInfo(
        feedbackId: String,
        transformer: ObservableTransformer<BaseRep<QaTypeInfo>, BaseRep<QaTypeInfo>>,
        callback: NetCallback<in QaTypeInfo>
    ) {
        call(api.queryQaType(req(feedbackId)), transformer, callback) { QaTypeHelper.saveQaTypeInfo(it) }
    }

    fun requestUploadToken(
        transformer: ObservableTransformer<BaseRep<UploadTokenFeedBackResponse>, BaseRep<UploadTokenFeedBackResponse>>,
        callback: NetCallback<in UploadTokenFeedBackResponse>
    ) {
        call(api.getUploadToken(req("")), transformer, callback) { AppConfig.setConfig(it) }
    }

    fun submitFeedback(
        transformer: ObservableTransformer<BaseRep<String>, BaseRep<String>>,
        callback: NetCallback<in String>,
        feedbackq: FeedBackNewq
    ) {
        call(api.submitFeedback(req(feedbackq)), transformer, callback)
    }

    /** Succeeds when no open order of this question type exists; else fails with that order's work code. */
    fun checkOrder(
        qaId: Int,
        transformer: ObservableTransformer<BaseRep<String>, BaseRep<String>>,
        callback: NetCallback<in String>
    ) {
        call(api.checkOrder(req(qaId)), transformer, callback)
    }

    fun loadFeedbackHistory(
        page: Int,
        pageSize: Int,
        transformer: ObservableTransformer<BaseRep<List<FeedBackHistoryPageInfo>>, BaseRep<List<FeedBackHistoryPageInfo>>>,
        callback: NetCallback<in List<FeedBackHistoryPageInfo>>
    ) {
        // The history request carries 0 as its data; the page number and size travel in the
        // BaseReq's own paging fields.
        call(api.queryFeedbackHistory(req(0).apply { currentPage = page; this.pageSize = pageSize }), transformer, callback)
    }

    fun enterChatOrder(
        workCode: String,
        transformer: ObservableTransformer<BaseRep<EnterChatOrder>, BaseRep<EnterChatOrder>>,
        callback: NetCallback<in EnterChatOrder>
    ) {
        call(api.enterChatOrder(req(workCode)), transformer, callback)
    }

    /** The order's messages older than msgId, newest first. */
    fun loadOrderMsg(
        workCode: String,
        msgId: Int,
        pageSize: Int,
        transformer: ObservableTransformer<BaseRep<List<MsgOrderInfo>>, BaseRep<List<MsgOrderInfo>>>,
        callback: NetCallback<in List<MsgOrderInfo>>
    ) {
        val data = mapOf<String, Any>("workCode" to workCode, "msgId" to msgId)
        // Both keys travel together in one map as the request data, while pageSize goes on the
        // BaseReq as in the history call.
        call(api.queryOrderMsg(req(data).apply { this.pageSize = pageSize }), transformer, callback)
    }

    /**
     * Wraps any body in a BaseReq; for example req(5) gives a request whose data is 5.
     */
    private fun <T> req(data: T): BaseReq<T> = BaseReq<T>().apply { this.data = data }

    /**
     * keep defaults to doing nothing, so calls without a cache step pass only the observable,
     * transformer and callback.
     */
    private fun <T> call(
        observable: Observable<BaseRep<T>>,
        transformer: ObservableTransformer<BaseRep<T>, BaseRep<T>>,
        callback: NetCallback<in T>,
        keep: (T?) -> Unit = {}
    ) {
        observable.compose(transformer).subscribe(object : ResultObserver<T>() {
            private var failData: String? = null

            override fun onNext(rep: BaseRep<T>) {
                // Recorded on every response before ResultObserver judges it. Data that is not a
                // String sets it to null, and with no response at all, as on a network error, it
                // stays null.
                failData = rep.data as? String
                super.onNext(rep)
            }

            override fun onSuccessHandler(data: T?) {
                // Storing before onSuccess means a screen opened from the callback already finds
                // the new cache.
                keep(data)
                callback.onSuccess(data)
            }

            override fun onErrorHandlerMsg(msg: String) {
                // For example, a failed response whose data is a work code string reports that
                // code; a failure without String data reports msg.
                callback.onFail(failData ?: msg)
            }
        })
    }
}
