/*
 * Supplies per-brand search settings: whether long video is offered, and the tab routes and titles
 * for the search results pager. Routes and titles come from the same RunEnv closeSVideo check.
 * Subclasses can override each open method.
 */
package com.pelvitec.movie.search.mvp.model.api

import android.app.Activity

import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.search.R

/**
 * Desc: 多品牌设置
 **/
open class MultiBrandCtl {
    /**
     * 是否有长视频
     */
    open fun hasLongVideo(): Boolean {
        return true
    }

    /**
     * 提供二级标题栏
     */
    open fun provideSearchFragmentRouters(): List<String> {
        // When short video is closed, its route is dropped, leaving long video then user: two
        // entries instead of three.
        return if (RunEnv.getInstance().closeSVideo()) {
            listOf(
                "/svideo/SearchResultLongVideoFragment",
                "/user/SearchResultUserFragment"
            )
        } else {
            listOf(
                "/svideo/SearchResultLongVideoFragment",
                "/little_video/SearchResultShortVideoFragment",
                "/user/SearchResultUserFragment"
            )
        }
    }

    /**
     * 提供标题
     */
    open fun provideSearchTitles(activity: Activity): Array<String> {
        // Must stay index-aligned with provideSearchFragmentRouters, so title i labels route i in
        // both the two-entry and three-entry cases.
        return if (RunEnv.getInstance().closeSVideo()) {
            arrayOf(
                activity.getString(R.string.common_lvideo),
                activity.getString(R.string.search_user)
            )
        } else {
            arrayOf(
                activity.getString(R.string.common_lvideo),
                activity.getString(R.string.common_svideo),
                activity.getString(R.string.search_user)
            )
        }
    }
}
