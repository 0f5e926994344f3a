package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * The switches of the account (identity card log-in).
 */
interface SwitchContract {

    interface View : IView

    interface Model : IModel
}
