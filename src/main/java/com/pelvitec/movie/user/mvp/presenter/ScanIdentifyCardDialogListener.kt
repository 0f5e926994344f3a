/*
 * Maps LoadDialogListener events onto the scan presenter's view: errors become messages, and
 * show/hide toggle the loading view.
 */
package com.pelvitec.movie.user.mvp.presenter

import com.pelvitec.movie.commonservice.user.listener.LoadDialogListener

class ScanIdentifyCardDialogListener(private val presenter: ScanIdentifyCardPresenter) :
    LoadDialogListener {
    override fun onError(text: String) {
        presenter.scanView.showMessage(text)
    }

    override fun showDialog() {
        presenter.scanView.showLoadingView()
    }

    override fun hiddenDialog() {
        presenter.scanView.hiddenLoading()
    }
}
