/*
 * Presenter for the upload explanation screen. init only passes the intent to the base presenter
 * and keeps no state of its own.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.lvideo.mvp.contract.UploadExplanationContract

@ActivityScope
class UploadExplanationPresenter(model: UploadExplanationContract.Model, rootView: UploadExplanationContract.View) :
    HLWBasePresenter<UploadExplanationContract.Model, UploadExplanationContract.View>(model, rootView) {


    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)

    }
}
