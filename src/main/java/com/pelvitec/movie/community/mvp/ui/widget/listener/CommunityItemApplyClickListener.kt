package com.pelvitec.movie.community.mvp.ui.widget.listener

/**
 * The taps on a request for a film that its host handles.
 */
interface CommunityItemApplyClickListener {
    fun onLikeClick()

    fun onDetailClick()

    fun onShowTotalBounty()

    fun onAppendMoneyClick()
}
