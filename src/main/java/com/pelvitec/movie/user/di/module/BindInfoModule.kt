package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.BindInfoContract
import com.pelvitec.movie.user.mvp.model.BindInfoModel
import dagger.Module
import dagger.Provides

/**
 * Returns the view given at construction; BindInfoModel is bound as the contract's Model.
 */
@Module
class BindInfoModule(private val view: BindInfoContract.View) {

    @Provides
    fun provideBindInfoView(): BindInfoContract.View {
        return this.view
    }

    @Provides
    fun provideBindInfoModel(model: BindInfoModel): BindInfoContract.Model {
        return model
    }
}
