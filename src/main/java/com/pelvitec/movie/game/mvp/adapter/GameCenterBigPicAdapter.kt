/*
 * Binds each Gamep to a big-picture item by loading its icon from newIconUrl and showing its
 * gameName.
 */
package com.pelvitec.movie.game.mvp.adapter

import android.widget.ImageView

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.game.R

/**
 * 游戏大图列表
 */
class GameCenterBigPicAdapter : HLWBaseAdapter<Gamep, HLWBaseViewHolder>(R.layout.item_game_big) {

    /**
     * When helper is null every safe call short-circuits, so the ivIcon!! argument is never
     * evaluated and nothing is bound.
     */
    override fun convert(helper: HLWBaseViewHolder?, item: Gamep?) {
        val hImageConfig = helper?.getmHImageConfig()

        val ivIcon = helper?.getView<ImageView?>(R.id.iv_icon)

        // A null item or a null newIconUrl is turned into an empty string before loading.
        hImageConfig?.loadImg(ivIcon!!, item?.newIconUrl ?: "")
        helper?.setText(R.id.tv_name, item?.gameName)
    }
}
