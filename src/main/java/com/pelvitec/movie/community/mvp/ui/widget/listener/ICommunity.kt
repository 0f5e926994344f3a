package com.pelvitec.movie.community.mvp.ui.widget.listener

import androidx.fragment.app.Fragment

/**
 * A page of the community's pager: its fragment, and its list scrolled back to the top.
 */
interface ICommunity {
    fun fullScroll()

    fun provideFragment(): Fragment
}
