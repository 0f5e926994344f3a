/*
 * Binds a recently played game to a rounded poster tile. It loads newIconUrl rather than iconUrl,
 * and unlike the normal game tile it shows no online count.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.widget.ImageView

import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * description: 三方-历史记录Adapter
 *
 */
class Game3ItemHistAdapter : HLWBaseAdapter<Gamep, HLWBaseViewHolder>(R.layout.item_game3_his) {

    override fun convert(holder: HLWBaseViewHolder?, game: Gamep?) {
        super.convert(holder, game)
        val hImageConfig = holder?.getmHImageConfig()
        // The placeholder is configured first, so it applies to the load that follows, which uses
        // corner radius 8.
        hImageConfig?.providerPlaceholderPosterHorizontal()
        hImageConfig?.loadRounderImage(
            holder!!.getView<ImageView>(R.id.iv_game3_poster),
            game?.newIconUrl ?: "",
            8
        )
    }
}
