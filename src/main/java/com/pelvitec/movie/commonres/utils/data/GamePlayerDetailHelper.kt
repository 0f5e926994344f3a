package com.pelvitec.movie.commonres.utils.data

import com.pelvitec.movie.commonservice.player.bean.MultiTypeBaseData
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * Games shown under the player: every game of the fetched groups as one item (type
 * [TYPE_GAME]), followed by a "more games" item (type [TYPE_MORE]); at most one game is selected.
 */
object GamePlayerDetailHelper {

    const val TYPE_GAME = 1
    const val TYPE_MORE = 2
    private var games: List<Gamep> = emptyList()

    fun saveGamePlayerDetailData(groups: List<GameCenterp>?) {
        games = groups?.flatMap { it.games ?: emptyList() } ?: emptyList()
    }

    fun getGamePlayerDetailData(): MutableList<MultiTypeBaseData> {
        val items = games.map { item(it, TYPE_GAME) }.toMutableList()
        if (items.isNotEmpty()) {
            items.add(item(null, TYPE_MORE))
        }
        return items
    }

    private fun item(game: Gamep?, type: Int) = MultiTypeBaseData().apply {
        data = game
        posterType = type
    }

    /** Deselects every game of the list. */
    fun clearGameData(items: List<MultiTypeBaseData>?) {
        items?.forEach { (it.data as? Gamep)?.isSelect = false }
    }

    /** Selects the game at position. */
    fun setGameDataSelect(items: List<MultiTypeBaseData>?, position: Int) {
        (items?.getOrNull(position)?.data as? Gamep)?.isSelect = true
    }
}
