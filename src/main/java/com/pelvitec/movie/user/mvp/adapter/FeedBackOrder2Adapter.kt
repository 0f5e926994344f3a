/*
 * Binds payment orders to rows of the feedback-order layout. It shows name, formatted amount,
 * order time, an optional order number and a coloured status. The type set through setType
 * decides, for all rows, whether the order number appears. A null order status is treated as 3 for
 * the label.
 */
package com.pelvitec.movie.user.mvp.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo
import com.pelvitec.movie.user.R

class FeedBackOrder2Adapter : HLWBaseAdapter<FeedBackOrderInfo, HLWBaseViewHolder>(
    R.layout.item_feed_back_order
) {
    /**
     * Defaults to 0, which shows the order number. setType does not refresh rows already bound, so
     * the caller must rebind for a change to show.
     */
    private var type = 0

    fun setType(type: Int) {
        this.type = type
    }

    override fun convert(helper: HLWBaseViewHolder?, data: FeedBackOrderInfo?) {
        helper?.setText(R.id.tv_name, data?.name)
        helper?.getView<TextView>(R.id.tv_money)?.let {
            MoneyUnitUtils.setMoneyUnitDefault(it, data?.orderAmount)
        }
        // A missing order time is passed as 0L to the GMT formatter.
        helper?.setText(R.id.tv_time, TimesUtils.getGMTTime(data?.orderTime ?: 0L))
        // the order number stays hidden for these two order types
        if (type == 90001 || type == 90002) {
            helper?.setGone(R.id.tv_order, false)
        } else {
            helper?.setGone(R.id.tv_order, true)
            // The label and id are joined with a full-width colon. A null orderId appears as the
            // text "null".
            helper?.setText(R.id.tv_order, mContext.getString(R.string.user_order_id) + "：" + data?.orderId)
        }
        helper?.setText(R.id.tv_status, getStatus(data?.orderStatusInt ?: 3))
        helper?.setTextColor(
            R.id.tv_status,
            ContextCompat.getColor(
                mContext,
                getStatusColor(
                    data?.orderStatusInt ?: R.color.color_333
                )
            )
        )
    }

    /**
     * Known codes are 1 success, 2 fail, 3 processing and 6 cancelled. Any other code shows empty
     * text.
     */
    private fun getStatus(status: Int): String {
        return when (status) {
            1 -> { //交易成功
                mContext.getString(R.string.common_success)
            }
            2 -> { //交易失败
                mContext.getString(R.string.common_fail)
            }
            3 -> { //等待支付
                mContext.getString(R.string.common_processing)
            }
            6 -> { //支付取消
                mContext.getString(R.string.success_cancel_order)
            }
            else -> ""
        }
    }

    /**
     * Only success (pass colour) and failure (red) differ. Codes 3, 6 and all others use
     * color_333.
     */
    fun getStatusColor(status: Int): Int {
        return when (status) {
            1 -> { //交易成功
                R.color.color_pass
            }
            2 -> { //交易失败
                R.color.red
            }
            3 -> { //等待支付
                R.color.color_333
            }
            6 -> { //支付取消
                R.color.color_333
            }
            else -> R.color.color_333
        }
    }
}
