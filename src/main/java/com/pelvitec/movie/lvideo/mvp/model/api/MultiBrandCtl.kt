package com.pelvitec.movie.lvideo.mvp.model.api

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.common.use.util.Utils
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVAttentionFragment
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVHotFragment
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVRecommendFragment
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoInfoListFragment
import com.pelvitec.movie.lvideo.mvp.ui.fragment.UpLongVideoFragment
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LittleVideoTab

/**
 * Desc: 多品牌设置 of the short-video tab: which tabs it shows and which one opens first.
 **/
open class MultiBrandCtl {
    /**
     * The tabs, in order: followed uploaders, recommended, hot.
     */
    open fun providerLVideoModel(): MutableList<LittleVideoTab> {
        val app = Utils.getApp()
        return mutableListOf(
            LittleVideoTab(app.getString(R.string.svideo_tab_attention), LVAttentionFragment()),
            LittleVideoTab(app.getString(R.string.svideo_tab_recommend), LVRecommendFragment()),
            LittleVideoTab(app.getString(R.string.svideo_tab_hot), LVHotFragment())
        )
    }

    /**
     * The tab shown first: the recommended videos.
     */
    open fun providerShowTabPosition(): Int {
        return 1
    }

    /**
     * The tabs of an uploader's page: long videos, short videos, liked short videos.
     */
    open fun getTitles(): Array<String> {
        val app = Utils.getApp()
        return arrayOf(
            app.getString(R.string.common_lvideo),
            app.getString(R.string.common_svideo),
            app.getString(R.string.svideo_tab_like)
        )
    }

    /**
     * The pages of the tabs of getTitles for the uploader upId; the second is the uploader's short
     * videos, whose follow state the page keeps up to date.
     */
    open fun getFragments(upId: Int): List<Fragment> {
        val longVideos = UpLongVideoFragment()
        longVideos.arguments = Bundle().apply {
            putInt("type", 1)
            putInt("DATA", upId)
        }
        return listOf(longVideos, infoList("worksVideoList", upId), infoList("likesVideoList", upId))
    }

    private fun infoList(title: String, upId: Int): Fragment {
        val fragment = LVideoInfoListFragment()
        fragment.arguments = Bundle().apply {
            putInt("type", 3)
            putString("title", title)
            putInt("DATA", upId)
        }
        return fragment
    }
}
