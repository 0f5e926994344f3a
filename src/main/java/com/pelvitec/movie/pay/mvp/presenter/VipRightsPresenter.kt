/*
 * Binds the VipRights contract's model and view through the base presenter; init only forwards the
 * given bundle to the base class and keeps no state.
 */
package com.pelvitec.movie.pay.mvp.presenter

import android.os.Bundle
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.pay.mvp.contract.VipRightsContract

@FragmentScope
class VipRightsPresenter
constructor(model: VipRightsContract.Model, rootView: VipRightsContract.View)
    : HLWBasePresenter<VipRightsContract.Model, VipRightsContract.View>(model, rootView) {

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
    }


}
