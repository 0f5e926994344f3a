package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.LoginConfirmContract
import com.pelvitec.movie.user.mvp.model.LoginConfirmModel
import dagger.Module
import dagger.Provides

/**
 * Returns the view given at construction; LoginConfirmModel is bound as the contract's Model.
 */
@Module
class LoginConfirmModule(private val view: LoginConfirmContract.View) {

    @Provides
    fun provideLoginConfirmView(): LoginConfirmContract.View {
        return this.view
    }

    @Provides
    fun provideLoginConfirmModel(model: LoginConfirmModel): LoginConfirmContract.Model {
        return model
    }
}
