package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.EditingSkillContract
import com.pelvitec.movie.user.mvp.model.EditingSkillModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes EditingSkillModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class EditingSkillModule(private val view: EditingSkillContract.View) {
    @Provides
    fun provideEditingSkillView(): EditingSkillContract.View {
        return this.view
    }

    @Provides
    fun provideEditingSkillModel(model: EditingSkillModel): EditingSkillContract.Model {
        return model
    }
}
