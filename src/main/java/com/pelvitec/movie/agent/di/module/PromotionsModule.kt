/*
 * Dagger module for the promotions screen: it returns the view held since construction, and passes
 * the injected concrete model back typed as the contract's Model interface.
 */
package com.pelvitec.movie.agent.di.module

import com.pelvitec.movie.agent.mvp.contract.PromotionsContract
import com.pelvitec.movie.agent.mvp.model.PromotionsModel
import dagger.Module

@Module
//Promotions页面的数据类提供
class PromotionsModule (private val view: PromotionsContract.View){
    @JvmName("providePromotionsView")
    //构建View
    fun providePromotionsView(): PromotionsContract.View {
        return view
    }

    @JvmName("providePromotionsModel")
    //构建Model
    fun providePromotionsModel(model: PromotionsModel): PromotionsContract.Model {
        return model
    }
}
