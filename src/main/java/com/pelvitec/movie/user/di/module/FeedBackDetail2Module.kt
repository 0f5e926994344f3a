package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.FeedBackDetail2Contract
import com.pelvitec.movie.user.mvp.model.FeedBackDetail2Model
import dagger.Module
import dagger.Provides

/**
 * Hands out the view given at construction, and exposes FeedBackDetail2Model, which Dagger builds, as the
 * contract's Model.
 */
@Module
class FeedBackDetail2Module(private val view: FeedBackDetail2Contract.View) {
    @Provides
    fun provideFeedBackDetail2View(): FeedBackDetail2Contract.View {
        return this.view
    }

    @Provides
    fun provideFeedBackDetail2Model(model: FeedBackDetail2Model): FeedBackDetail2Contract.Model {
        return model
    }
}
