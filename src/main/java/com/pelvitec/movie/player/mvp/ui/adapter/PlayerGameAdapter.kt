/*
 * Multi-type adapter for the player's game list, where each item's posterType picks its provider:
 * 1 is the game provider and 2 is the no-more provider. Icon clicks reach the GameListener given
 * to the public constructor.
 */
package com.pelvitec.movie.player.mvp.ui.adapter

import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.player.bean.MultiTypeBaseData
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.player.mvp.ui.adapter.provider.PlayerGameNoMoreProvider
import com.pelvitec.movie.player.mvp.ui.adapter.provider.PlayerGameProvider

class PlayerGameAdapter : MultipleItemRvAdapter<MultiTypeBaseData, HLWBaseViewHolder> {
    private lateinit var gameListener: GameListener

    /**
     * finishInitialize registers the providers through registerItemProvider, which reads
     * gameListener. The listener is assigned first because reading the lateinit field before that
     * would throw.
     */
    constructor(gameListener: GameListener) : this(mutableListOf()) {
        this.gameListener = gameListener
        finishInitialize()
    }

    constructor(data: MutableList<MultiTypeBaseData>) : super(data)

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(PlayerGameProvider(gameListener))
        mProviderDelegate.registerProvider(PlayerGameNoMoreProvider())
    }

    override fun getViewType(data: MultiTypeBaseData?): Int {
        return data!!.posterType
    }

    interface GameListener {
        // 获取游戏数据
        fun getGameData(gamep: Gamep?, position: Int)
    }
}
