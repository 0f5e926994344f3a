/*
 * Order chat contract: its paged view shows IMOrderInfo, a finished-order view and a message list
 * position.
 */
package com.pelvitec.movie.im.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.im.mvp.model.entity.rep.IMOrderInfo

interface ChatOrderContract {
    interface View: IPageView {
        fun showOrderInfo(orderInfo: IMOrderInfo)
        fun showFinishOrderView()
        fun showMsgListPosition(msgPosition: Int)
    }
    interface Model: IModel {}

}
