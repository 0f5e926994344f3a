package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.FeedBackOrderContract
import com.pelvitec.movie.user.mvp.model.FeedBackOrderModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes FeedBackOrderModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class FeedBackOrderModule(private val view: FeedBackOrderContract.View) {
    @Provides
    fun provideFeedBackOrderView(): FeedBackOrderContract.View {
        return this.view
    }

    @Provides
    fun provideFeedBackOrderModel(model: FeedBackOrderModel): FeedBackOrderContract.Model {
        return model
    }
}
