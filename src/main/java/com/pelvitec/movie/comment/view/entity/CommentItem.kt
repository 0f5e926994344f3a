package com.pelvitec.movie.comment.view.entity

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelvitec.movie.commonservice.comment.bean.PQueryComment
import java.util.ArrayList

class CommentItem : AbstractExpandableItem<CommentChildItem?>(), MultiItemEntity {
    var comment: PQueryComment? = null

    /**
     * Level 0 marks a top-level comment whose replies are its sub items.
     */
    override fun getLevel(): Int {
        return 0
    }

    init {
        // Starts with an empty child list so children can be added without a null check.
        mSubItems = ArrayList<CommentChildItem?>()
    }

    override fun getItemType(): Int = 0
}
