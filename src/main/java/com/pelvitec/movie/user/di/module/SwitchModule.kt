/*
 * Supplies the constructor's view as SwitchContract.View to the Dagger graph and binds the
 * injected SwitchModel wherever the contract's Model interface is requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.SwitchContract
import com.pelvitec.movie.user.mvp.model.SwitchModel
import dagger.Module
import dagger.Provides

@Module
class SwitchModule(private val view: SwitchContract.View) {
    @Provides
    fun provideSwitchView(): SwitchContract.View {
        return this.view
    }

    @Provides
    fun provideSwitchModel(model: SwitchModel): SwitchContract.Model {
        return model
    }
}
