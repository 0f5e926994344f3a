/*
 * Chat list contract: a paged view that receives an edit helper over ChatInfo items, shows a
 * selection view and reports a successful delete.
 */
package com.pelvitec.movie.im.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonservice.im.bean.ChatInfo

interface ChatListContract {
    interface View: IPageView {
        fun setEditOperation(hEditHelper: HEditHelper<ChatInfo>)
        fun showSelectView()
        fun showDeleteSuccess()
    }
    interface Model: IModel {}

}
