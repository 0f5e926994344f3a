/*
 * Presenter for the UploadTipsPc screen; it adds nothing beyond the base presenter's setup from
 * the launch intent.
 */
package com.pelvitec.movie.uploadfilm.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsPcContract

@ActivityScope
class UploadTipsPcPresenter (model: UploadTipsPcContract.Model, rootView: UploadTipsPcContract.View) :
    HLWBasePresenter<UploadTipsPcContract.Model, UploadTipsPcContract.View>(model, rootView) {

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)

    }


}
