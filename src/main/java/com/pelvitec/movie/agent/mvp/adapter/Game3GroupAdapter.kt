/*
 * Renders one game group per row, with a title, a brand icon and a nested horizontal game list.
 * The group's platformCode picks one of three inner adapters: "history" for recent games,
 * "game_to_scroll" for an auto-scrolling strip, and any other value for the normal list. Taps on
 * any inner item are forwarded to the single game listener set on this adapter. The nested
 * AutoPollRecyclerView is stopped on each bind and on recycle, so an old scroll animation does not
 * carry over to a reused row.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.listener.OnItemClickListener
import com.pelvitec.movie.commonres.recyclerview.AutoPollRecyclerView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * description: 游戏大厅-三方,分组Adapter
 *
 */
class Game3GroupAdapter : HLWBaseAdapter<GameCenterListp, HLWBaseViewHolder>(R.layout.item_game3_group) {
    /**
     * Shared by all rows; each bind wires its inner adapter to whatever listener is set at that
     * moment.
     */
    private var onItemGameClick: com.pelvitec.movie.commonres.listener.OnItemClickListener<Gamep>? = null
    fun setOnItemGameClick(onItemGameClick: com.pelvitec.movie.commonres.listener.OnItemClickListener<Gamep>?) {
        this.onItemGameClick = onItemGameClick
    }
    override fun convert(holder: HLWBaseViewHolder?, gameCenter: GameCenterListp?) {
        super.convert(holder, gameCenter)
        holder?.setText(R.id.iv_game3_brand_title, gameCenter?.bookmarkName)
        // The history group uses a bundled local icon in place of a remote bookmark icon.
        if (gameCenter?.platformCode == "history") {
            holder?.setImageUrl(R.id.iv_game3_brand_icon, R.mipmap.game_list_history1) //历史记录icon单独设置
        } else {
            val icon = holder?.getView<ImageView>(R.id.iv_game3_brand_icon)
            HImageConfig(mContext).loadTransImg(icon!!, gameCenter?.bookmarkIconUrl ?: "")
        }
        val rvGame = holder?.getView<AutoPollRecyclerView>(R.id.rv_game3_list)
        // Stopped before reconfiguring, because the holder may be a recycled row whose strip was
        // still auto-scrolling.
        rvGame?.stop()

        // A fresh horizontal layout manager and inner adapter are created on every bind, replacing
        // the previous row's setup.
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rvGame?.layoutManager = linearLayoutManager
        rvGame?.isNestedScrollingEnabled = false
        // Example: platformCode "history" gives a static history list, "game_to_scroll" gives a
        // running scroll strip, and "slots" falls through to the normal list.
        if (gameCenter?.platformCode == "history") {
            //设置历史记录布局
            rvGame?.canRun=(false)
            val adapter = Game3ItemHistAdapter()
            rvGame?.adapter = adapter
            adapter.setNewData(gameCenter.games)
            // Inner clicks reach the outer listener with position -1, so the receiver must rely on
            // the game object rather than on an index.
            adapter.sethOnItemClickListener { view, data ->
                onItemGameClick?.onItemClick(view, -1, data)
            }
        } else if (gameCenter?.platformCode == "game_to_scroll") {
            //设置带滚动动画的布局
            rvGame?.canRun=(true)
           val adapter = Game3AutoItemAdapter(mContext,gameCenter.games)
            rvGame?.adapter = adapter
            // Only this branch starts the strip, after canRun is true and the adapter is attached;
            // the other branches leave it stopped with canRun false.
            rvGame?.start()
            adapter.sethOnItemClickListener { view, data ->
                onItemGameClick?.onItemClick(view, -1, data)
            }
        } else {
            rvGame?.canRun=(false)
            val adapter = Game3ItemAdapter()
            rvGame?.adapter = adapter
            adapter.setNewData(gameCenter?.games)
            adapter.sethOnItemClickListener { view, data ->
                onItemGameClick?.onItemClick(view, -1, data)
            }
        }
    }

    /**
     * Stops the auto-scroll when a row leaves the screen, so off-screen strips do not keep
     * animating.
     */
    override fun onViewRecycled(holder: HLWBaseViewHolder) {
        super.onViewRecycled(holder)
        //销毁ViewHolder时停止轮播
        val rvGame = holder.getView<AutoPollRecyclerView>(R.id.rv_game3_list)
        rvGame?.stop()
    }
}
