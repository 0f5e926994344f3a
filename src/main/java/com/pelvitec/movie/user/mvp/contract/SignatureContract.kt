/*
 * Neither the View nor the Model adds members to IView or IModel.
 */
package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Changing the signature.
 */
interface SignatureContract {

    interface View : IView

    interface Model : IModel
}
