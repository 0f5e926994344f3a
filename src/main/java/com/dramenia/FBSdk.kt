/*
 * Holds the host app's settings for the feedback SDK and starts it. The host first calls init,
 * which gives the Application to FBApp, where activity tracking begins, and passes the server base
 * addresses to ChannelManager. startFB then registers the user through ClientRegister and applies
 * a transformer that subscribes on the io scheduler and observes on the main thread. The loaders
 * and callbacks sit in private fields that stay null until the host sets them, and read-only
 * properties expose them. The nested startFBPage object opens each SDK activity with the extras
 * that activity needs.
 */
package com.dramenia

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.dramenia.lib.base.FBApp
import com.dramenia.lib.client.ClientRegister
import com.dramenia.lib.client.FBMessageCallback
import com.dramenia.lib.client.GlideImageLoader
import com.dramenia.lib.client.OrderListDataLoader
import com.dramenia.lib.client.config.channel.ChannelManager
import com.dramenia.lib.core.CommonFeedback
import com.dramenia.lib.core.FeedbackShowLoader
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.core.OrderDataLoader
import com.dramenia.lib.mvp.ui.activity.ChatOrderActivity
import com.dramenia.lib.mvp.ui.activity.FeedBackActivity
import com.dramenia.lib.mvp.ui.activity.FeedBackHistoryActivity
import com.dramenia.lib.mvp.ui.activity.QuestionDetailActivity
import com.dramenia.lib.net.entity.biz.Questionp
import com.dramenia.lib.net.entity.biz.request.ClientInfo
import com.dramenia.lib.net.entity.biz.response.Client
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Entry of the feedback and support chat SDK: the host sets its server addresses (init), its
 * loaders, registers its user (startFB), and opens the pages through startFBPage.
 */
object FBSdk {
    /**
     * The image loader is the only member with a default, so getImageLoader never returns null; a
     * host subclass of GlideImageLoader passed to setImageLoader replaces it.
     */
    private var mImageLoader: GlideImageLoader = GlideImageLoader()
    private var mOrderDataLoader: OrderDataLoader? = null
    private var mOrderListDataLoader: OrderListDataLoader? = null
    private var mFeedbackShowLoader: FeedbackShowLoader? = null
    private var mFbMessageCallback: FBMessageCallback? = null
    private var mCommonFeedback: CommonFeedback? = null

    /**
     * These are read-only views of the private fields, so later reads see only the loader set most
     * recently by the set functions below.
     */
    val orderDataLoader: OrderDataLoader? get() = mOrderDataLoader
    val orderListDataLoader: OrderListDataLoader? get() = mOrderListDataLoader
    val feedbackShowLoader: FeedbackShowLoader? get() = mFeedbackShowLoader
    val fbMessageCallback: FBMessageCallback? get() = mFbMessageCallback
    val commonFeedback: CommonFeedback? get() = mCommonFeedback

    /** The application and the server addresses to try, in order. */
    @JvmStatic
    fun init(application: Application, channels: List<String>) {
        // FBApp stores the application only when it differs from the one already stored, so
        // calling init twice with the same application registers the lifecycle callbacks once.
        FBApp.getInstance().init(application)
        ChannelManager.getInstance().setChannels(channels)
    }

    /** Registers the host's user with the server, which opens the support socket. */
    @JvmStatic
    fun startFB(info: ClientInfo, callback: NetCallback<Client>) {
        // The lambda is a transformer for whatever stream ClientRegister passes through it: the
        // subscription moves to the io threads and the results to the main thread.
        ClientRegister().register(info, { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }, callback)
    }

    fun getImageLoader(): GlideImageLoader = mImageLoader
    fun setImageLoader(loader: GlideImageLoader) { mImageLoader = loader }
    /**
     * The name says refresh, but this setter fills the orderDataLoader property.
     */
    fun setOrderDataRefreshLoader(loader: OrderDataLoader) { mOrderDataLoader = loader }
    fun setOrderListDataLoader(loader: OrderListDataLoader) { mOrderListDataLoader = loader }
    fun setFeedbackShowLoader(loader: FeedbackShowLoader) { mFeedbackShowLoader = loader }
    fun setFbMessageCallback(callback: FBMessageCallback) { mFbMessageCallback = callback }
    fun setCommonFeedback(feedback: CommonFeedback) { mCommonFeedback = feedback }

    /** Opens the SDK's pages. */
    object startFBPage {
        @JvmStatic
        fun startFeedBack(activity: Activity) {
            activity.startActivity(Intent(activity, FeedBackActivity::class.java))
        }

        @JvmStatic
        fun startChatOrder(activity: Activity, workCode: String) {
            // The work code travels under the key "args_order_chat_session_work_code", so that key
            // must match the one ChatOrderActivity reads.
            activity.startActivity(Intent(activity, ChatOrderActivity::class.java)
                .putExtra("args_order_chat_session_work_code", workCode))
        }

        @JvmStatic
        fun startFeedBackHistory(activity: Activity) {
            activity.startActivity(Intent(activity, FeedBackHistoryActivity::class.java))
        }

        @JvmStatic
        fun startQuestionDetail(activity: Activity, question: Questionp?) {
            // A null question still opens the page with empty title and content strings, and so
            // does a question whose title or content is null.
            activity.startActivity(Intent(activity, QuestionDetailActivity::class.java)
                .putExtra("title", question?.title ?: "")
                .putExtra("content", question?.content ?: ""))
        }
    }
}
