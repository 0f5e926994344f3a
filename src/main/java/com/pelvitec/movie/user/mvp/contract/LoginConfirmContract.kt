package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Confirming a log-in on another device.
 */
interface LoginConfirmContract {

    interface View : IView

    interface Model : IModel
}
