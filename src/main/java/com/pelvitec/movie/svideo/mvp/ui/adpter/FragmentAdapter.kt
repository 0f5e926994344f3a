/*
 * Serves a fixed set of tab pages to a ViewPager2, taking page titles and page fragments from two
 * parallel lists of equal length, with the title count setting the page count.
 */
package com.pelvitec.movie.svideo.mvp.ui.adpter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.pelvitec.movie.commonres.widget.tablayout.PagerAdapter2

class FragmentAdapter(fg:FragmentManager, lf: Lifecycle) :
    PagerAdapter2(fg, lf) {
    /**
     * Call this before the pager asks for pages, because reading either lateinit list earlier
     * throws.
     */
    fun setFragmentData( titles: List<String>, fragments: List<Fragment>) {
        mTitles = titles
        this.fragments = fragments
    }

    lateinit var  mTitles: List<String>
    lateinit var  fragments: List<Fragment>

    override fun getPageTitle(position: Int): String {
        return if (mTitles.size > position) mTitles[position] else ""
    }

    override fun getItemCount(): Int  = mTitles.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
