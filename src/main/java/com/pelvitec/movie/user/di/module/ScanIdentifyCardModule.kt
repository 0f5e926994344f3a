/*
 * Dagger module that supplies the view given to its constructor as ScanIdentifyCardContract.View
 * and binds the injected ScanIdentifyCardModel wherever the contract's Model interface is
 * requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.ScanIdentifyCardContract
import com.pelvitec.movie.user.mvp.model.ScanIdentifyCardModel
import dagger.Module
import dagger.Provides

@Module
class ScanIdentifyCardModule(private val view: ScanIdentifyCardContract.View) {
    @Provides
    fun provideScanIdentifyCardView(): ScanIdentifyCardContract.View {
        return this.view
    }

    @Provides
    fun provideScanIdentifyCardModel(model: ScanIdentifyCardModel): ScanIdentifyCardContract.Model {
        return model
    }
}
