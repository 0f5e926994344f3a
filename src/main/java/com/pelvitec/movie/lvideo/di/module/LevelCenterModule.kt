/*
 * Keeps the level-center view passed at construction and returns it unchanged. The model method
 * returns the LevelCenterModel it receives, typed as the contract's Model.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.LevelCenterContract
import com.pelvitec.movie.lvideo.mvp.model.LevelCenterModel
import dagger.Module

@Module
class LevelCenterModule(private val view: LevelCenterContract.View) {
    fun provideLevelCenterView(): LevelCenterContract.View {
        return view
    }

    fun provideLevelCenterModel(model: LevelCenterModel): LevelCenterContract.Model {
        return model
    }
}
