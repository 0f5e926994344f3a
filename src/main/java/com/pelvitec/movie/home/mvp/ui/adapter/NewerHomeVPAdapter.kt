/*
 * Feeds ViewPager2 pages from IDispatch wrappers that initData builds, one per tab, choosing a
 * live page or a content page for each. Item ids are identity hash codes of the wrappers, so after
 * initData replaces them FragmentStateAdapter sees the old ids as gone and creates fresh
 * fragments.
 */
package com.pelvitec.movie.home.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep
import com.pelvitec.movie.home.mvp.ui.fragment.HomeContentFragment
import com.pelvitec.movie.home.mvp.ui.fragment.HomeLiveFragment
import com.pelvitec.movie.home.mvp.ui.view.IDispatch

class NewerHomeVPAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Public because NewerHomeRVAdapter indexes it by tab position; its order matches the list
     * given to initData.
     */
    val listFragment = arrayListOf<IDispatch>()

    override fun getItemCount(): Int = listFragment.size

    override fun createFragment(position: Int): Fragment = listFragment[position].provideFragment()

    override fun getItemId(position: Int): Long = System.identityHashCode(listFragment[position]).toLong()

    /**
     * Must agree with getItemId; a linear scan over the current wrappers.
     */
    override fun containsItem(itemId: Long): Boolean =
        listFragment.any { System.identityHashCode(it).toLong() == itemId }

    fun initData(data: List<HomePageTabRep>) {
        listFragment.clear()
        for (i in data) {
            if (i.isLivePage()) {
                listFragment.add(HomeLiveFragment.newInstance())
            } else {
                listFragment.add(HomeContentFragment.newInstance(i))
            }
        }
        notifyDataSetChanged()
    }
}
