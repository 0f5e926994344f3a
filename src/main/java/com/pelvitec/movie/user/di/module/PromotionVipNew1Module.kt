/*
 * Dagger module that supplies the view given to its constructor as PromotionVipNew1Contract.View
 * and binds the injected PromotionVipNew1Model wherever the contract's Model interface is
 * requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.PromotionVipNew1Contract
import com.pelvitec.movie.user.mvp.model.PromotionVipNew1Model
import dagger.Module
import dagger.Provides

@Module
class PromotionVipNew1Module(private val view: PromotionVipNew1Contract.View) {
    @Provides
    fun providePromotionVipNew1View(): PromotionVipNew1Contract.View {
        return this.view
    }

    @Provides
    fun providePromotionVipNew1Model(model: PromotionVipNew1Model): PromotionVipNew1Contract.Model {
        return model
    }
}
