/*
 * Dagger module for the GameCenterK screen: it returns the view held since construction, and
 * passes the injected concrete model back typed as the contract's Model interface.
 */
package com.pelvitec.movie.agent.di.module

import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract
import com.pelvitec.movie.agent.mvp.model.GameCenterKModel
import dagger.Module

@Module
//GameCenterK页面的数据类提供
class GameCenterKModule (private val view: GameCenterKContract.View){
    @JvmName("provideGameCenterKView")
    //构建View
    fun provideGameCenterKView(): GameCenterKContract.View {
        return view
    }

    @JvmName("provideGameCenterKModel")
    //构建Model
    fun provideGameCenterKModel(model: GameCenterKModel): GameCenterKContract.Model {
        return model
    }
}
