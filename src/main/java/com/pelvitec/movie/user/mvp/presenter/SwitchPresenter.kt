/*
 * Ties a `SwitchContract` model and view to the base presenter and adds no behaviour of its own;
 * `init` only forwards the bundle to the base class.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.os.Bundle

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.user.mvp.contract.SwitchContract

@FragmentScope
class SwitchPresenter  constructor(model: SwitchContract.Model, rootView: SwitchContract.View) :
    HLWBasePresenter<SwitchContract.Model, SwitchContract.View>(model, rootView) {

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)

    }
}
