/*
 * Declares Model and View interfaces that extend IModel and IView without new methods.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface VipRightsContract {
    interface Model : IModel {

    }

    interface View : IView {
    }
}
