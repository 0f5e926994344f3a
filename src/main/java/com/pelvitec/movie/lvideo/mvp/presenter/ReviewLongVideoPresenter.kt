/*
 * Presenter for the long-video review screen that adds no behaviour to its base class.
 * initParameter ignores the launching Intent, so no extras are read here.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLongVideoContract

@ActivityScope
class ReviewLongVideoPresenter  (model: ReviewLongVideoContract.Model, rootView: ReviewLongVideoContract.View) : HLWBasePresenter<ReviewLongVideoContract.Model, ReviewLongVideoContract.View>(model, rootView) {

    override fun initParameter(dataBundle: Intent) {

    }
}
