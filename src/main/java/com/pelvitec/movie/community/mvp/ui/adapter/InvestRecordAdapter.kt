/*
 * Shows one participation record per row: nickname, invitation code and amount. Missing names or
 * codes appear as blank text, and a missing amount appears as 0. Each bind compares the row's code
 * with the signed-in user's code and applies either the highlighted style or the plain style.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import android.graphics.Typeface
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.community.bean.rep.ActivityRecordResponse
import com.pelvitec.movie.community.R

/**
 * description： 每个帖子里的参与记录adapter
 */
class InvestRecordAdapter :
    HLWBaseAdapter<ActivityRecordResponse, HLWBaseViewHolder>(R.layout.item_investrecord) {

    override fun convert(holder: HLWBaseViewHolder?, data: ActivityRecordResponse?) {
        holder?.setText(R.id.tv_name, data?.nickName ?: "")

        holder?.setText(R.id.tv_invitation, data?.invitationCode ?: "")

        // The stored amount is divided by 100 before display. With whole-number types, 1250 shows
        // as 12.
        holder?.setText(R.id.tv_money, "${(data?.bettingAmount ?: 0) / 100}")
        val ll_layout = holder?.getView<LinearLayout>(R.id.ll_layout)
        // Read fresh on every bind, so a change of user shows on the next rebind.
        val nowUser = SessionManager.getDefault().sessionUser

        // Highlights the row whose code matches the signed-in user's code. A missing user code
        // never matches.
        if (nowUser?.invitationCode != null && nowUser?.invitationCode.equals(data?.invitationCode?:null)) {
            // The highlight sets the background, bold type and button text colour on all three
            // fields.
            ll_layout?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme2))
            holder?.setTypeface(R.id.tv_name, Typeface.DEFAULT_BOLD)
            holder?.setTypeface(R.id.tv_invitation, Typeface.DEFAULT_BOLD)
            holder?.setTypeface(R.id.tv_money, Typeface.DEFAULT_BOLD)
            holder?.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.color_btn_text))
            holder?.setTextColor(R.id.tv_invitation, ContextCompat.getColor(mContext, R.color.color_btn_text))
            holder?.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.color_btn_text))
        } else {
            // This branch resets every property the highlight sets, because a recycled row may
            // still carry an earlier row's highlight.
            ll_layout?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_white))
            holder?.setTypeface(R.id.tv_name, Typeface.DEFAULT)
            holder?.setTypeface(R.id.tv_invitation, Typeface.DEFAULT)
            holder?.setTypeface(R.id.tv_money, Typeface.DEFAULT)
            holder?.setTextColor(R.id.tv_name, HThemeCompat.getThemeColor(R.attr.text_33))
            holder?.setTextColor(R.id.tv_invitation, HThemeCompat.getThemeColor(R.attr.text_33))
            holder?.setTextColor(R.id.tv_money, HThemeCompat.getThemeColor(R.attr.text_33))
        }

    }

}
