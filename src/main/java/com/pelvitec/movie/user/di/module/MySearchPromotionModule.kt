/*
 * Dagger module that supplies the view given to its constructor as MySearchPromotionContract.View
 * and binds the injected MySearchPromotionModel wherever the contract's Model interface is
 * requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.MySearchPromotionContract
import com.pelvitec.movie.user.mvp.model.MySearchPromotionModel
import dagger.Module
import dagger.Provides

@Module
class MySearchPromotionModule(private val view: MySearchPromotionContract.View) {
    @Provides
    fun provideMySearchPromotionView(): MySearchPromotionContract.View {
        return this.view
    }

    @Provides
    fun provideMySearchPromotionModel(model: MySearchPromotionModel): MySearchPromotionContract.Model {
        return model
    }
}
