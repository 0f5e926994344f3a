package com.pelvitec.movie.user.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailNewContract

/**
 * The new feedback screen only hosts FeedBackNewFragment, which has its own presenter.
 */
@ActivityScope
class FeedBackDetailNewPresenter(model: FeedBackDetailNewContract.Model, rootView: FeedBackDetailNewContract.View) :
    HLWBasePresenter<FeedBackDetailNewContract.Model, FeedBackDetailNewContract.View>(model, rootView)
