/*
 * Presenter that only forwards the intent to HLWBasePresenter's init and declares no fields or
 * behaviour of its own in this class.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.user.mvp.contract.CreationCenterNewContract

@ActivityScope
class CreationCenterNewPresenter constructor(model: CreationCenterNewContract.Model, rootView: CreationCenterNewContract.View) :
    HLWBasePresenter<CreationCenterNewContract.Model, CreationCenterNewContract.View>(model, rootView) {

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
    }
}
