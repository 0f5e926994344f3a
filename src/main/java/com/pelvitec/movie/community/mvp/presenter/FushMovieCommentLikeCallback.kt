/*
 * Callback for a comment like request: on success it marks the held comment as liked and redraws
 * that row in the presenter's adapter, while failures change nothing.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPagep

class FushMovieCommentLikeCallback(
    val commentQueryPagep: CommentQueryPagep?,
    val position: Int,
    val presenter: FushMoviePresenter
) : NetModelCallback<Int> {

    override fun onSuccess(data: Int?) {
        // A null comment skips the like update, but the row is still redrawn.
        commentQueryPagep?.likeComment()
        val adapter = presenter.communityApplyMovieAdapter
        adapter?.notifyItemChanged(position)
    }

    override fun onFail(code: String?) {
    }
}
