/*
 * Supplies the constructor's view as QuestionContract.View to the Dagger graph and binds the
 * injected QuestionModel wherever the contract's Model interface is requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.QuestionContract
import com.pelvitec.movie.user.mvp.model.QuestionModel
import dagger.Module
import dagger.Provides

@Module
//构建Question页面的module,用于提供一些实例对象
 class QuestionModule (private val view:QuestionContract.View){
    @Provides
    fun provideQuestionView():QuestionContract.View{
        return this.view
    }

    @Provides
    fun provideQuestionModel(model:QuestionModel):QuestionContract.Model{
    return model
}
}
