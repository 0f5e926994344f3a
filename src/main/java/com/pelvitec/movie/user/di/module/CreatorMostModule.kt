package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.CreatorMostContract
import com.pelvitec.movie.user.mvp.model.CreatorMostModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes CreatorMostModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class CreatorMostModule(private val view: CreatorMostContract.View) {
    @Provides
    fun provideCreatorMostView(): CreatorMostContract.View {
        return this.view
    }

    @Provides
    fun provideCreatorMostModel(model: CreatorMostModel): CreatorMostContract.Model {
        return model
    }
}
