/*
 * Supplies the community pager with one page per title passed to initData. Position 4 always gets
 * an apply-movie page. Every other position gets a CommunityPageFragment for that index, which is
 * also recorded in fragmentMap so other code can reach it.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.pelvitec.movie.commonres.widget.tablayout.PagerAdapter2
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityApplyMovieFragment
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityPageFragment
import com.pelvitec.movie.community.mvp.ui.widget.listener.ICommunity

class CommunityPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : PagerAdapter2(fragmentManager, lifecycle) {

    private val list = ArrayList<String>()
    /**
     * Filled only as createFragment runs, so it never holds position 4 and has no entry for a page
     * that has not been created yet.
     */
    val fragmentMap = HashMap<Int, ICommunity>()
    override fun getPageTitle(position: Int): String {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The page type depends on the index alone and not on the title at that index.
     */
    override fun createFragment(position: Int): Fragment {
        if (position == 4) {
            return CommunityApplyMovieFragment()
        }
        val fragment = CommunityPageFragment.newInstance(position)
        fragmentMap[position] = fragment
        return fragment.provideFragment()
    }

    fun initData(pages: List<String>) {
        list.clear()
        list.addAll(pages)
        notifyDataSetChanged()
    }
}
