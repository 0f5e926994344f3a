package com.pelvitec.movie.user.mvp.presenter

import com.pelvitec.movie.commonservice.user.listener.LoadDialogListener

/**
 * Forwards load-dialog events to the presenter's view. presenter must be set before any callback,
 * or the lateinit access throws.
 */
class ScanLoginPresenterHandleResult1 : LoadDialogListener {
    lateinit var  presenter: ScanLoginPresenter

    override fun onError(text: String) {
        presenter.rootView.showMessage(text)
        presenter.rootView.clearAndRest()
    }

    override fun showDialog() {
        presenter.rootView.showLoadingView()
    }

    override fun hiddenDialog() {
        // Hiding the dialog also resets the view.
        presenter.rootView.clearAndRest()
        presenter.rootView.hiddenLoading()
    }
}
