/*
 * Presenter that binds the generic HModel to ScanLoginView; it declares no members, so all
 * behaviour comes from HLWBasePresenter.
 */
package com.pelvitec.movie.user.mvp.presenter

import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.user.mvp.contract.ScanLoginView

class ScanLogin2Presenter(
    model: HModel,
    rootView: ScanLoginView
) : HLWBasePresenter<HModel, ScanLoginView>(
    model,
    rootView
) {

}
