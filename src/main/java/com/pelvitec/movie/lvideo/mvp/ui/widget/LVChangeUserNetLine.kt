/*
 * Plays out a line switch on the long-video page for one user type. changeLine shows a loading tip
 * and pauses the video. After 1300 ms it shows loading again, and after a further delay chosen by
 * user type it shows a success tip, hides loading and resumes playback. For types 0 and 1 the tip
 * text comes from TipTopCommonView, and for types 2 to 4 it comes from the top activity's string
 * resources.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget

import android.content.Context
import android.os.Handler

import com.common.use.util.RandomUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.player.mvp.ui.widget.TipTopCommonView
import com.pelvitec.movie.player.mvp.ui.widget.listener.IChangeUserLine

/**
 * 切换线路
 */
class LVChangeUserNetLine(
    private var userType: Int,
    videoPageView: LVideoPageView,
    private var viewHandler: Handler,
    private var runnableQueue: MutableList<Runnable>
) : IChangeUserLine {

    private var lVideoPageView: LVideoPageView? = videoPageView

    /**
     * 加载用户切换线路UI
     */
    fun loadUserLine() {
        // The tip view is null when the page view or its context is missing, and then no branch
        // sets any text.
        val tipTopCommonView = this.lVideoPageView?.run {
            context?.run {
                TipTopCommonView(context, userType)
            }
        }
        val topActivity: Context? = AppManager.getAppManager().topActivity
        // A userType outside 0 to 4 matches no branch, so the tip gets no text but is still passed
        // to showTopTip below.
        when (userType) {
            0 -> tipTopCommonView?.setTip(tipTopCommonView.providerNormalUserLoading())
            1 -> tipTopCommonView?.setTip(tipTopCommonView.providerVipUserLoading())
            2 -> {
                if (topActivity != null && tipTopCommonView != null) {
                    val string = topActivity.getString(R.string.toast_toggle_svip)
                    tipTopCommonView.setTip(string)
                }
            }
            3 -> {
                if (topActivity != null && tipTopCommonView != null) {
                    val string = topActivity.getString(R.string.toast_toggle_line_two)
                    tipTopCommonView.setTip(string)
                }
            }
            4 -> {
                if (topActivity != null && tipTopCommonView != null) {
                    val string = topActivity.getString(R.string.toast_toggle_line_one)
                    tipTopCommonView.setTip(string)
                }
            }
        }
        lVideoPageView?.showTopTip(tipTopCommonView)
        lVideoPageView?.showLoading()
        lVideoPageView?.mLVideoView?.onVideoPause()
    }

    /**
     * 使用播放线路
     */
    fun useUserLine() {
        lVideoPageView?.showLoading()
        lVideoPageView?.mLVideoView?.onVideoPause()
    }

    /**
     * 开始播放
     */
    fun startPlay() {
        // Builds a fresh tip view for the success message instead of reusing the loading one, and
        // picks the text by the same userType cases.
        val tipTopCommonView = this.lVideoPageView?.run {
            context?.run {
                TipTopCommonView(context, userType)
            }
        }
        val topActivity: Context? = AppManager.getAppManager().topActivity
        when (userType) {
            0 -> tipTopCommonView?.setTip(tipTopCommonView.providerNormalUserChangeSuccess())
            1 -> tipTopCommonView?.setTip(tipTopCommonView.providerVipUserChangeSuccess())
            2 -> {
                if (topActivity != null && tipTopCommonView != null) {
                    val string = topActivity.getString(R.string.success_toggle_svip)
                    tipTopCommonView.setTip(string)
                }
            }
            3 -> {
                if (topActivity != null && tipTopCommonView != null) {
                    val string = topActivity.getString(R.string.success_toggle_line_two)
                    tipTopCommonView.setTip(string)
                }
            }
            4 -> {
                if (topActivity != null && tipTopCommonView != null) {
                    val string = topActivity.getString(R.string.success_toggle_line_one)
                    tipTopCommonView.setTip(string)
                }
            }

        }

        lVideoPageView?.showTopTip(tipTopCommonView)
        lVideoPageView?.hiddenLoading()
        lVideoPageView?.mLVideoView?.onVideoResume()
    }

    /**
     * 切换线路
     */
    fun changeLine() {
        // This is the second delay, in ms. For types 0 to 2 it is 1000 times a RandomUtils value
        // drawn with that type's bounds. Types 3 and 4 keep 1000 ms, so for them startPlay runs
        // about 2300 ms after changeLine.
        var timeMill = 1000
        when (userType) {
            0 -> timeMill = 1000 * RandomUtils.nextInt(2, 5)
            1 -> timeMill = 1000 * RandomUtils.nextInt(1, 3)
            2 -> timeMill = 1000 * RandomUtils.nextInt(0, 1)
        }
        loadUserLine()
        // Both steps are posted on viewHandler and run in sequence: useUserLine runs 1300 ms after
        // the loading tip, and startPlay runs timeMill ms after that.
        viewHandler?.postDelayed({
            useUserLine()
            viewHandler?.postDelayed({
                startPlay()
            }, timeMill.toLong())
        }, 1300L)
    }
}
