/*
 * Dagger module for the game activity detail screen: it returns the view given at construction,
 * and exposes the concrete model through the contract's Model interface.
 */
package com.pelvitec.movie.agent.di.module

import com.pelvitec.movie.agent.mvp.contract.GameActivityDetailContract
import com.pelvitec.movie.agent.mvp.model.GameActivityDetailModel
import dagger.Module

@Module
//GameActivityDetail页面的数据类提供
class GameActivityDetailModule (private val view: GameActivityDetailContract.View){
    @JvmName("provideGameActivityDetailView")
    //构建View
    fun provideGameActivityDetailView(): GameActivityDetailContract.View {
        return view
    }

    @JvmName("provideGameActivityDetailModel")
    //构建Model
    fun provideGameActivityDetailModel(model: GameActivityDetailModel): GameActivityDetailContract.Model {
        return model
    }
}
