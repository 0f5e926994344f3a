/*
 * Binds one privilege row of a VIP description list: an icon, a name, an optional tier tag and an
 * "open soon" marker. The constructor's type is compared with from_vip to pick one of two colour
 * schemes. convert runs once per row and reads only the item and that stored type.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter

import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.pay.bean.rep.SVipDesp
import com.pelvitec.movie.pay.R

class SVipDesAdapter(type: Int) :
    HLWBaseAdapter<SVipDesp, HLWBaseViewHolder>(R.layout.item_svip_des) {
    /**
     * Holds the constructor's type. It is nullable, but the init block always assigns it a
     * non-null Int.
     */
    private var type: Int? = 0
    init {
        this.type = type
    }

    override fun convert(holder: HLWBaseViewHolder?, vipDes: SVipDesp?) {

        // A null item or a null iconResId falls back to the default privilege icon.
        holder?.setImageResource(R.id.iv_label,vipDes?.iconResId?:R.mipmap.rchg_vip_privil_profile)
        holder?.setText(R.id.tv_name, vipDes?.name ?: "")
        // The cast to RoundTextView? yields null when there is no holder, so the changeStyle calls
        // below are skipped.
        val round: RoundTextView? = holder?.getView(R.id.tv_svip) as RoundTextView?
        when {
            vipDes?.isLouFeng == true -> {
                holder?.setGone(R.id.tv_svip, true)
                holder?.setText(R.id.tv_svip, mContext.getString(R.string.pay_lf))
                round?.changeStyle(R.style.gradient_rchg_tag_lf)
            }
            vipDes?.isSSvip == true -> {
                holder?.setGone(R.id.tv_svip, true)
                holder?.setText(R.id.tv_svip, "SSVIP")
                round?.changeStyle( R.style.gradient_rchg_tag)
            }
            vipDes?.isSvip == true -> {
                holder?.setGone(R.id.tv_svip, true)
                holder?.setText(R.id.tv_svip, "SVIP")
                round?.changeStyle( R.style.gradient_rchg_tag)
            }
            else -> {
                holder?.setGone(R.id.tv_svip, false)
            }
        }
        // Unlike the tier tag, this marker depends only on isOpenSoon.
        holder?.setGone(R.id.tv_open_soon, vipDes?.isOpenSoon == true)

        //另一个style 修改颜色
        val isToVip = type == from_vip
        holder?.setTextColor(
            R.id.tv_name, ContextCompat.getColor(
                mContext,
                if (isToVip) R.color.white_transparent_50 else R.color.text_title
            )
        )
        holder?.setBackgroundRes(
            R.id.tv_open_soon,
            if (isToVip) R.drawable.tv_vip_open_soon_bg else R.drawable.tv_vip_open_soon_bg_2
        )
        holder?.setTextColor(
            R.id.tv_open_soon, ContextCompat.getColor(
                mContext,
                if (isToVip) R.color.white_transparent_70 else R.color.public_white
            )
        )

    }

    /**
     * These values are meant for the constructor's type argument. Only from_vip is compared in
     * convert.
     */
    companion object {
        val from_vip: Int = 1
        val from_wallet: Int = 2
    }

}
