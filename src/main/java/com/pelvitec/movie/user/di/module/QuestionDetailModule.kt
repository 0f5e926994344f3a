/*
 * Dagger module that supplies the view given to its constructor as QuestionDetailContract.View and
 * binds the injected QuestionDetailModel wherever the contract's Model interface is requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.QuestionDetailContract
import com.pelvitec.movie.user.mvp.model.QuestionDetailModel
import dagger.Module
import dagger.Provides

@Module
class QuestionDetailModule(private val view: QuestionDetailContract.View) {
    @Provides
    fun provideQuestionDetailView(): QuestionDetailContract.View {
        return this.view
    }

    @Provides
    fun provideQuestionDetailModel(model: QuestionDetailModel): QuestionDetailContract.Model {
        return model
    }
}
