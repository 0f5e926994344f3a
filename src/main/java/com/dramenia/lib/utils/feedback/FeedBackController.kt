/*
 * Wraps a FeedBackMovie view in a controller. The constructor builds the view for the activity and
 * question id and adds it to the given FrameLayout, then switches it into order mode when an order
 * id is supplied. The other members forward to the view, and the getters fall back to null, 0 or
 * false if the view is absent.
 */
package com.dramenia.lib.utils.feedback

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import com.dramenia.lib.feedback.listener.OnRefreshListener
import com.dramenia.lib.widget.feedback.FeedBackMovie

class FeedBackController(
    frameLayout: FrameLayout,
    qaId: Int,
    context: Activity,
    mOrderId: String,
    typeCfKey: String
) {

    private var feedBackMovie: FeedBackMovie? = null
    private var frameLayout: FrameLayout? = null
    private var typeCfKey: String

    init {
        this.frameLayout = frameLayout
        this.typeCfKey = typeCfKey
        // typeCfKey and frameLayout must be assigned before this call, because initMovie passes
        // the key to initQuestionData and adds the view to the layout.
        initMovie(context, qaId)
        // Order mode is turned on only for a non-empty mOrderId; otherwise the view keeps its
        // defaults.
        if (!TextUtils.isEmpty(mOrderId)) {
            feedBackMovie?.showQuestionTypeOrder(true)
            feedBackMovie?.setOrderId(mOrderId)
            feedBackMovie?.isSupportOrderInfo = true
            feedBackMovie?.setSelectBtn(true)
        }
    }


    private fun initMovie(
        activity: Activity,
        qaId: Int
    ) {
        feedBackMovie = FeedBackMovie(activity).also {
            it.setActivity(activity)
            it.initQuestionDataStatus(qaId)
            it.initQuestionData(qaId, typeCfKey)
        }
        frameLayout?.addView(feedBackMovie)
    }

    val orderId: String?
        get() = feedBackMovie?.orderId

    fun setSubmitListener(submitListener: OnRefreshListener) {
        feedBackMovie?.refreshSubmit(submitListener)
    }

    fun setOrderId(id: String, order: String?) {
        feedBackMovie?.setOrderId(id, order)
    }

    val qaCfId: Int
        get() = feedBackMovie?.qaCfId ?: 0

    val isSubmit: Boolean
        get() = feedBackMovie?.isSubmit ?: false


}
