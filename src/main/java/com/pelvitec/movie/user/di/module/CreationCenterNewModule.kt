package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.CreationCenterNewContract
import com.pelvitec.movie.user.mvp.model.CreationCenterNewModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes CreationCenterNewModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class CreationCenterNewModule(private val view: CreationCenterNewContract.View) {
    @Provides
    fun provideCreationCenterNewView(): CreationCenterNewContract.View {
        return this.view
    }

    @Provides
    fun provideCreationCenterNewModel(model: CreationCenterNewModel): CreationCenterNewContract.Model {
        return model
    }
}
