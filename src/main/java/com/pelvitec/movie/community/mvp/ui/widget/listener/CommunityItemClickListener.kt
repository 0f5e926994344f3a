package com.pelvitec.movie.community.mvp.ui.widget.listener

/**
 * The taps on a post's item view (CommunityItemView) that its host handles.
 */
interface CommunityItemClickListener {
    fun onFellowClick()

    fun onMessageClick()

    fun onAllMovie() {}

    fun onLikeClick()

    fun onCommentClick()

    fun onShareClick()

    fun onMoneyClick()

    fun onDetailClick()

    fun onPlayerDetail()
}
