/*
 * Builds and filters the GameCenterListp sections of a game center. It labels a history section
 * and a gift section with names from string resources, drops sections that have neither games nor
 * gifts, and splits "game_ad" sections from ordinary ones. setGameMapList indexes the games by id
 * into a shared map, and gamepMapList later resolves the stored history ids against that map.
 * setGameMapList must therefore run before getHistoryGame, or the history section comes out empty.
 */
package com.pelvitec.movie.agent.mvp.model.data

import android.content.Context
import androidx.collection.ArrayMap
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.utils.data.GameDataHelper
import com.pelvitec.movie.commonservice.game.bean.GameGiftp
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

class GameCenterNewHelper(content: Context) {
    private var historyRecord:String?=""
    private var agentPromotion:String?=""
    private var mContext: Context?=null
     init {
        mContext = content
         // Both labels are read from string resources once, when the helper is constructed.
         historyRecord=  if(content != null) (content.getString(R.string.agent_history_record)) else null
        agentPromotion = if (mContext != null) mContext!!.getString(R.string.agent_promotions) else null
    }
    /***
    * 获取游戏记录列表
    *
    * @return
    */
    fun getHistoryGame(): GameCenterListp {
        // Reads gamepMapList on every call, so the result reflects the current map and the stored
        // history at that moment.
        val GameCenterListp = com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp()
        GameCenterListp.setGames(gamepMapList)
        GameCenterListp.setPlatformCode("history")
        GameCenterListp.setBookmarkName(historyRecord)
        return GameCenterListp
    }

    /***
    * 游戏广告数据
    *
    * @return
    */
    fun getGameGift(gameGiftps: List<GameGiftp>): GameCenterListp {
        val GameCenterListp = com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp()
        GameCenterListp.setGameGiftp(gameGiftps)
        GameCenterListp.setPlatformCode("game_ad")
        GameCenterListp.setBookmarkName(agentPromotion)
        return GameCenterListp
    }


    /***
    * 删除数据为空的项
    *
    * @param games
    * @return
    */   fun handleGameCenterData(games: List<GameCenterListp>): List<GameCenterListp> {
            // A section is kept if it has games, or else if it has gifts, and a null list counts
            // as empty. For example, the sections [3 games], [0 games, 2 gifts] and [null, null]
            // yield the first two, in input order.
            val data: MutableList<GameCenterListp> = ArrayList()
            for (datum in games) {
                val games: List<Gamep>? = datum.getGames()
                if (games != null && games.size > 0) {
                    data.add(datum)
                } else {
                    val gameGiftp = datum.getGameGiftp()
                    if (gameGiftp != null && gameGiftp.size > 0) {
                        data.add(datum)
                    }
                }
            }
            return data
        }

    /**
     * 筛选广告数据
     * @return
     */   companion object{
            fun filterToGameGift(data: List<GameCenterListp>): List<GameGiftp> {
                val filtered: MutableList<GameGiftp> = ArrayList()
                for (vo in data) {
                    // Gifts from every "game_ad" section are concatenated in order, and a null
                    // gift list adds nothing.
                    if (vo.getPlatformCode() == "game_ad") {
                        filtered.addAll(vo.getGameGiftp() ?: ArrayList())
                    }
                }
                return filtered
            }

        //筛选普通数据
        fun filterToGame(data: List<GameCenterListp>): List<GameCenterListp> {
            val filtered: MutableList<GameCenterListp> = ArrayList()
            for (listp in data) {
                // Keeps each whole section whose code is not "game_ad", including the history
                // section, in input order.
                if (listp.getPlatformCode() != "game_ad") {
                    filtered.add(listp)
                }
            }
            return filtered
        }
    }

    /**
    * 游戏表
    */
    private var map:ArrayMap<Int,Gamep>?=null
    fun setGameMapList(games: List<GameCenterListp>) {
        // Each call builds a new map that replaces the old one, so ids from earlier calls are
        // dropped.
        map = ArrayMap<Int,Gamep>()
        val size: Int = games.size
        for (  i in   0 until size) {
            val list: List<Gamep>? = games[i].getGames()
            if (list != null && !list.isEmpty()) {
                val contentSize = list.size
                for (j in 0 until contentSize) {
                    // If an id appears in more than one section, the game seen last wins.
                    map?.put(list[j].getId(), list[j])
                }
            }
        }
    }

    /**
     * 游戏记录
     * @return
     */
    val gamepMapList: ArrayList<Gamep>
        get() {
            val data: ArrayList<Gamep> = ArrayList<Gamep>()
            val games = GameDataHelper.getHistoryGameData()
            val size = games.size
            for (  i in   0 until size) {
                // History ids that are not in the map are skipped, as are all ids before
                // setGameMapList has run. The output keeps the order of GameDataHelper's list.
                val gamep = if (map != null) map!![games[i]] else null
                if (gamep != null) {
                    data.add(gamep)
                }
            }
            return data
        }


}
