/*
 * Picks a row provider for each MsgInfo by its dataType and registers incoming, outgoing and
 * order-finish rows. The outgoing text provider is kept in a field so setHideText reaches the
 * instance that is already registered.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatAdapter : MultipleItemRvAdapter<MsgInfo, HLWBaseViewHolder>(mutableListOf()) {

    private var chatMeTextAdapter : ChatMeTextAdapter ?= null
    private var hide : Boolean = false

    init {
        // Runs registerItemProvider, which the library needs before the list can bind any rows.
        finishInitialize()
    }

    override fun registerItemProvider() {
        mProviderDelegate.apply {
            registerProvider(ChatFromTextAdapter())
            registerProvider(ChatFromImageAdapter())
            registerProvider(ChatFromVideoAdapter())
            registerProvider(ChatFromSystemAdapter())

            if (chatMeTextAdapter == null) {
                chatMeTextAdapter = ChatMeTextAdapter()
            }
            chatMeTextAdapter?.setHide(hide)
            registerProvider(chatMeTextAdapter)
            registerProvider(ChatMeImageAdapter())
            registerProvider(ChatMeVideoAdapter())
            registerProvider(ChatMeSystemAdapter())
            registerProvider(ChatOrderFinishAdapter())
        }
    }

    override fun getViewType(data: MsgInfo?): Int {
        // A null message maps to view type 20.
        return data?.dataType()?:20
    }

    /**
     * Stores the flag and passes it to the registered outgoing text provider; no list refresh is
     * triggered here.
     */
    fun setHideText(hide : Boolean){
        this.hide = hide
        if (chatMeTextAdapter == null) {
            chatMeTextAdapter = ChatMeTextAdapter()
        }
        chatMeTextAdapter?.setHide(hide)
    }
}
