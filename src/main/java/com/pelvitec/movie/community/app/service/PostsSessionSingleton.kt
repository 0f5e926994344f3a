package com.pelvitec.movie.community.app.service

import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse

/**
 * The posts changed in this session (liked, unliked), newest change first, so that a list shows
 * them as they are now until the server's page holds them.
 */
object PostsSessionSingleton {
    private val posts = LinkedHashMap<Int, PageResponse>()

    @Synchronized
    fun putSessionData(post: PageResponse) {
        posts.remove(post.id)
        posts[post.id] = post
    }

    @Synchronized
    fun getUsefulSessionList(): List<PageResponse> = posts.values.reversed()

    @Synchronized
    fun clean() = posts.clear()
}
