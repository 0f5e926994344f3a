/*
 * Declares Model and View interfaces adding no methods to IModel and IView.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface WalletTutorialsContract {
    interface Model : IModel {

    }

    interface View : IView {

    }
}
