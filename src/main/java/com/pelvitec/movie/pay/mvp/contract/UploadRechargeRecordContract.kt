/*
 * The View shows or hides a dialog and displays a picture given by its path; the Model adds
 * nothing.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface UploadRechargeRecordContract {
    interface Model : IModel {

    }

    interface View : IView {
        fun showNewDialog()
        fun hiddenNewDialog()
        fun showPic(path: String)
    }
}
