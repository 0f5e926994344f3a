/*
 * Presenter for the MyBuy view on the shared HModel; it adds no behavior and only forwards
 * initParameter to the base class.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.os.Bundle

import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.lvideo.mvp.contract.MyBuyContract

class MyBuyPresenter constructor(model: HModel, rootView: MyBuyContract.View): HLWBasePresenter<HModel, MyBuyContract.View>(model, rootView) {

    override fun initParameter(dataBundle: Bundle) {
        super.initParameter(dataBundle)
    }
}
