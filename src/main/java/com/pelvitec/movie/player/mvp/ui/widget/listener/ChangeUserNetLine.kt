/*
 * Simulates switching a playback line: it shows a level-specific tip and a loading indicator and
 * pauses playback, then after a delay shows a completion tip, hides the indicator and resumes.
 * changeLine drives the order: loadUserLine runs at once, useUserLine 1300 ms later, and startPlay
 * after a further random delay chosen by userType. All three steps share the video view, loading
 * view, player bridge and handler passed to the constructor, and each tip step builds a fresh
 * TipTopCommonView.
 */
package com.pelvitec.movie.player.mvp.ui.widget.listener

import android.os.Handler
import android.view.View
import com.common.use.util.RandomUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.loading.LoadingView
import com.pelvitec.movie.player.R
import com.pelvitec.movie.player.mvp.ui.widget.TipTopCommonView
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class ChangeUserNetLine(userType: Int, videoView: HVideoView, loadingView: View,
 gSYVideoManager: GSYVideoViewBridge,
 viewHandler: Handler, runnableQueue: List<Runnable>) : IChangeUserLine {
    private var videoView: HVideoView? = videoView
    private var loadingView: View? = loadingView
    private var userType:Int = userType
    private var gSYVideoManager: GSYVideoViewBridge? = gSYVideoManager
    private var viewHandler:Handler? = viewHandler
    private var runnableQueue: List<Runnable>? = runnableQueue

    fun loadUserLine() {
        // TipTopCommonView picks the SVIP layout only for type 2, so types 3 and 4 get the common
        // layout, and any type outside 0 to 4 is passed to showTopTip with no text set.
        val topTip  = videoView?.context?.let { TipTopCommonView(it, userType) }
        val topActivity = AppManager.getAppManager().topActivity
        when(userType){
            0->{
                if (topTip != null) {
                    topTip.setTip(topTip.providerNormalUserLoading())
                }
            }
            1->{
                if (topTip != null) {
                    topTip.setTip(topTip.providerVipUserLoading())
                }
            }
            2-> {
                if (topActivity != null && topTip != null) {
                    topTip.setTip(topActivity.getString(R.string.toast_toggle_svip))
                }
            }
            3->{
                if (topActivity != null && topTip != null) {
                    topTip.setTip(topActivity.getString(R.string.toast_toggle_line_two))
                }
            }
            4->{
                if (topActivity != null && topTip != null) {
                    topTip.setTip(topActivity.getString(R.string.toast_toggle_line_one))
                }
            }
        }
        videoView?.showTopTip(topTip)
        // loadingView is a mutable property, so Kotlin cannot smart-cast it after the is check and
        // an explicit cast is needed.
        if (loadingView is LoadingView) {
            (loadingView as LoadingView).showLoading(true)
        }
        // Player errors are printed and swallowed so that the tip and loading indicator stay in
        // place.
        try {
            if (gSYVideoManager?.isPlaying == true) {
                gSYVideoManager?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows loading again and pauses again without any tip; if the player is not playing, only the
     * indicator call has an effect.
     */
    fun useUserLine() {
        if (loadingView is LoadingView) {
            (loadingView as LoadingView).showLoading(true)
        }
        try {
            if (gSYVideoManager?.isPlaying == true) {
                gSYVideoManager?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startPlay() {
        //顶部提示语
        val topTip  = videoView?.context?.let { TipTopCommonView(it, userType) }
        val topActivity = AppManager.getAppManager().topActivity
        // Types 2 to 4 reuse the same strings as loadUserLine, so only types 0 and 1 change
        // wording on success.
        when(userType){
            0->{
                if (topTip != null) {
                    topTip.setTip(topTip.providerNormalUserChangeSuccess())
                }
            }
            1->{
                if (topTip != null) {
                    topTip.setTip(topTip.providerVipUserChangeSuccess())
                }
            }
            2-> {
                if (topActivity != null && topTip != null) {
                    topTip.setTip(topActivity.getString(R.string.toast_toggle_svip))
                }
            }
            3->{
                if (topActivity != null && topTip != null) {
                    topTip.setTip(topActivity.getString(R.string.toast_toggle_line_two))
                }
            }
            4->{
                if (topActivity != null && topTip != null) {
                    topTip.setTip(topActivity.getString(R.string.toast_toggle_line_one))
                }
            }
        }
        videoView?.showTopTip(topTip)
        if (loadingView is LoadingView) {
            (loadingView as LoadingView).showLoading(false)
        }
        try {
            gSYVideoManager?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

  //换线时候的逻辑
  fun changeLine(){

    // RandomUtils.nextInt gives whole seconds, which are scaled to milliseconds; if it returns 3
    // for type 0, loadingTime is 3000 and startPlay runs about 4300 ms after changeLine.
    val loadingTime = when(userType){
      0-> RandomUtils.nextInt(2, 5) * 1000
      1-> RandomUtils.nextInt(1, 3) * 1000
      2-> RandomUtils.nextInt(0, 1) * 1000
      else->RandomUtils.nextInt(1, 3) * 1000
    }

    loadUserLine()
    // The second post is nested so that its delay counts from useUserLine, not from changeLine.
    viewHandler?.postDelayed({
      useUserLine()
      viewHandler?.postDelayed({
        startPlay()
      }, loadingTime.toLong())
    }, 1300)
  }

}
