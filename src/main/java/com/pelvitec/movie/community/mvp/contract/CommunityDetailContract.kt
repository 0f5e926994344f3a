/*
 * Declares the model calls for a post's detail, for the next post and for its book menu, plus the
 * view callbacks. Each model call returns an untyped Observable, so callers must cast the result.
 * The view shows the detail and the book menu, sets the input hint, handles a sent or cancelled
 * comment, and takes back the player view.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView

import io.reactivex.Observable

interface CommunityDetailContract {
    interface Model : IModel {
        /**
         * queryPostsDetail and queryNext both take the same Int id, while queryBookMenu takes
         * postsId.
         */
        fun queryPostsDetail(id: Int): Observable<*>
        fun queryNext(id: Int): Observable<*>
        fun queryBookMenu(postsId: Int): Observable<*>
    }

    interface View : IView {
        fun setDetailData(pageResponse: PageResponse)
        fun setInputHint(hintText : String)
        fun clickSendComment(content: String)

        fun setBookMenu(postsMenuRep: PostsMenuRep)
        fun backViewToListView(videoView: UpPlayerVideoView)
        /**
         * onCancel also receives the content string, so the typed text is still available after a
         * cancel.
         */
        fun onCancel(content: String)
    }
}
