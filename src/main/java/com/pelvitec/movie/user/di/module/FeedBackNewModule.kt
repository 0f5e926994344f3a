package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.FeedBackNewContract
import com.pelvitec.movie.user.mvp.model.FeedBackNewModel
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes FeedBackNewModel, which Dagger builds, as the
 * contract's Model.
 */
@Module
class FeedBackNewModule(private val view: FeedBackNewContract.View) {
    @Provides
    fun provideFeedBackNewView(): FeedBackNewContract.View {
        return this.view
    }

    @Provides
    fun provideFeedBackNewModel(model: FeedBackNewModel): FeedBackNewContract.Model {
        return model
    }
}
