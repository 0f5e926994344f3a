package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.FeedBackDetailNewContract
import com.pelvitec.movie.user.mvp.model.FeedBackDetailNewModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes FeedBackDetailNewModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class FeedBackDetailNewModule(private val view: FeedBackDetailNewContract.View) {
    @Provides
    fun provideFeedBackDetailNewView(): FeedBackDetailNewContract.View {
        return this.view
    }

    @Provides
    fun provideFeedBackDetailNewModel(model: FeedBackDetailNewModel): FeedBackDetailNewContract.Model {
        return model
    }
}
