/*
 * Has no constructor argument. Its view method returns a nullable private field that starts as
 * null. The model method returns the ReviewLongVideoModel it is given, typed as the contract's
 * Model.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.ReviewLongVideoContract
import com.pelvitec.movie.lvideo.mvp.model.ReviewLongVideoModel
import dagger.Module

@Module
class ReviewLongVideoModule {
    private var view: ReviewLongVideoContract.View? = null

    fun provideReviewLongVideoView(): ReviewLongVideoContract.View? {
        return view
    }

    fun provideReviewLongVideoModel(model: ReviewLongVideoModel): ReviewLongVideoContract.Model {
        return model
    }
}
