/*
 * Empty view and model interfaces with no contract methods of their own.
 */
package com.pelvitec.movie.user.mvp.contract


import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface FeedBackDetailNewContract {

    interface View : IView {
    }

    interface Model : IModel {
    }
}
