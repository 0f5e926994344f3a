/*
 * Shows the incoming system-message layout as it is, because convert sets nothing. View type 13
 * links this row to messages with a matching dataType.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatFromSystemAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>(){
    override fun layout(): Int {
        return R.layout.item_chat_from_system
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {

    }

    override fun viewType(): Int {
        return 13
    }
}
