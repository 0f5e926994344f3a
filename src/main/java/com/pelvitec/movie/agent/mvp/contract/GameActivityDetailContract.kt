/*
 * Defines the contract between the presenter and view of a detail screen: the presenter passes the
 * view a GameGiftDetailp, which may be null, and switches its empty state on or off.
 */
package com.pelvitec.movie.agent.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.game.bean.GameGiftDetailp

/**
 * 游戏活动详情
 */
interface GameActivityDetailContract {

    interface View : IView {
        fun setData(data:GameGiftDetailp?)

        fun showEmpty(show:Boolean)
    }

    interface Model : IModel {

    }

}
