/*
 * Presenter held once per activity component by the Dagger scope; it joins the
 * WorkOrderChatContract model and view through HLWBasePresenter and adds no logic of its own.
 */
package com.pelvitec.movie.im.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.im.mvp.contract.WorkOrderChatContract

@ActivityScope
class WorkOrderChatPresenter
constructor(
    model: WorkOrderChatContract.Model,
    rootView: WorkOrderChatContract.View
) :
    HLWBasePresenter<WorkOrderChatContract.Model, WorkOrderChatContract.View>(
        model,
        rootView
    ) {

    // Passes the nullable intent unchanged to the base init and reads nothing from it.
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)

    }
}
