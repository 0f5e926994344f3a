/*
 * Empty view and model contracts for the work order chat screen.
 */
package com.pelvitec.movie.im.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface WorkOrderChatContract {
    interface View: IView {
    }

    interface Model: IModel {
    }

}
