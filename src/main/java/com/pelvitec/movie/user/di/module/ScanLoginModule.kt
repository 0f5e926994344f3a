/*
 * Supplies the constructor's view as ScanLoginContract.View to the Dagger graph and binds the
 * injected ScanLoginModel wherever the contract's Model interface is requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.ScanLoginContract
import com.pelvitec.movie.user.mvp.model.ScanLoginModel
import dagger.Module
import dagger.Provides

@Module
class ScanLoginModule(private val view: ScanLoginContract.View) {
    @Provides
    fun provideScanLoginView(): ScanLoginContract.View {
        return this.view
    }

    @Provides
    fun provideScanLoginModel(model: ScanLoginModel): ScanLoginContract.Model {
        return model
    }
}
