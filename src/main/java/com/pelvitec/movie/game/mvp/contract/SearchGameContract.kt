/*
 * MVP contract for game search, with an IPageView view and an empty model.
 */
package com.pelvitec.movie.game.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

/**
 * 搜索游戏
 */
interface SearchGameContract {
    interface View : IPageView

    interface Model : IModel {
    }
}
