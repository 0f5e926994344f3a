package com.pelvitec.movie.content.mvp.model.api

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonsdk.core.RouterHub
import com.pelvitec.movie.content.R

/**
 * Desc: 多品牌设置 of the likes screen (MyCollectFragment): its tabs, long videos, short videos
 * unless the brand has none, and the collected actresses.
 **/
open class MultiBrandCtl {
    /**
     * The tab pages' routes, index-aligned with providerTitles.
     */
    open fun providerTabRouters(): List<String> {
        return if (RunEnv.getInstance().closeSVideo()) {
            listOf("/content/VideoCollectFragment", RouterHub.ACTRESS_COLLECT_FRAGMENT)
        } else {
            listOf("/content/VideoCollectFragment", "/little_video/MyLikeLVideoFragment", RouterHub.ACTRESS_COLLECT_FRAGMENT)
        }
    }

    open fun providerTabFragments(): List<Fragment> {
        return providerTabRouters().map { ARouter.getInstance().build(it).navigation() as Fragment }
    }

    open fun providerTitles(activity: Activity): Array<String> {
        return if (RunEnv.getInstance().closeSVideo()) {
            arrayOf(activity.getString(R.string.common_lvideo), activity.getString(R.string.content_actress))
        } else {
            arrayOf(activity.getString(R.string.common_lvideo), activity.getString(R.string.common_svideo), activity.getString(R.string.content_actress))
        }
    }

    /**
     * A single page needs no tab strip.
     */
    open fun providerHasTab(): Boolean {
        return providerTabRouters().size > 1
    }
}
