/*
 * Provider for view type 2 of PlayerGameAdapter. It inflates item_player_more_game, and convert
 * binds nothing, so this row looks the same for every item.
 */
package com.pelvitec.movie.player.mvp.ui.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.player.bean.MultiTypeBaseData
import com.pelvitec.movie.player.R

class PlayerGameNoMoreProvider : BaseItemProvider<MultiTypeBaseData, HLWBaseViewHolder>() {
    override fun viewType(): Int {
        return 2;
    }

    override fun layout(): Int {
        return R.layout.item_player_more_game;
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MultiTypeBaseData?, position: Int) {
    }
}
