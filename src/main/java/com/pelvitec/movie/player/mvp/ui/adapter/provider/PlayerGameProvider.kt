/*
 * Binds view type 1 rows of PlayerGameAdapter when the item wraps a Gamep. It loads the game icon
 * as a GIF through the holder's image config and passes icon taps, with the row position, to the
 * GameListener. It also scales up the selected game's row and sets iv_select from isSelect.
 */
package com.pelvitec.movie.player.mvp.ui.adapter.provider

import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.player.bean.MultiTypeBaseData
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.player.R
import com.pelvitec.movie.player.mvp.ui.adapter.PlayerGameAdapter

class PlayerGameProvider(private val gameListener : PlayerGameAdapter.GameListener) : BaseItemProvider<MultiTypeBaseData, HLWBaseViewHolder>() {
    override fun viewType(): Int {
        return 1;
    }

    override fun layout(): Int {
        return R.layout.item_player_game;
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MultiTypeBaseData?, position: Int) {
        // An item whose payload is not a Gamep is left unbound, so its row keeps whatever it
        // showed before.
        if (data?.data is Gamep) {
            val gamep: Gamep = (data?.data as Gamep)
            var mHImageConfig : HImageConfig? = null
            helper?.let {
                mHImageConfig = it.getmHImageConfig()
            }
            // providerGameAvatar is called on the config only when the holder supplies one, and
            // always before the GIF load below.
            mHImageConfig?.let {
                mHImageConfig!!.providerGameAvatar()
            }

            val view = helper?.getView(R.id.cv_game_icon) as ImageView?
            mHImageConfig?.loadGifImg(view!!, gamep.newIconUrl)
            view?.setOnClickListener {
                gameListener.getGameData(gamep, position)
            }

            helper?.setGone(R.id.iv_select, gamep.isSelect)

            val rl_item = helper?.getView(R.id.rl_item) as RelativeLayout?
            if (gamep.isSelect) {
                rl_item?.scaleX = 1.1f
                rl_item?.scaleY = 1.1f
            } else {
                rl_item?.scaleX = 1.0f
                rl_item?.scaleY = 1.0f
            }
        }
    }
}
