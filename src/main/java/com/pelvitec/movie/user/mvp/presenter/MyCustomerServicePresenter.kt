/*
 * Presenter for a fragment screen. It adds no behaviour of its own to the base presenter.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.os.Bundle

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.user.mvp.contract.MyCustomerServiceContract

@FragmentScope
class MyCustomerServicePresenter(model: MyCustomerServiceContract.Model, rootView: MyCustomerServiceContract.View) : HLWBasePresenter<MyCustomerServiceContract.Model, MyCustomerServiceContract.View>(model, rootView) {

    /**
     * Only passes the bundle on to the base init.
     */
    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
    }
}
