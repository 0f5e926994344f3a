/*
 * Shows a list of skill videos that play inside their list items and can be moved into a
 * full-screen landscape container and back. Setup binds the adapter to the recycler view, sends
 * clicks on an item's container or play icon to the presenter's doPlay, and reports the visible
 * item range to the presenter whenever the scroll state changes. The presenter handles the list
 * data, playback lifecycle and leaving full screen on back press. The activity only moves the
 * video view between a list item and rl_skill_player_container. The title bar's visibility serves
 * as the full-screen flag that onBackPressed checks.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerEditingSkillComponent
import com.pelvitec.movie.user.di.module.EditingSkillModule
import com.pelvitec.movie.user.mvp.adapter.EditingSkillAdapter
import com.pelvitec.movie.user.mvp.contract.EditingSkillContract
import com.pelvitec.movie.user.mvp.model.entity.rep.EditingSkillp
import com.pelvitec.movie.user.mvp.presenter.EditingSkillPresenter
import com.pelvitec.movie.user.widget.SkillVideoView

@Route(path = "/user/EditingSillActivity")
class EditingSkillActivity : HLWBaseActivity<EditingSkillPresenter>(), EditingSkillContract.View, VideoOperationListener {

    var editingSkillAdapter: EditingSkillAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEditingSkillComponent.builder()
                .appComponent(appComponent)
                .editingSkillModule(EditingSkillModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_editing_skill
    }

    override fun initTitleBarView() {
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
        mTitleBarView.hasBackAndTitle(getString(R.string.user_clip_title))
    }

    override fun initWidget() {
        super.initWidget()
        // Must run before the adapter is bound, because rv_recycler_skill is lateinit and reading
        // it earlier throws.
        initFindViewById()

        //注册当前activity
        PlayerPageManager.getInstance().useActivity()

        editingSkillAdapter = EditingSkillAdapter().also {
            it.setOperationListener(this)
        }
        editingSkillAdapter?.bindToRecyclerView(rv_recycler_skill)
        // Kept so the scroll listener can ask for the first and last visible positions.
        layoutManager = rv_recycler_skill.layoutManager as LinearLayoutManager
        rv_recycler_skill.addOnScrollListener(listener)

        //内部点击事件
        editingSkillAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val skillVideo = adapter?.getViewByPosition(position, R.id.svv_editing) as SkillVideoView
            // The container and the play icon of an item's SkillVideoView both start playback of
            // that item's EditingSkillp. Clicks on other child ids are ignored.
            when (view.id) {
                skillVideo.llContainer.id -> mPresenter?.doPlay(editingSkillAdapter!!.getItem(position) as EditingSkillp, skillVideo)
                skillVideo.ivPlay.id -> mPresenter?.doPlay(editingSkillAdapter!!.getItem(position) as EditingSkillp, skillVideo)
            }
        }
    }

    /**
     * Replaces the adapter's whole list with the presenter's result.
     */
    override fun queryCrateListSuccess(data: List<EditingSkillp>) {
        editingSkillAdapter?.setNewData(data)
    }

    override fun onClosePlay(position: Int, time: Long) {

    }

    override fun onPlay() {
        super<VideoOperationListener>.onPlay()
    }

    override fun onFullScreen(videoView: UpPlayerVideoView) {
        addVideo2FullScreen(videoView)
    }

    /**
     * Detaches the player from its list item first, because a view can have only one parent. It
     * then hides the title, which onBackPressed reads as the full-screen flag, shows and fills the
     * container, forces landscape and marks the view as full screen.
     */
    private fun addVideo2FullScreen(videoView: UpPlayerVideoView) {
        titleView.visibility = View.GONE
        val parent = videoView.parent as ViewGroup
        parent.removeView(videoView)
        val rl = findViewById<RelativeLayout>(R.id.rl_skill_player_container)
        rl.visibility = View.VISIBLE
        rl.addView(videoView)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        videoView.onFullScreen()
        videoView.setIfCurrentIsFullscreen(true)
    }

    /**
     * While the title is hidden the video is full screen, so back is handed to the presenter
     * instead of closing the screen. Otherwise the activity closes and releases the player page
     * registration made in initWidget.
     */
    override fun onBackPressed() {
        if (titleView.visibility == View.GONE) {
            mPresenter?.backPressed()
        } else {
            super.onBackPressed()
            PlayerPageManager.getInstance().notUseActivity()
        }
    }

    /**
     * Reverses addVideo2FullScreen: it restores the title, detaches the view from the full-screen
     * container, hides that container, returns to portrait and clears the view's full-screen
     * state. The view is not re-added to a list item here.
     */
    override fun backViewToListView(videoView: UpPlayerVideoView) {
        titleView.visibility = View.VISIBLE
        val parent = videoView.parent as ViewGroup
        parent.removeView(videoView)
        val rl = findViewById<RelativeLayout>(R.id.rl_skill_player_container)
        rl.visibility = View.GONE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        videoView.quiteFullScreen()
        videoView.setIfCurrentIsFullscreen(false)
        videoView.finishScreen()
    }


    /**
     * Maps the new orientation to the system UI mode: landscape hides the status and navigation
     * bars and portrait restores them. Other orientation values are ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> setOrientationMode(false)
            Configuration.ORIENTATION_LANDSCAPE -> setOrientationMode(true)
        }
    }

    private fun setOrientationMode(ifFull: Boolean) {
        when (ifFull) {
            true -> {
                ArmsUtils.setFullScreen(this)
                ArmsUtils.hideNavKey(this)
            }

            false -> {
                ArmsUtils.removeFullScreen(this)
                ArmsUtils.showNavKey(this)
                // Reapplies the immersive status bar styling after leaving full screen.
                ImmersionBar.with(this)
                        .init()
            }
        }
    }

    /**
     * Forwards the lifecycle to the presenter so that playback follows the activity.
     */
    override fun onPause() {
        super.onPause()
        mPresenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.destroy()
    }


    private fun initFindViewById() {
        rv_recycler_skill = findViewById(R.id.rv_recycler_skill)
    }

    /**
     * Fires once per scroll state change, not per scrolled pixel. If layoutManager is still null,
     * both positions are reported as -1.
     */
    var listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: -1
            val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: -1
            mPresenter?.refreshPlayerStatus(firstVisibleItem, lastVisibleItem)
        }
    }

    private lateinit var rv_recycler_skill: RecyclerView

}
