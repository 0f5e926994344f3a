/*
 * Renders one purchasable VIP plan card. It shows the plan's name, subtitle, remark, sale price
 * and struck-through old price. The card's level code picks both the card background and the tier
 * icon. getBgId and getSvipIcon each map 820 and 810 to the SVIP artwork and every other level to
 * the VIP artwork.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.widget.MiddleLineTextView
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop
import com.pelvitec.movie.pay.R

class VipBuyNewAdapter: BaseQuickAdapter<VIPInfop, HLWBaseViewHolder>(R.layout.item_vip_buy_new) {
    private val PROMOTION_ID = 900     //促销会员

    private val MONTH_ID = 600         //月卡

    private val QUARTER_ID = 650       //季卡

    private val HALF_YEAR_ID = 700     //半年

    private val YEAR_ID = 800          //年卡

    private var SVIP_YEAR_ID = 820     //至尊年卡

    private var SVIP_HALF_YEAR_ID = 810 //至尊半年卡

    override fun convert(holder: HLWBaseViewHolder?, data: VIPInfop?) {
        // Shown only when the item is present, the user has no first payment yet and the gift
        // quantity is positive. For example, giveAwayQuantity 0 hides the label.
        val isShow = data != null && !data.isHasFirstPay && data.giveAwayQuantity > 0  //首充赠送金币标签显示
        holder?.setGone(R.id.iv_first_charge, isShow)

        holder?.setText(R.id.tv_name, data?.name)
        holder?.setText(R.id.tv_vip_name, data?.subtitle)
        holder?.setText(R.id.tv_activity, data?.vipRemark)
        // A missing item or level falls back to MONTH_ID (600), which gets the VIP background.
        holder?.setBackgroundRes(R.id.ll_bg, getBgId(data?.level ?: MONTH_ID))
        holder?.setImageResource(R.id.iv_svip, getSvipIcon(data?.level ?: MONTH_ID))
        holder?.setText(R.id.tv_price, data?.salePrice.toString())
        val price = data?.buyPrice
        // The old price is written only when buyPrice is non-null.
        if (price != null) {
            holder?.setText(R.id.tv_old_price, price.toString())
        }
        // The old price is always recoloured to 50% transparent white, whatever value it shows.
        val tvOldPrice = holder?.getView(R.id.tv_old_price) as MiddleLineTextView?
        tvOldPrice?.setColor(ContextCompat.getColor(mContext,R.color.white_transparent_50))

        // Both the time view and the discount frame get false on every bind, whatever the item
        // holds.
        holder?.setGone(R.id.tv_time, false)
        holder?.setGone(R.id.fl_discount_price, false)
    }

    /**
     * Levels 820 and 810 get the SVIP background. Every other value, including 800, 700, 650, 600
     * and unknown codes, falls to the VIP background.
     */
    private fun getBgId(level: Int): Int {
        return when (level) {
            SVIP_YEAR_ID -> R.mipmap.rchg_vip_card_bg_svip
            SVIP_HALF_YEAR_ID -> R.mipmap.rchg_vip_card_bg_svip
            YEAR_ID -> R.mipmap.rchg_vip_card_bg_vip
            HALF_YEAR_ID -> R.mipmap.rchg_vip_card_bg_vip
            QUARTER_ID -> R.mipmap.rchg_vip_card_bg_vip
            MONTH_ID -> R.mipmap.rchg_vip_card_bg_vip
            else -> R.mipmap.rchg_vip_card_bg_vip
        }
    }

    /**
     * True only for 820 or 810. The same test drives getSvipIcon.
     */
    private fun isSvip(level: Int): Boolean {
        return level == SVIP_YEAR_ID || level == SVIP_HALF_YEAR_ID
    }

    fun getSvipIcon(level: Int): Int {
        return if (isSvip(level)) {
            R.mipmap.rchg_vip_tag_svip
        } else {
            R.mipmap.rchg_vip_tag_vip
        }
    }
}
