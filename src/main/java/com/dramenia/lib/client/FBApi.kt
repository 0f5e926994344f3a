/*
 * Retrofit interface for the feedback and support calls. Each call is a POST whose body wraps one
 * parameter in BaseReq and whose reply is an Observable of BaseRep, so callers choose the
 * schedulers, for example with composeNoLoading. Paths are relative to the base address of the
 * creating Retrofit instance.
 */
package com.dramenia.lib.client

import com.dramenia.lib.data.db.entity.EnterChatOrder
import com.dramenia.lib.data.db.entity.MsgOrderInfo
import com.dramenia.lib.feedback.bean.FeedBackNewq
import com.dramenia.lib.net.entity.BaseRep
import com.dramenia.lib.net.entity.BaseReq
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo
import com.dramenia.lib.net.entity.biz.QaTypeInfo
import com.dramenia.lib.net.entity.biz.QuestionQAp
import com.dramenia.lib.net.entity.biz.UploadTokenFeedBackResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The feedback and support calls of the SDK's server. */
interface FBApi {
    @POST("api/fb/queryQaType")
    fun queryQaType(@Body req: BaseReq<String>): Observable<BaseRep<QaTypeInfo>>

    @POST("api/fb/queryQuestionList")
    fun queryQuestionList(@Body req: BaseReq<Boolean>): Observable<BaseRep<List<QuestionQAp>>>

    @POST("api/fb/getUploadToken")
    fun getUploadToken(@Body req: BaseReq<String>): Observable<BaseRep<UploadTokenFeedBackResponse>>

    @POST("api/fb/checkOrder")
    fun checkOrder(@Body req: BaseReq<Int>): Observable<BaseRep<String>>

    /**
     * Retrofit observables are cold: each subscription sends the request again, so resubscribing
     * or retrying this stream submits the feedback again.
     */
    @POST("api/fb/submitFeedback")
    fun submitFeedback(@Body req: BaseReq<FeedBackNewq>): Observable<BaseRep<String>>

    @POST("api/fb/queryFeedbackHistory")
    fun queryFeedbackHistory(@Body req: BaseReq<Int>): Observable<BaseRep<List<FeedBackHistoryPageInfo>>>

    @POST("api/fb/enterChatOrder")
    fun enterChatOrder(@Body req: BaseReq<String>): Observable<BaseRep<EnterChatOrder>>

    /**
     * The body is a plain map, so its field names are fixed only by what each caller puts in, not
     * by a type.
     */
    @POST("api/fb/queryOrderMsg")
    fun queryOrderMsg(@Body req: BaseReq<Map<String, Any>>): Observable<BaseRep<List<MsgOrderInfo>>>
}
