/*
 * Dagger module built around a ChatMainContract.View; it hands back that view, and a given
 * ChatMainModel, typed as the contract's interfaces.
 */
package com.pelvitec.movie.im.di.module

import com.pelvitec.movie.im.mvp.contract.ChatMainContract
import com.pelvitec.movie.im.mvp.model.ChatMainModel

import dagger.Module

@Module
class ChatMainModule(private val view: ChatMainContract.View) {

    fun provideChatMainView(): ChatMainContract.View {
        return view
    }

    fun provideChatMainModel(
        model: ChatMainModel
    ): ChatMainContract.Model {
        return model
    }

}
