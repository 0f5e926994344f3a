/*
 * Dagger module for the card list that holds the view given at construction.
 */
package com.pelvitec.movie.game.di.module

import com.pelvitec.movie.game.mvp.contract.GameCenterSecondListContract
import com.pelvitec.movie.game.mvp.model.GameCenterSecondListModel

import dagger.Module

/**
 * 游戏中心 card列表
 */
@Module
class GameCenterSecondListModule(private val view: GameCenterSecondListContract.View) {

    fun provideGameCenterSecondListView() = view

    /**
     * Returns the concrete model unchanged, typed as the contract's Model interface.
     */
    fun provideGameCenterSecondListModel(model: GameCenterSecondListModel): GameCenterSecondListContract.Model = model
}
