/*
 * Binds a game category tab with its icon, name and selection background. The history category
 * uses a bundled icon, and a selected category gets a colour gradient while an unselected one gets
 * a fully transparent background.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.widget.TextView

import com.common.use.util.ColorUtils
import com.flyco.roundview.RoundLinearLayout
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp

/**
 * description: 游戏大厅-游戏类型(魔法空间等)-Adapter
 *
 */
class GameTypeAdapter : HLWBaseAdapter<GameCenterListp, HLWBaseViewHolder>(R.layout.item_game_center_type2) {

    override fun convert(holder: HLWBaseViewHolder?, t: GameCenterListp?) {
        val llBg = holder?.getView<RoundLinearLayout>(R.id.rll_item_gc_type_container)
        // Configures the holder's image config before either icon load below.
        holder?.getmHImageConfig()?.providerTransparent()
        if(t?.platformCode=="history"){
            // The history entry uses a local resource; other entries load bookmarkIconUrl, or an
            // empty string when it is null.
            holder?.setImageUrl(R.id.iv_item_gc_icon, R.mipmap.game_list_history1)//历史记录icon单独设置
        } else{
            holder?.setImageUrl(R.id.iv_item_gc_icon, t?.bookmarkIconUrl ?: "")
        }


        // Null or false both count as unselected, and both states set the gradient explicitly so a
        // recycled view never keeps the old highlight.
        if (t?.isSelect == true) {
            llBg?.delegate?.setGradient(
                ColorUtils.getColor(R.color.gradient_gc_type_start),
                ColorUtils.getColor(R.color.gradient_gc_type_end)
            )
        } else {
            llBg?.delegate?.setGradient(
                ColorUtils.getColor(R.color.black_transparent_0),
                ColorUtils.getColor(R.color.black_transparent_0)
            )
        }

        val title = holder?.getView<TextView>(R.id.iv_item_gc_title)
        title?.text = t?.bookmarkName;
    }
}
