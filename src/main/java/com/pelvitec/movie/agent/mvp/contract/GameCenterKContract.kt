/*
 * Defines the contract through which a presenter drives a game center view. It sets the bookmark,
 * center and history lists, adds single history or title entries, scrolls the view to the top, and
 * shows or hides a dialog. It also reads and writes the view's position and titleData, and reads
 * its itemNum.
 */
package com.pelvitec.movie.agent.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp

interface GameCenterKContract {

    interface View : IView {
        fun setSportBookmarkData(data: List<GameCenterListp>)

        var position: Int
        var titleData: List<GameCenterListp>

        fun setGameHistoryListData(data: GameCenterListp)

        fun addGameHistoryListData(data: GameCenterListp)

        fun setCenterData(data: List<GameCenterListp>)

        fun addTitleData(data: GameCenterListp)

        fun smoothMoveToTop()

        val itemNum: Int

    fun showDialog();
    fun hiddenDialog();
    }

    interface Model : IModel {

    }

}
