/*
 * Dagger module for the agent income screen: it keeps the view passed to its constructor and hands
 * it back, and hands back the injected model as the contract's Model type.
 */
package com.pelvitec.movie.agent.di.module

import com.pelvitec.movie.agent.mvp.contract.AgentIncomeContract
import com.pelvitec.movie.agent.mvp.model.AgentIncomeModel
import dagger.Module

@Module
//AgentIncome页面的数据类提供
class AgentIncomeModule (private val view: AgentIncomeContract.View){
    @JvmName("provideAgentIncomeView")
    //构建View
    fun provideAgentIncomeView(): AgentIncomeContract.View {
        return view
    }

    @JvmName("provideAgentIncomeModel")
    //构建Model
    fun provideAgentIncomeModel(model: AgentIncomeModel): AgentIncomeContract.Model {
        return model
    }
}
