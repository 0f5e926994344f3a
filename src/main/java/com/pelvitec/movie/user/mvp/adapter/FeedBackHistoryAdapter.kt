/*
 * Binds feedback tickets to history rows. It shows a status word and colour from the ticket's work
 * status, an unread badge, the creation time, a combined question label and the description.
 * Tapping a row opens the chat for that ticket's work code. A null work status is treated as 0 in
 * both status lookups.
 */
package com.pelvitec.movie.user.mvp.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo
import com.pelvitec.movie.user.R

class FeedBackHistoryAdapter :
    HLWBaseAdapter<FeedBackHistoryPageInfo, HLWBaseViewHolder>(R.layout.item_feekback_history) {

    override fun convert(helper: HLWBaseViewHolder?, data: FeedBackHistoryPageInfo?) {
        helper?.setText(R.id.tv_status, getStatus(data?.workStatus ?: 0))
        helper?.setTextColor(
            R.id.tv_status,
            ContextCompat.getColor(mContext, getStatusColor(data?.workStatus ?: 0))
        )
        val nNew = data?.isNewMes ?: 0
        // The badge is visible only when the unread count is above zero. The text is capped, so 5
        // shows "5" and 150 shows "99+".
        helper?.setGone(R.id.tv_red_point,nNew > 0)
        if (nNew > 0){
            helper?.setText(R.id.tv_red_point, if (nNew > 99) "99+" else nNew.toString())
        }
        helper?.setText(R.id.tv_time, data?.gmtCreate)
        // The category and sub-category are joined with "_". A missing part becomes empty, so only
        // qaName "Login" gives "Login_".
        helper?.setText(R.id.tv_question, (data?.qaName ?: "") + "_" + (data?.qaCfName ?: ""))
        helper?.setText(R.id.tv_des, data?.questionDescData)
        helper?.itemView?.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                StartActivityUtils.startChatOrder(data?.workCode)
            }
        })
    }

    /**
     * Statuses 1 and 2 share the processing label. Any status other than 0, 1, 2 or 4, such as 3,
     * shows empty text.
     */
    private fun getStatus(status: Int): String {
        return when (status) {
            0 -> mContext.getString(R.string.user_wait_customer)
            1, 2 -> mContext.getString(R.string.common_processing)
            4 -> mContext.getString(R.string.common_finished)
            else -> ""
        }
    }

    /**
     * Only 0 (red) and 4 (pass colour) get their own colours. Every other status uses color_333.
     */
    fun getStatusColor(status: Int): Int {
        return when (status) {
            0 -> R.color.red
            4 -> R.color.color_pass
            else -> R.color.color_333
        }
    }
}
