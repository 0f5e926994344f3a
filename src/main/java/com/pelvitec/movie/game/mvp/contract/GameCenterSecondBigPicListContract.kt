/*
 * MVP contract for the big-picture game list, whose view adds nothing to IPageView.
 */
package com.pelvitec.movie.game.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

/**
 * 游戏中心 大图列表
 */
interface GameCenterSecondBigPicListContract {
    interface View : IPageView
    interface Model : IModel {
    }
}
