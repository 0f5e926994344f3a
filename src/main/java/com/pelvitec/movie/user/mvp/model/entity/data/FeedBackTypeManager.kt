package com.pelvitec.movie.user.mvp.model.entity.data

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelvitec.movie.user.mvp.model.listener.RefreshSubmitListener
import com.pelvitec.movie.user.widget.FeedBackMovie
import com.pelvitec.movie.user.widget.FeedBackRechargeView

/**
 * The part of the feedback form that depends on its type: recharge (4) and type 9 pick a question
 * type (and an order) in a FeedBackRechargeView; every other type picks one in a FeedBackMovie
 * with its common question. The chosen view fills [frameLayout]; the form asks it whether it may
 * be submitted and which type and order were picked.
 */
class FeedBackTypeManager(
    frameLayout: FrameLayout,
    status: Int,
    activity: Activity,
    private val initialOrderId: String?,
    rechargeId: Int
) {
    private var rechargeView: FeedBackRechargeView? = null
    private var movieView: FeedBackMovie? = null

    init {
        frameLayout.removeAllViews()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (status == 4 || status == 9) {
            val view = FeedBackRechargeView(activity, initialOrderId ?: "", rechargeId)
            view.setmStatus(status)
            frameLayout.addView(view, params)
            rechargeView = view
        } else {
            val view = FeedBackMovie(activity)
            view.initQuestionData(status)
            view.initQuestionDataStatus(status)
            frameLayout.addView(view, params)
            movieView = view
        }
    }

    /** The order the feedback is about (recharge types); the one it was opened with otherwise. */
    var orderId: String?
        get() = rechargeView?.getOrderId() ?: initialOrderId
        set(value) {
            rechargeView?.setOrderId(value ?: "")
        }

    val qaCfId: Int
        get() = rechargeView?.getQaCfId() ?: movieView?.getQaCfId() ?: 0

    val isSubmit: Boolean
        get() = rechargeView?.isSubmit() ?: movieView?.isSubmit() ?: false

    fun refreshSubmit(listener: RefreshSubmitListener) {
        rechargeView?.refreshSubmit(listener)
        movieView?.refreshSubmit(listener)
    }
}
