/*
 * Dagger module that keeps the view passed at construction and returns it unchanged.
 */
package com.pelvitec.movie.game.di.module

import com.pelvitec.movie.game.mvp.contract.GameCenterHorizontalContract
import com.pelvitec.movie.game.mvp.model.GameCenterHorizontalModel

import dagger.Module

/**
 * 游戏中心
 */
@Module
class GameCenterHorizontalModule(private val view: GameCenterHorizontalContract.View) {
    fun provideGameCenterHorizontalView() = view

    /**
     * Upcasts the concrete model to the contract's Model interface.
     */
    fun provideGameCenterHorizontalModel(model: GameCenterHorizontalModel): GameCenterHorizontalContract.Model = model
}
