/*
 * Binds promotional banner items to a single background image for the game page carousel, loaded
 * from each item's image URL.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.widget.ImageView

import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.game.bean.GameGiftp

/**
 * description: 游戏界面广告轮播数据适配器
 *
 */
class GameAdAdapter : HLWBaseAdapter<GameGiftp, HLWBaseViewHolder>(R.layout.item_item_game_ad) {
    override fun convert(holder: HLWBaseViewHolder?, data: GameGiftp?) {
        val icon = holder?.getView<ImageView>(R.id.iv_bg)
        // A new image config is built on every bind, not taken from the holder's shared one.
        val hImageConfig = HImageConfig(mContext)
        hImageConfig.providerPlaceholderPosterHorizontal()
        // Skips loading when the layout has no such view; a null URL loads as an empty string.
        if (icon != null) hImageConfig.loadImg(icon,data?.imgUrl?:"")
    }
}
