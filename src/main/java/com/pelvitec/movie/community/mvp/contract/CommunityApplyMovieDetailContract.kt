/*
 * Declares a model with no methods of its own and a view that reports loading states and receives
 * the detail page, ask-video items, a like count and money amounts.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.AskVideoItemp
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView

interface CommunityApplyMovieDetailContract {
    interface Model : IModel {

    }

    interface View : IView {
        fun loadIng()
        fun loadMore()
        fun loadSuccess()
        fun loadFailure()
        fun setDetailData(data: ApplyMoviePage)
        /**
         * This call and addAskVideoItem both accept a null list, so their implementations must
         * handle null.
         */
        fun setAskVideoItem(data: MutableList<AskVideoItemp>?)
        fun addAskVideoItem(data: MutableList<AskVideoItemp>?)
        fun addHeadData(askVideoItemp: AskVideoItemp)
        /**
         * Takes an UpPlayerVideoView so that the implementation gets the player instance itself.
         */
        fun backViewToListView(videoView: UpPlayerVideoView)
        /**
         * Takes the count and the liked flag together, so one call carries both values.
         */
        fun setLikeNum(num: Int, isLike: Boolean)
        fun addMoney(money: Int)
    }
}
