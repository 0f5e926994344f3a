/*
 * MVP contract for the card list: the view builds its fragments from an untyped, nullable list
 * plus a type and a pager position.
 */
package com.pelvitec.movie.game.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * 游戏中心 card列表
 */
interface GameCenterSecondListContract {
    interface View : IView {
        fun initFragment(list: List<*>?, type: Int, viewPagerPosition: Int)
    }

    interface Model : IModel {

    }
}
