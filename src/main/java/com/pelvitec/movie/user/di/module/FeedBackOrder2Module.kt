package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.FeedBackOrder2Contract
import com.pelvitec.movie.user.mvp.model.FeedBackOrder2Model
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes FeedBackOrder2Model, which Dagger builds, as the
 * contract's Model.
 */
@Module
class FeedBackOrder2Module(private val view: FeedBackOrder2Contract.View) {
    @Provides
    fun provideFeedBackOrder2View(): FeedBackOrder2Contract.View {
        return this.view
    }

    @Provides
    fun provideFeedBackOrder2Model(model: FeedBackOrder2Model): FeedBackOrder2Contract.Model {
        return model
    }
}
