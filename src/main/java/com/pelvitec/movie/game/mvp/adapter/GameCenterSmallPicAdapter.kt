/*
 * Binds each Gamep to a small-picture item showing its icon, name and like state, and marks two
 * views as click targets.
 */
package com.pelvitec.movie.game.mvp.adapter

import android.widget.ImageView

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.game.R

/**
 * 游戏小图列表
 */
class GameCenterSmallPicAdapter : HLWBaseAdapter<Gamep, HLWBaseViewHolder>(R.layout.item_game_small) {

    override fun convert(helper: HLWBaseViewHolder?, item: Gamep?) {
        val hImageConfig = helper?.getmHImageConfig()
        // Applied to the image config before the icon load below.
        hImageConfig?.providerPlaceholderPosterHorizontal()
        val ivIcon = helper?.getView<ImageView?>(R.id.iv_icon)

        hImageConfig?.loadImg(ivIcon!!, item?.newIconUrl ?: "", true)
        helper?.setText(R.id.tv_name, item?.gameName)
        // A null item or a null likeFlag counts as not liked and shows the unselected icon.
        helper?.setImageResource(R.id.iv_like, if (item?.likeFlag == true) R.mipmap.home_game_like_sel else R.mipmap.home_game_like_nor)

        // Registers both ids so a click handler can tell a tap on iv_like from a tap on fl_layout.
        helper?.addOnClickListener(R.id.iv_like)?.addOnClickListener(R.id.fl_layout)
    }
}
