/*
 * Dagger module that keeps the WorkOrderChatContract.View passed to its constructor and returns
 * it, and returns a supplied WorkOrderChatModel typed as the contract's Model.
 */
package com.pelvitec.movie.im.di.module

import com.pelvitec.movie.im.mvp.contract.WorkOrderChatContract
import com.pelvitec.movie.im.mvp.model.WorkOrderChatModel

import dagger.Module

@Module
class WorkOrderChatModule(private val view: WorkOrderChatContract.View) {

    fun provideWorkOrderChatView(): WorkOrderChatContract.View {
        return view
    }

    fun provideWorkOrderChatModel(
        model: WorkOrderChatModel
    ): WorkOrderChatContract.Model {
        return model
    }

}
