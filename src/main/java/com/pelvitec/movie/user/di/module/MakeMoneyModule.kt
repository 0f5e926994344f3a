package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.MakeMoneyContract
import com.pelvitec.movie.user.mvp.model.MakeMoneyModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes MakeMoneyModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class MakeMoneyModule(private val view: MakeMoneyContract.View) {
    @Provides
    fun provideMakeMoneyView(): MakeMoneyContract.View {
        return this.view
    }

    @Provides
    fun provideMakeMoneyModel(model: MakeMoneyModel): MakeMoneyContract.Model {
        return model
    }
}
