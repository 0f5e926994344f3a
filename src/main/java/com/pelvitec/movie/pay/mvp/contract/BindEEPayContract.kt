/*
 * Declares one View callback, which takes a nullable live configuration for the wallet
 * introduction.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.jess.arms.mvp.IView
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep

interface BindEEPayContract {
    interface View : IView {
        fun showWalletIntro(liveConfig: LiveConfigIncomep?)
    }
}
