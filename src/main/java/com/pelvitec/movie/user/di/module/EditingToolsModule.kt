package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.EditingToolsContract
import com.pelvitec.movie.user.mvp.model.EditingToolsModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes EditingToolsModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class EditingToolsModule(private val view: EditingToolsContract.View) {
    @Provides
    fun provideEditingToolsView(): EditingToolsContract.View {
        return this.view
    }

    @Provides
    fun provideEditingToolsModel(model: EditingToolsModel): EditingToolsContract.Model {
        return model
    }
}
