/*
 * Chat screen contract: a paged view that toggles an end view, shows nickname and notice, and
 * takes a message list position.
 */
package com.pelvitec.movie.im.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface ChatContract {
    interface View: IPageView {
        fun setEndView(show: Boolean)
        fun showChatNickname(nickName: String)
        fun showMsgListPosition(msgPosition: Int)
        fun showNotice(noticeMsg: String)
    }
    interface Model: IModel {}

}
