/*
 * Pager adapter for the game lobby tabs: it makes one GameListFragment per entry in gameCenterList
 * and passes the stored game click listener to each new fragment. Page count follows the list
 * size, and every tab title is empty.
 */
package com.pelvitec.movie.agent.mvp.adapter

import androidx.fragment.app.Fragment

import com.pelvitec.movie.agent.mvp.ui.fragment.GameListFragment
import com.pelvitec.movie.commonres.listener.OnItemClickListener
import com.pelvitec.movie.commonres.widget.tablayout.PagerAdapter2
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * description: 游戏大厅-tab-Adapter
 *
 */
class GameTabAdapter(fragment: Fragment) : PagerAdapter2(fragment) {
    private var onItemClick:OnItemClickListener<Gamep>? = null
    /**
     * Typed as Any, but createFragment casts each entry to GameCenterListp, so any other type
     * throws ClassCastException when its page is built.
     */
    val gameCenterList = ArrayList<Any>()
    /**
     * Fragments get the listener only when they are created, so this must be set before pages are
     * built to reach them.
     */
    fun setOnItemClick(onItemClick:OnItemClickListener<Gamep>?) {
       this.onItemClick = onItemClick
    }
    fun setData(gameCenterList: List<Any>?) {
        // Appends to the existing entries instead of replacing them; a null list adds nothing.
        this.gameCenterList.addAll(gameCenterList ?: ArrayList<Any>())
    }

    override fun getItemCount(): Int = gameCenterList.size

    override fun createFragment(position: Int): Fragment {
        // Example: with three entries, position 2 builds a fragment for the third group and
        // attaches the current listener.
        return GameListFragment.newInstance(gameCenterList[position] as GameCenterListp).apply {
            setOnItemClick(this@GameTabAdapter.onItemClick)
        }
    }

    override fun getPageTitle(position: Int): String {
        return ""
    }
}
