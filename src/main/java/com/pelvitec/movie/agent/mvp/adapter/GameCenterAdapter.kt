/*
 * Each row shows a title and a nested RecyclerView. Its platformCode picks one of two layouts: a
 * horizontal GameAdAdapter of gifts, or a 3-column GameTypeListAdapter of games. Taps in either
 * nested list go up through OnChildItemClickListener.
 */
package com.pelvitec.movie.agent.mvp.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.game.bean.GameGiftp
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * The game centre's sections, one row a game type: the "game_ad" row shows the gifts, every other
 * row its games in a grid. A tap hands the game or the gift to the listener.
 */
class GameCenterAdapter : HLWBaseAdapter<GameCenterListp, HLWBaseViewHolder>(R.layout.item_game_center) {

    /**
     * getGameData gets a tapped game and getGameGifts a tapped gift, which may be null.
     */
    interface OnChildItemClickListener {
        fun getGameData(gamep: Gamep)

        fun getGameGifts(gifts: GameGiftp?)
    }

    private var onChildItemClickListener: OnChildItemClickListener? = null

    fun setOnChildItemClickListener(listener: OnChildItemClickListener?) {
        onChildItemClickListener = listener
    }

    /**
     * A new layout manager and adapter are set on each bind, so a recycled row switching between
     * the gift and game kinds gets the right one. A null item falls to the game branch with an
     * empty title and null data.
     */
    override fun convert(holder: HLWBaseViewHolder?, item: GameCenterListp?) {
        holder?.setText(R.id.tv_game_center_title, item?.bookmarkName ?: "")
        val rv = holder?.getView<RecyclerView>(R.id.rv_game_center_list) ?: return
        if (item?.platformCode == "game_ad") {
            rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val adapter = GameAdAdapter()
            rv.adapter = adapter
            adapter.setNewData(item.gameGiftp)
            adapter.sethOnItemClickListener { _, gift -> onChildItemClickListener?.getGameGifts(gift) }
        } else {
            rv.layoutManager = GridLayoutManager(mContext, 3)
            val adapter = GameTypeListAdapter()
            rv.adapter = adapter
            adapter.setNewData(item?.games)
            // Null games are dropped here, because getGameData takes a non-null Gamep.
            adapter.sethOnItemClickListener { _, game -> if (game != null) onChildItemClickListener?.getGameData(game) }
        }
    }
}
