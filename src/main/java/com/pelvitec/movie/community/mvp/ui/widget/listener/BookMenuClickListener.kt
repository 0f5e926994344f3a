package com.pelvitec.movie.community.mvp.ui.widget.listener

import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep

/**
 * The "next" and "menu" buttons of a post that belongs to a menu (series) of posts.
 */
interface BookMenuClickListener {
    fun onNextClick(postsMenuRep: PostsMenuRep)

    fun onMenuClick(postsMenuRep: PostsMenuRep)
}
