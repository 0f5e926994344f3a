/*
 * Binds each promotional activity item to a card with a background image loaded from its image URL
 * and a line of subtitle text.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.widget.ImageView

import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.game.bean.GameGiftp

/**
 * description: 游戏推广平台-优惠活动adapter
 *
 */
class PromotionsAdapter : HLWBaseAdapter<GameGiftp, HLWBaseViewHolder>(R.layout.item_promotions) {

    override fun convert(holder: HLWBaseViewHolder?, data: GameGiftp?) {
        super.convert(holder, data)
        val icon = holder?.getView<ImageView>(R.id.iv_bg)
        // A new image config is built per bind, and its placeholder is set before the load.
        val hImageConfig = HImageConfig(mContext)
        hImageConfig.providerPlaceholderPosterHorizontal()
        // The image loads only when the layout provides the view; a null URL becomes an empty
        // string.
        if (icon != null) hImageConfig.loadImg(icon,data?.imgUrl?:"")
        // The subtitle goes into the time field, and an empty string clears any stale text on a
        // recycled card.
        holder?.setText(R.id.tv_time, data?.subtitle ?: "")
    }
}
