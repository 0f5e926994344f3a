/*
 * Shows each UploadVideoInfo's bitmap in an item_select_pic row and marks whether that entry is
 * selected through the background of tv_bg.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter

import androidx.core.content.ContextCompat
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.model.entity.UploadVideoInfo

class SelectPicAdapter : HLWBaseAdapter<UploadVideoInfo, HLWBaseViewHolder>(R.layout.item_select_pic) {

    override fun convert(helper: HLWBaseViewHolder, item: UploadVideoInfo) {
        helper.setImageBitmap(R.id.iv_img,item.bitmap)
        // Both branches set the background, so a recycled row never keeps the highlight of a
        // previously selected item.
        if (item.isSelect){
            helper.setBackgroundRes(R.id.tv_bg,R.drawable.tv_upload_select_bg)
        }else{
            helper.setBackgroundColor(R.id.tv_bg,ContextCompat.getColor(mContext,R.color.black_transparent_50))
        }
    }
}
