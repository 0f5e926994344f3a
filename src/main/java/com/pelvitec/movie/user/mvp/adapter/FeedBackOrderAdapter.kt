/*
 * Binds payment records into the same feedback-order row layout. It shows SKU name, real trade
 * amount, creation time and the record id, with the status view hidden. Missing name, time or id
 * become empty strings.
 */
package com.pelvitec.movie.user.mvp.adapter

import android.widget.TextView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils
import com.pelvitec.movie.commonservice.user.bean.OrderPaymentp
import com.pelvitec.movie.user.R

class FeedBackOrderAdapter :
    HLWBaseAdapter<OrderPaymentp, HLWBaseViewHolder>(R.layout.item_feed_back_order) {

    private var status = 40001
    override fun convert(helper: HLWBaseViewHolder?, data: OrderPaymentp?) {
        helper?.setText(R.id.tv_name, data?.skuName ?: "")
        helper?.getView<TextView>(R.id.tv_money)?.let {
            MoneyUnitUtils.setMoneyUnitDefault(it, data?.realTradeAmount)
        }
        helper?.setText(R.id.tv_time, data?.createTime ?: "")
        helper?.setGone(R.id.tv_status, false)
        // This uses an ASCII colon, unlike the full-width colon in the other order adapter.
        helper?.setText(R.id.tv_order, mContext.getString(R.string.user_order_id) + ":" + (data?.id ?: ""))
    }
}
