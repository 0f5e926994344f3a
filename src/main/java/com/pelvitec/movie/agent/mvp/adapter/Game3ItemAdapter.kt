/*
 * Binds a third-party game to a tile showing a rounded poster loaded from its icon URL, plus its
 * online player count.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.widget.ImageView

import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * description: 三方游戏列表Adapter
 *
 */
class Game3ItemAdapter : HLWBaseAdapter<Gamep, HLWBaseViewHolder>(R.layout.item_game3_normal) {

    override fun convert(holder: HLWBaseViewHolder?, game: Gamep?) {
        super.convert(holder, game)
        val hImageConfig = holder?.getmHImageConfig()
        // The placeholder is set on the holder's image config before the load call, so it applies
        // to this poster.
        hImageConfig?.providerPlaceholderPosterHorizontal()
        // Loads iconUrl, or an empty string when it is null, with a corner radius argument of 8.
        hImageConfig?.loadRounderImage(
            holder!!.getView<ImageView>(R.id.iv_game3_poster),
            game?.iconUrl ?: "",
            8
        )
        holder?.setText(R.id.tv_game_online_num, "${game?.onlineNum}")
    }
}
