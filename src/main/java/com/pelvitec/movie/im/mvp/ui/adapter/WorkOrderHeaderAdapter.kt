package com.pelvitec.movie.im.mvp.ui.adapter

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.im.R

/**
 * The pictures of a work order at the top of its chat (WorkOrderHeadView), one a cell.
 */
class WorkOrderHeaderAdapter : HLWBaseAdapter<String, HLWBaseViewHolder>(R.layout.item_work_order_img) {

    override fun convert(helper: HLWBaseViewHolder?, item: String?) {
        helper?.setImageUrl(R.id.iv_img, item ?: "", true)
    }
}
