/*
 * Activity-scoped presenter that adds no behaviour of its own; init only forwards the launching
 * intent to HLWBasePresenter.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.user.mvp.contract.PromotionVipNewContract

@ActivityScope
class PromotionVipNewPresenter(
    model: PromotionVipNewContract.Model,
    rootView: PromotionVipNewContract.View
) : HLWBasePresenter<PromotionVipNewContract.Model, PromotionVipNewContract.View>(
    model,
    rootView
) {
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
    }
}
