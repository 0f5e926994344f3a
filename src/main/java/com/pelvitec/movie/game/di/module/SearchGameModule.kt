/*
 * Dagger module for game search that holds the view given at construction.
 */
package com.pelvitec.movie.game.di.module

import com.pelvitec.movie.game.mvp.contract.SearchGameContract
import com.pelvitec.movie.game.mvp.model.SearchGameModel

import dagger.Module

/**
 * 搜索游戏
 */
@Module
class SearchGameModule(private val view: SearchGameContract.View) {
    fun provideSearchGameView() = view

    /**
     * Returns the concrete model as the contract's Model.
     */
    fun provideSearchGameModel(model: SearchGameModel): SearchGameContract.Model = model
}
