/*
 * Wraps one queried reply comment as a multi-type list entry that always reports item type 2.
 */
package com.pelvitec.movie.comment.view.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelvitec.movie.commonservice.comment.bean.PQueryComment

class CommentChildItem: MultiItemEntity {
    var comment: PQueryComment? = null

    override fun getItemType(): Int = 2
}
