package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.CreatorMostListContract
import com.pelvitec.movie.user.mvp.model.CreatorMostListModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes CreatorMostListModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class CreatorMostListModule(private val view: CreatorMostListContract.View) {
    @Provides
    fun provideCreatorMostListView(): CreatorMostListContract.View {
        return this.view
    }

    @Provides
    fun provideCreatorMostListModel(model: CreatorMostListModel): CreatorMostListContract.Model {
        return model
    }
}
