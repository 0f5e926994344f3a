/*
 * Empty view and model contracts for the chat main screen.
 */
package com.pelvitec.movie.im.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface ChatMainContract {
    interface View: IView {
    }

    interface Model: IModel {
    }

}
