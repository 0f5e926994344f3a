/*
 * Declares an empty model and a view for writing a post. The view hands back its post files and
 * shows the post to send, tag choices with their selected ids, a type button state, a PhoneMedia
 * and the apply-movie status.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.commonres.entity.PostFile

interface PostCommunityContract {
    interface Model : IModel {
    }

    interface View : IView {
        /**
         * The return type is nullable, so callers must handle null.
         */
        fun getPostfile(): List<PostFile>?
        fun showSendPost(postContent: PostContent, isPostContent: Boolean)
        /**
         * tags is star-projected, so the implementation must cast its items, and selectTagIds may
         * be null.
         */
        fun showTag(tags: List<*>, selectTagIds: IntArray?)
        fun setTypeBtn(check: Boolean)
        fun setPhoneMedia(phoneMedia: PhoneMedia)
        fun setApplyMovieStatus()

    }
}
