/*
 * Binds each QaCfTypeList entry to an item_new_audit row: cfName becomes the label, and the select
 * flag chooses both the check icon and the rounded row background.
 */
package com.pelvitec.movie.player.mvp.ui.adapter

import com.flyco.roundview.RoundLinearLayout
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList
import com.pelvitec.movie.player.R

class AuditNewAdapter : HLWBaseAdapter<QaCfTypeList,HLWBaseViewHolder>(R.layout.item_new_audit) {
    override fun convert(holder: HLWBaseViewHolder?, data: QaCfTypeList?) {
        holder?.setText(R.id.tv_text,data?.cfName)
        holder?.setImageResource(R.id.iv_check,if(data?.select==true) R.drawable.iv_upload_rb_sel else R.drawable.iv_upload_rb_nor)
        val view = holder?.getView(R.id.ll_view) as RoundLinearLayout?
        if(data?.select==true){
            view?.delegate?.setBackgroundColor(HThemeCompat.getThemeColor(R.attr.color_theme2_15))
        }else{
            view?.delegate?.setBackgroundColor(HThemeCompat.getThemeColor(R.attr.color_bg_10))
        }
    }

}
