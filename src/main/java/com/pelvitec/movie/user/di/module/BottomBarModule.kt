package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.BottomBarContract
import com.pelvitec.movie.user.mvp.model.BottomBarModel
import dagger.Module
import dagger.Provides

/**
 * Returns the view given at construction; BottomBarModel is bound as the contract's Model.
 */
@Module
class BottomBarModule(private val view: BottomBarContract.View) {

    @Provides
    fun provideBottomBarView(): BottomBarContract.View {
        return this.view
    }

    @Provides
    fun provideBottomBarModel(model: BottomBarModel): BottomBarContract.Model {
        return model
    }
}
