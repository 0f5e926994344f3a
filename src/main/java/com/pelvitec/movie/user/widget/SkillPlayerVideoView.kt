/*
 * Player view built on UpPlayerVideoView. It makes the play logo invisible at construction and
 * hides the error and resolution views when entering full screen. It also replaces the settings UI
 * with a VideoSettingView shown in the player's dialog frame, whose callbacks handle login, the
 * collect toggle and the picture size mode.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.pelvitec.movie.player.mvp.ui.widget.BasePlayerDialogView
import com.pelvitec.movie.player.mvp.ui.widget.VideoSettingView
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView
import com.pelvitec.movie.user.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class SkillPlayerVideoView(context: Context?, attrs: AttributeSet? = null) : UpPlayerVideoView(context, attrs) {

    override fun onFullScreen() {
        super.onFullScreen()
        // Safe calls because either view may be null.
        errorView?.visibility = View.GONE
        resolutionView?.visibility = View.GONE
    }

    init {
        // Alpha 0 hides the logo while it keeps its place in the layout.
        findViewById<View>(R.id.iv_play_logo).alpha = 0f
    }

    override fun startSettingUI() {
        // The controls are hidden before the dialog opens; the frame callback below runs
        // onClickUiToggle.
        hideAllWidget()
        val videoSettingView: BasePlayerDialogView<*> = VideoSettingView(getActivityContext(), videoInfo.isLike, true,videoInfo.videoType)
        videoSettingView.setPlayerDialogCallback(object : VideoSettingView.VideoSettingCallback {
            override fun onNotLoggedIn() {
                playerDialogFrameLayout.dismissView()
                showUserLoginDialog()
            }

            override fun onCollect() {
                // The local flag is flipped before the states listener is told, so the next
                // settings dialog shows the new state.
                videoInfo.isLike = !videoInfo.isLike
                mStatesListener.onCollectClick()
            }

            override fun onChangeSize(modeIndex: Int) {
                // For example, 1 maps to SCREEN_MATCH_FULL and 2 to SCREEN_TYPE_FULL; 0 or any
                // other index falls back to SCREEN_TYPE_DEFAULT.
                GSYVideoType.setShowType(when (modeIndex) {
                    1 -> GSYVideoType.SCREEN_MATCH_FULL
                    2 -> GSYVideoType.SCREEN_TYPE_FULL
                    else -> GSYVideoType.SCREEN_TYPE_DEFAULT
                })
                changeTextureViewShowType()
                // The texture view is laid out again so the new show type takes effect at once.
                if (mTextureView != null) mTextureView!!.requestLayout()
            }
        })
        playerDialogFrameLayout.addContentView(videoSettingView)
        playerDialogFrameLayout.setCallback {
            onClickUiToggle()
        }
        playerDialogFrameLayout.setCanceledOnTouchOutside(true)
        playerDialogFrameLayout.show()
    }
}
