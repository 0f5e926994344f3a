/*
 * Binds the VipBuyNew contract's model and view through the base presenter; init only forwards the
 * launching intent to the base class and keeps no state.
 */
package com.pelvitec.movie.pay.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.pay.mvp.contract.VipBuyNewContract

@ActivityScope
class VipBuyNewPresenter
constructor(model: VipBuyNewContract.Model, rootView: VipBuyNewContract.View)
    : HLWBasePresenter<VipBuyNewContract.Model, VipBuyNewContract.View>(model, rootView) {

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
    }


}
