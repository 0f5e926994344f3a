/*
 * Presenter for the simple short-video player fragment. init only delegates to the base presenter
 * and adds no state or calls of its own.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.lvideo.mvp.contract.SimpleUIShortPlayerContract

@FragmentScope
class SimpleUIShortPlayerPresenter(model: SimpleUIShortPlayerContract.Model, rootView: SimpleUIShortPlayerContract.View) :
    HLWBasePresenter<SimpleUIShortPlayerContract.Model, SimpleUIShortPlayerContract.View>(model, rootView) {

    override fun init(dataBundle: Intent?) {
        super.init(dataBundle)

    }

}
