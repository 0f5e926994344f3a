/*
 * Dagger module that supplies the view given to its constructor as MyCustomerServiceContract.View
 * and binds the injected MyCustomerServiceModel wherever the contract's Model interface is
 * requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.MyCustomerServiceContract
import com.pelvitec.movie.user.mvp.model.MyCustomerServiceModel
import dagger.Module
import dagger.Provides

@Module
class MyCustomerServiceModule(private val view: MyCustomerServiceContract.View) {
    @Provides
    fun provideMyCustomerServiceView(): MyCustomerServiceContract.View {
        return this.view
    }

    @Provides
    fun provideMyCustomerServiceModel(model: MyCustomerServiceModel): MyCustomerServiceContract.Model {
        return model
    }
}
