package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.CreationCenterContract
import com.pelvitec.movie.user.mvp.model.CreationCenterModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes CreationCenterModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class CreationCenterModule(private val view: CreationCenterContract.View) {
    @Provides
    fun provideCreationCenterView(): CreationCenterContract.View {
        return this.view
    }

    @Provides
    fun provideCreationCenterModel(model: CreationCenterModel): CreationCenterContract.Model {
        return model
    }
}
