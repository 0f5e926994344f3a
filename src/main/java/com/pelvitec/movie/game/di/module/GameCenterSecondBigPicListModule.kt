/*
 * Dagger module for the big-picture list that holds the view supplied by its creator and returns
 * it as is.
 */
package com.pelvitec.movie.game.di.module

import com.pelvitec.movie.game.mvp.contract.GameCenterSecondBigPicListContract
import com.pelvitec.movie.game.mvp.model.GameCenterSecondBigPicListModel

import dagger.Module

/**
 * 游戏中心 大图列表
 */
@Module
class GameCenterSecondBigPicListModule(private val view: GameCenterSecondBigPicListContract.View) {
    fun provideGameCenterSecondBigPicListView() = view

    /**
     * Returns the given concrete model, typed as the contract's Model interface.
     */
    fun provideGameCenterSecondBigPicListModel(model: GameCenterSecondBigPicListModel): GameCenterSecondBigPicListContract.Model = model
}
