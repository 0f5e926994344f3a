/*
 * Shows the editing-skill list and plays at most one video skill at a time. init loads the list
 * into the view. doPlay either opens a web page or hands a row's player the skill's address,
 * stopping any row that was playing first. The playing field is the one piece of shared state:
 * backPressed, refreshPlayerStatus, pause, resume and destroy all act on it and do nothing while
 * it is null.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.os.Bundle

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity
import com.pelvitec.movie.commonservice.operation.bean.PlayLog
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesAdapter
import com.pelvitec.movie.player.mvp.ui.widget.player.FinishScreenListener
import com.pelvitec.movie.user.mvp.contract.EditingSkillContract
import com.pelvitec.movie.user.mvp.model.entity.rep.EditingSkillp
import com.pelvitec.movie.user.widget.SkillVideoView

/**
 * The editing skills: the list from the server; a video skill (targetType 3) plays in its row, one
 * at a time, the others open their page. Leaving full screen puts the player back into its row.
 */
@ActivityScope
class EditingSkillPresenter(model: EditingSkillContract.Model, rootView: EditingSkillContract.View) :
    HLWBasePresenter<EditingSkillContract.Model, EditingSkillContract.View>(model, rootView) {

    /**
     * The row whose player is running, or null when nothing plays.
     */
    private var playing: SkillVideoView? = null

    override fun init() {
        mModel.queryEditCreateList().compose(composeHasLoading(mRootView))
            .subscribe(object : ResultHandleSubscriber<List<EditingSkillp>>(mApplication) {
                override fun onSuccessHandler(data: List<EditingSkillp>) {
                    mRootView.queryCrateListSuccess(data)
                }
            })
    }

    fun doPlay(item: EditingSkillp, skillVideoView: SkillVideoView) {
        // Any type other than 3 opens targetValue in the plain web page, with the skill's title,
        // and nothing stops the current video.
        if (item.targetType != 3) {
            val bun = Bundle()
            bun.putString("web_url", item.targetValue)
            bun.putString("title", item.title)
            StartActivityUtils.normalWebviewActivity(bun)
            return
        }
        // The old row is stopped before the new one is recorded, so two rows never play together.
        finishPlay()
        playing = skillVideoView
        val player = skillVideoView.videoView
        // The player asks this listener before playing; every check answers yes, and empty detail
        // and log objects stand in where the player wants them.
        player.setStatusListener(object : PlayerStatesAdapter() {
            override fun getPlayerVideoDetail(): PVideoDetail = PVideoDetail()
            override fun doCheckDoubleSpeed(): Boolean = true
            override fun getPlayLog(): PlayLog = PlayLog()
            override fun onCheckClarity(item: ResourceEntity): Boolean = true
            override fun isCanPlay(): Boolean = true
            // Both the resource and the video info are the skill's address, or an empty string
            // when it has none.
            override fun provideResource(type: Int): String = item.targetValue ?: ""
            override fun fetchVideoInfo(): String = item.targetValue ?: ""

            override fun onBackClick(isFullScreen: Boolean, isLockLand: Boolean) {
                // A back tap while locked in landscape or while not in full screen is left alone.
                // Only leaving full screen needs the player put back.
                if (isLockLand || !isFullScreen) return
                // Registered before the player is handed to the view, so when full screen ends the
                // row takes its player view back.
                player.setFinishScreen(object : FinishScreenListener {
                    override fun finishScreen() {
                        skillVideoView.addPlayerView()
                    }
                })
                mRootView.backViewToListView(player)
            }
        })
        skillVideoView.startPlay(item.targetValue ?: "")
    }

    /** Back while full screen leaves full screen (through the player's back button). */
    fun backPressed() {
        // Nothing playing means nothing to leave.
        val player = playing?.videoView ?: return
        // Same rule as onBackClick. Clicking the player's back button then runs that listener, so
        // both paths leave full screen the same way.
        if (player.isLockLand || !player.isIfCurrentIsFullscreen) return
        player.backButton.callOnClick()
    }

    /** The playing row scrolled out of the visible rows: its player stops. */
    fun refreshPlayerStatus(firstVisible: Int, lastVisible: Int) {
        val row = playing ?: return
        // Example: a row at position 5 with visible rows 0 to 3 stops; a row at position 2 keeps
        // playing.
        if (row.position < firstVisible || row.position > lastVisible) finishPlay()
    }

    /**
     * Clearing the field after stopping makes later pause, resume and back calls no-ops.
     */
    private fun finishPlay() {
        playing?.finishPlay()
        playing = null
    }

    fun pause() {
        playing?.videoView?.onVideoPause()
    }

    fun resume() {
        playing?.videoView?.onVideoResume()
    }

    /**
     * Stops the running row, if any, so no video plays on after the screen is gone.
     */
    fun destroy() {
        finishPlay()
    }
}
