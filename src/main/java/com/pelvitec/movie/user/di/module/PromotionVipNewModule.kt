/*
 * Dagger module that supplies the view given to its constructor as PromotionVipNewContract.View
 * and binds the injected PromotionVipNewModel wherever the contract's Model interface is
 * requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.PromotionVipNewContract
import com.pelvitec.movie.user.mvp.model.PromotionVipNewModel
import dagger.Module
import dagger.Provides

@Module
class PromotionVipNewModule(private val view: PromotionVipNewContract.View) {
    @Provides
    fun providePromotionVipNewView(): PromotionVipNewContract.View {
        return this.view
    }

    @Provides
    fun providePromotionVipNewModel(model: PromotionVipNewModel): PromotionVipNewContract.Model {
        return model
    }
}
