/*
 * Shows each game type's bookmarkName as a title and styles it from isSelect.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp

/**
 * The row of game type titles above the game centre's sections; the selected one is bold.
 */
class GameTitleAdapter : HLWBaseAdapter<GameCenterListp, HLWBaseViewHolder>(R.layout.item_game_title) {

    override fun convert(holder: HLWBaseViewHolder?, item: GameCenterListp?) {
        val title = holder?.getView<TextView>(R.id.tv_game_title) ?: return
        title.text = item?.bookmarkName ?: ""
        // isSelect == true counts null as unselected; the selected state and the bold face are set
        // together, so they never disagree.
        title.isSelected = item?.isSelect == true
        title.setTypeface(null, if (item?.isSelect == true) Typeface.BOLD else Typeface.NORMAL)
    }
}
