package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Scanning an identity card's QR code to log in with it.
 */
interface ScanIdentifyCardContract {

    interface View : IView {
        fun setTitle(title: String)
    }

    interface Model : IModel
}
