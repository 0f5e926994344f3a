package com.dramenia.lib.widget.feedback

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dramenia.lib.R
import com.dramenia.lib.base.ThemeColors
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo
import com.dramenia.lib.utils.SpannableUtils
import com.dramenia.lib.widget.button.RoundLinearLayout

class FeedbackOrderAdapter :
    BaseQuickAdapter<FeedBackHistoryPageInfo, BaseViewHolder>(R.layout.item_feedback_order_fb) {

    override fun convert(holder: BaseViewHolder, data: FeedBackHistoryPageInfo) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvDes = holder.getView<TextView>(R.id.tv_des)

        val delegate =
            holder.getView<RoundLinearLayout>(R.id.rll_feedback_order).delegate
        delegate.strokeColor = ThemeColors.instance.getColor(R.attr.text_99)

        tvTitle.text = ""
        tvTitle.append(mContext.getString(R.string.user_question))
        tvTitle.append(
            SpannableUtils.instance.createStyledText(
                mContext,
                data.gaName,
                ThemeColors.instance.getColorValue(R.attr.text_33),
                15
            )
        )
        tvDes.text = ""
        tvDes.append(mContext.getString(R.string.user_des))
        tvDes.append(
            SpannableUtils.instance.createStyledText(
                mContext,
                data.questionDesc,
                ThemeColors.instance.getColorValue(R.attr.text_33),
                15
            )
        )
        holder.setVisible(R.id.tv_red_point, data.isNewMes > 0)
        holder.setText(R.id.tv_red_point, data.isNewMes.toString())
    }

}
