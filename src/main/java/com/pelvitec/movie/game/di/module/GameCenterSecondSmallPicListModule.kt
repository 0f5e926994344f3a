/*
 * Dagger module for the small-picture list that stores the view passed to its constructor.
 */
package com.pelvitec.movie.game.di.module

import com.pelvitec.movie.game.mvp.contract.GameCenterSecondSmallPicListContract
import com.pelvitec.movie.game.mvp.model.GameCenterSecondSmallPicListModel

import dagger.Module

/**
 * 游戏中心 小图列表
 */
@Module
class GameCenterSecondSmallPicListModule(private val view: GameCenterSecondSmallPicListContract.View) {

    fun provideGameCenterSecondSmallPicListView() = view

    /**
     * Passes the concrete model through, typed as the contract's Model interface, so callers
     * depend only on that interface.
     */
    fun provideGameCenterSecondSmallPicListModel(model: GameCenterSecondSmallPicListModel): GameCenterSecondSmallPicListContract.Model = model
}
