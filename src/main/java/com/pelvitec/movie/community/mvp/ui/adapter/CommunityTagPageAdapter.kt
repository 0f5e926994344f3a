/*
 * Builds one tag page per CommunityTagPageEntity passed to initData. Each tab is titled with the
 * entity's tagName, and its fragment is created from the entity's id and tagType. The count is
 * zero until initData runs, and each call replaces the whole list before refreshing.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.pelvitec.movie.commonres.widget.tablayout.PagerAdapter2
import com.pelvitec.movie.community.mvp.model.entity.CommunityTagPageEntity
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityTagPageFragment

class CommunityTagPageAdapter : PagerAdapter2  {
    private val list=ArrayList<CommunityTagPageEntity>()
    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fragmentManager, lifecycle)

    override fun getPageTitle(position: Int): String {
        return list[position].tagName
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // Reads the entity at the same index as getPageTitle, so a tab and its content come from
        // the same entry.
        return CommunityTagPageFragment.newInstance(list[position].id,list[position].tagType)
    }

    fun initData(pages: List<CommunityTagPageEntity>) {
        list.clear()
        list.addAll(pages)
        notifyDataSetChanged()
    }
}
