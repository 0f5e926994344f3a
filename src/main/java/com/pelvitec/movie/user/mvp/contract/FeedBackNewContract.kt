/*
 * The feedback hub view takes the unread-history count for its red point, the nullable common
 * questions and whether to show them, the orders and the entry list. The model is empty.
 */
package com.pelvitec.movie.user.mvp.contract


import com.pelvitec.movie.commonres.entity.MyListBean
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface FeedBackNewContract {

    interface View : IView {
        fun setFeedBackHistoryRedPoint(num: Int)
        fun showQuestion(show: Boolean)
        fun setQuestionData(datas: List<QuestionQAp>?)
        fun setFeedBackOrder(datas: List<FeedBackHistoryPageInfo>)
        fun setData(datas: List<MyListBean>?)
    }

    interface Model : IModel {
    }
}
