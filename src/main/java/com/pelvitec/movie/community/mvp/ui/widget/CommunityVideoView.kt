/*
 * A player for community tiles that hides its error view and settings icon on entering full
 * screen. It shows or dismisses the seek-progress dialog only while full screen, so dragging in
 * the inline player shows no progress overlay.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView

/**
 *    desc   : 视频播放
 */
class CommunityVideoView constructor(context: Context?, attrs: AttributeSet? = null) :
    UpPlayerVideoView(context, attrs) {

    override fun onFullScreen() {
        super.onFullScreen()
        errorView?.visibility = GONE
        imgSetting?.visibility = GONE
    }

    override fun showProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Int,
        totalTime: String?,
        totalTimeDuration: Int
    ) {
        if (isIfCurrentIsFullscreen) {
            super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration)
        }
    }


    override fun dismissProgressDialog() {
        if (isIfCurrentIsFullscreen) {
            super.dismissProgressDialog()
        }
    }

}
