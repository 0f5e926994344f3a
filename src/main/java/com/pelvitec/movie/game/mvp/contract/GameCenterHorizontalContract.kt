/*
 * MVP contract for the horizontal game center: the view is told to show a big- or small-icon
 * fragment for a game type id, and to set its title.
 */
package com.pelvitec.movie.game.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface GameCenterHorizontalContract {
    interface View : IView {
        /**
         * 显示大图
         */
        fun showBigIconFragment(gameTypeId: Int)

        /**
         * 显示小图
         */
        fun showSmallIconFragment(gameTypeId: Int)


        fun updateTitle(title: String)
    }

    interface Model : IModel {
    }
}
