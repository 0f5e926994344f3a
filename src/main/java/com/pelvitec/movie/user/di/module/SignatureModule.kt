/*
 * Supplies the constructor's view as SignatureContract.View to the Dagger graph and binds the
 * injected SignatureModel wherever the contract's Model interface is requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.SignatureContract
import com.pelvitec.movie.user.mvp.model.SignatureModel
import dagger.Module
import dagger.Provides

@Module
class SignatureModule(private val view: SignatureContract.View) {
    @Provides
    fun provideSignatureView(): SignatureContract.View {
        return this.view
    }

    @Provides
    fun provideSignatureModel(model: SignatureModel): SignatureContract.Model {
        return model
    }
}
