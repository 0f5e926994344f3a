/*
 * Pairs an empty model interface with a paged view that receives reply counts, input hints with an
 * add type, and add results.
 */
package com.pelvitec.movie.comment.view.presenter

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface VideoCommentContract {

    interface Model : IModel {

    }

    interface View : IPageView {

        fun showCommentInfo(replyCount: Int)

        fun showInput(hintText: String?, addCommentType: Int)

        fun showAddCommentResult(addStatus: Int)
    }
}
