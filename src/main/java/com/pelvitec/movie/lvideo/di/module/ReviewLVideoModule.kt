/*
 * Keeps the review view passed at construction and returns it unchanged. The model method returns
 * the ReviewLVideoModel it receives, typed as the contract's Model interface.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.ReviewLVideoContract
import com.pelvitec.movie.lvideo.mvp.model.ReviewLVideoModel
import dagger.Module

@Module
class ReviewLVideoModule(private val view: ReviewLVideoContract.View) {
    fun provideReviewLVideoView(): ReviewLVideoContract.View {
        return view
    }

    fun provideReviewLVideoModel(model: ReviewLVideoModel): ReviewLVideoContract.Model {
        return model
    }
}
