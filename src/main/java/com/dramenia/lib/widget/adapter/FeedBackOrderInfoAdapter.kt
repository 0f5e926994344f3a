/*
 * Binds one order per row: its name, its amount, its time to the minute in the device locale, its
 * labelled id and a paid or unpaid status. The typeCfKey given at construction asks FBSdk's order
 * loader whether the id and status views are shown.
 */
package com.dramenia.lib.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dramenia.FBSdk
import com.dramenia.lib.R
import com.dramenia.lib.feedback.bean.FeedBackOrderInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The host's orders of one kind; the id and status columns show as the host's loader says. */
class FeedBackOrderInfoAdapter(private val typeCfKey: String) :
    BaseQuickAdapter<FeedBackOrderInfo, BaseViewHolder>(R.layout.item_feed_back_order) {

    override fun convert(helper: BaseViewHolder, item: FeedBackOrderInfo) {
        val loader = FBSdk.orderListDataLoader
        helper.setText(R.id.tv_order_name, item.name)
        helper.setText(R.id.tv_order_amount, item.amount)
        // Date reads orderTime as epoch milliseconds; a new formatter is made on each bind.
        helper.setText(R.id.tv_order_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.orderTime)))
        helper.setText(R.id.tv_order_id, mContext.getString(R.string.im_order_id) + "：" + item.orderId)
        // setGone shows the view when true and removes it when false. With no loader set, both id
        // and status stay visible.
        helper.setGone(R.id.tv_order_id, loader?.showOrderId(typeCfKey) ?: true)
        // Only status 1 counts as paid; any other value, such as 0 or 2, shows unpaid.
        helper.setText(R.id.tv_order_status, mContext.getString(if (item.status == 1) R.string.fb_order_paid else R.string.fb_order_unpaid))
        helper.setGone(R.id.tv_order_status, loader?.showStatus(typeCfKey) ?: true)
    }
}
