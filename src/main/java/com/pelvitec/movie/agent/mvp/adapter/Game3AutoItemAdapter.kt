/*
 * Binds each item_game3_normal row to a game. The row shows a rounded poster loaded from iconUrl
 * with 8 as the rounding value, and the game's onlineNum as text. A tap hands the game to the
 * listener set by sethOnItemClickListener.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * The games of an auto-scrolling group ("game_to_scroll"): the list repeats without end, so the
 * auto-poll list can keep scrolling.
 */
class Game3AutoItemAdapter(private val context: Context, private val games: List<Gamep>?) :
    RecyclerView.Adapter<Game3AutoItemAdapter.Holder>() {

    private var listener: HLWBaseAdapter.HOnItemClickListener<Gamep>? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun sethOnItemClickListener(listener: HLWBaseAdapter.HOnItemClickListener<Gamep>?) {
        this.listener = listener
    }

    /**
     * There are Int.MAX_VALUE rows only when at least one game exists; a null or empty list gives
     * 0, so onBindViewHolder never runs then.
     */
    override fun getItemCount(): Int = if (games.isNullOrEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_game3_normal, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Wraps the position onto the list. With 3 games, position 7 gives 7 % 3 = 1, the second
        // game. The !! holds because a null list has no rows.
        val game = games!![position % games.size]
        HImageConfig(context).loadRounderImage(holder.itemView.findViewById<ImageView>(R.id.iv_game3_poster), game.iconUrl ?: "", 8)
        holder.itemView.findViewById<TextView>(R.id.tv_game_online_num).text = "${game.onlineNum}"
        // Set again on each bind, so a recycled row reports the game it now shows; with no
        // listener a tap does nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, game) }
    }
}
