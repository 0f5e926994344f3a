/*
 * Lists orders the user can pick for feedback, one page at a time, and sends the chosen order to
 * any listener on the "feedback_order_id" EventBus tag. The int extra "type" from the launching
 * Intent decides three things: which service loads the pages, the page param sent with each
 * request, and how the posted text is built. type is stored before super.init runs, so it is set
 * before the base init. Both services are looked up lazily by route path. The first non-empty page
 * also adds a header and a footer note to the adapter.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.game.service.GameModelService
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.adapter.FeedBackOrder2Adapter
import com.pelvitec.movie.user.mvp.contract.FeedBackOrder2Contract

import io.reactivex.Observable

import org.simple.eventbus.EventBus

@ActivityScope
class FeedBackOrder2Presenter(model: FeedBackOrder2Contract.Model, rootView: FeedBackOrder2Contract.View) : HLWBasePagePresenter<FeedBackOrder2Contract.Model, FeedBackOrder2Contract.View, List<FeedBackOrderInfo>?>(model, rootView) {

    /**
     * Defaults to 40001 when there is no Intent or no "type" extra.
     */
    private var type = 40001

    override fun init(dataIntent: Intent?) {
        // Example: a null Intent or an Intent without "type" both give 40001.
        type = dataIntent?.getIntExtra("type", 40001) ?: 40001
        super.init(dataIntent)
    }

    /**
     * Created on first access, which is the providerAdapter call below.
     */
    private val feedBackOrder2Adapter: FeedBackOrder2Adapter by lazy {
        FeedBackOrder2Adapter()
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        // Passes the same type code to the adapter before the click handler is set up.
        feedBackOrder2Adapter.setType(type)
        feedBackOrder2Adapter.setOnItemClickListener { _, _, position ->
            val feedBackOrderInfo: FeedBackOrderInfo = (feedBackOrder2Adapter.data[position] as FeedBackOrderInfo)
            // For 90001 and 90002 the event carries a readable text built as name, "-", amount,
            // the payment unit string, ":", orderId. Example: name "A", amount 10 and order "7"
            // give "A-10<unit>:7". Other types post the bare orderId.
            if (type == 90001 || type == 90002) {
                EventBus.getDefault().post(feedBackOrderInfo.name + "-" + feedBackOrderInfo.orderAmount + mRootView!!.hActivity.getString(R.string.dialog_payment_unit) + ":" + feedBackOrderInfo.orderId, "feedback_order_id")
            } else {
                EventBus.getDefault().post(feedBackOrderInfo.orderId, "feedback_order_id")
            }
            // Closes the screen right after posting, so each click sends one event and ends the
            // picker.
            mRootView!!.killMyself()
        }
        return feedBackOrder2Adapter
    }
    /**
     * Resolved by route path on first use, so only the type that needs it triggers the lookup.
     */
    private val mPayModelService: PayModelService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl")
    }

    private val gameModelService: GameModelService by lazy {
        ARouterUtils.convertServiceForUri("/game/service/GameModelServiceImpl")
    }

    /**
     * Maps type to a request. Example: 40003 sets param 2 and calls feedbackFindOrders. 90001 sets
     * param 1 and calls queryExchangeOrderPage. Any other type gets no request and returns null.
     */
    override fun exePageRequest(): Observable<*>? {
        when (type) {
            40001, 40003 -> {
                // The param is set before getmPage is read, so the page object sent carries it.
                mPageEngine.setParam(if (type == 40001) 1 else 2)
                return mPayModelService.feedbackFindOrders(mPageEngine.getmPage() as BasePageReq<Int>)
            }
            90001, 90002 -> {
                mPageEngine.setParam(if (type == 90001) 1 else 2)
                return gameModelService.queryExchangeOrderPage(mPageEngine.getmPage() as BasePageReq<Int>)
            }
        }
        return null
    }

    override fun convertPageData(list: List<FeedBackOrderInfo>?): List<*> {
        // Header and footer are added only for a first request that returns items. Later pages and
        // empty results add nothing.
        if (requestDataType == REQUEST_FIRST) {
            if (list != null && list.isNotEmpty()) {
                addHeader()
                addFooter()
            }
        }
        return super.convertPageData(list)
    }

    fun addHeader() {
        val header: View? = LayoutInflater.from(mRootView!!.hActivity).inflate(R.layout.header_feedback_order, null, false)
        // The header is 76dp tall, converted to pixels for this device.
        header!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(mRootView!!.hActivity, 76f).toInt())
        mAdapter!!.addHeaderView(header)
    }

    fun addFooter() {
        val layout = FrameLayout(mRootView!!.hActivity)
        // The footer is a 60dp full-width strip holding one centred 12sp grey text line.
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(mRootView!!.hActivity, 60f).toInt())
        val textView = TextView(mRootView!!.hActivity)
        textView.text = mRootView!!.hActivity.getString(R.string.user_supply_feedback_history_30)
        textView.textSize = 12f
        textView.setTextColor(ContextCompat.getColor(mRootView!!.hActivity, R.color.color_999))
        textView.gravity = Gravity.CENTER
        layout.addView(textView)
        mAdapter!!.addFooterView(layout)
    }

}
