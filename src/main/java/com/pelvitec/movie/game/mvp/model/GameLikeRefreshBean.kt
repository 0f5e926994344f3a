package com.pelvitec.movie.game.mvp.model

import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * Posted on "refresh_game_like" when a game's like changes, so the other game lists follow.
 */
class GameLikeRefreshBean {
    var gameId: Int = 0
    var gamep: Gamep? = null
    /** the group (game type) of the list that changed it */
    var gameTypeId: Int = 0
    /** true when the change came from the search page */
    var isSearch: Boolean = false
}
