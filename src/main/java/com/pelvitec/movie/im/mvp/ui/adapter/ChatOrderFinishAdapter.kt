/*
 * Supplies the row for view type 100: it inflates item_chat_order_finish and its convert binds
 * nothing, so each such message shows the layout as inflated.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatOrderFinishAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_chat_order_finish
    }

    override fun viewType(): Int {
        return 100
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {

    }
}
