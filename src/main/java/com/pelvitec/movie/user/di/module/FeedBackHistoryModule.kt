package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.FeedBackHistoryContract
import com.pelvitec.movie.user.mvp.model.FeedBackHistoryModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes FeedBackHistoryModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class FeedBackHistoryModule(private val view: FeedBackHistoryContract.View) {
    @Provides
    fun provideFeedBackHistoryView(): FeedBackHistoryContract.View {
        return this.view
    }

    @Provides
    fun provideFeedBackHistoryModel(model: FeedBackHistoryModel): FeedBackHistoryContract.Model {
        return model
    }
}
