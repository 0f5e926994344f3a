/*
 * Builds a skill card entirely in code: a poster under a cover overlay, a two-line title, a
 * centered "learn" pill or play icon, and a hidden embedded player stacked on top. bindData fills
 * the title and poster and uses targetType to choose which centered control is shown. startPlay
 * reveals the player and plays the URL through the video cache proxy. The view registers itself as
 * the player's control, so full-screen and completion events come back here and are passed on to
 * the VideoOperationListener given to setOperationListener. finishPlay and resetPlay act only
 * while the player is still a child of this view.
 */
package com.pelvitec.movie.user.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.danikula.videocache.proxy.ProxyCacheDefaultManager
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerControl
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.model.entity.rep.EditingSkillp

@SuppressLint("ViewConstructor")
class SkillVideoView : RelativeLayout, UpPlayerControl {
    private var ivPoster: ImageView
    private var tvTitle: TextView
    private var tvLearn: TextView
    private var ivLearn: ImageView
     var ivPlay: ImageView
     var videoView: SkillPlayerVideoView
     var llContainer: LinearLayout
    private var operationListener: VideoOperationListener? = null
    var position = 0
    val attr: AttributeSet?

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        this.attr = attr
        // Sizes are converted from dp once, so the pill is 112dp wide (28 × 4) and 36dp tall, and
        // the play icon is 32dp square.
        val paddingHor = ArmsUtils.dip2px(context, 12f)
        val paddingVe = ArmsUtils.dip2px(context, 8f)
        val paddingLe = ArmsUtils.dip2px(context, 4f)
        val palyImgSize = ArmsUtils.dip2px(context, 32f)
        val itemW = ArmsUtils.dip2px(context, 28f * 4f)
        val itemH = ArmsUtils.dip2px(context, 36f)
        // Children are added in drawing order. RelativeLayout draws later children on top, so the
        // stack is poster, cover, title, pill, play icon, then the player, which hides everything
        // else when visible.
        ivPoster = ImageView(context)
        val lpCov = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(ivPoster, lpCov)

        val bg = ImageView(context)
        bg.id = View.generateViewId()
        val bgLp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bg.setImageResource(R.drawable.video_up_poster_cover)
        addView(bg, bgLp)

        tvTitle = TextView(context)
        tvTitle.maxLines = 2
        tvTitle.ellipsize = TextUtils.TruncateAt.END
        tvTitle.setPadding(paddingHor, paddingVe, paddingHor, 0)
        TextViewCompat.setTextAppearance(tvTitle, R.style.text_white_16_bold_shadow)
        val lpTvTitle = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(tvTitle, lpTvTitle)

        llContainer = LinearLayout(context)
        llContainer.id = View.generateViewId()
        val lpDirContainer = LayoutParams(itemW, itemH)
        llContainer.setOrientation(LinearLayout.HORIZONTAL)
        llContainer.gravity = Gravity.CENTER
        llContainer.setBackgroundResource(R.drawable.bg_skill_learn)

        lpDirContainer.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        addView(llContainer, lpDirContainer)

        ivPlay = ImageView(context)
        ivPlay.id = View.generateViewId()
        val lpPlay = LayoutParams(palyImgSize, palyImgSize)
        lpPlay.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        ivPlay.setImageResource(com.pelvitec.movie.commonres.R.mipmap.home_lv_ic_play)
        ivPlay.setVisibility(View.GONE)

        addView(ivPlay, lpPlay)

        videoView = SkillPlayerVideoView(context)
        // Makes this view the target of the player's fullScreen, complete and buyComplete
        // callbacks.
        videoView.setPlayerControl(this)
        videoView.setVisibility(View.GONE)
        val lpVideoV = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(videoView, lpVideoV)

        tvLearn = TextView(context)
        TextViewCompat.setTextAppearance(tvLearn, R.style.text_white_14_regular)
        tvLearn.text = context.getString(R.string.user_imm_study)
        tvLearn.setPadding(0, 0, paddingLe, 0)
        // The label and the arrow sit side by side inside the centered pill. The 4dp right padding
        // on the label keeps it apart from the arrow.
        llContainer.addView(tvLearn)

        ivLearn = ImageView(context)
        ivLearn.id = View.generateViewId()
        ivLearn.setImageResource(R.mipmap.common_arrow_12_white)
        llContainer.addView(ivLearn)
    }

    override fun fullScreen() {
        val mediaWrap = videoView
        // Hands over the player view itself so the listener can show it full screen. Nothing
        // happens if no listener has been set.
        operationListener?.onFullScreen(mediaWrap)
    }

    fun setOperationListener(operationListener: VideoOperationListener) {
        this.operationListener = operationListener
    }

    /**
     * 添加播放器
     */
    fun addPlayerView() {
        // Adds the player on top with default layout params. Android's addView throws if videoView
        // still has a parent, so call this only after it has been detached.
        addView(videoView)
    }

    fun startPlay(url: String) {
        videoView.visibility = View.VISIBLE
        // The URL is rewritten to a local cache-proxy URL using the application context.
        videoView.playUrl(ProxyCacheDefaultManager.getInstance().getProxyUrl(AppManager.getAppManager().app, url), true, null)
        // The title is copied from tvTitle, so bindData should run first or the player shows the
        // old or empty title.
        videoView.setTitle(tvTitle.text.toString())
    }

    fun bindData(model: EditingSkillp?) {
        // A null model leaves the current title, poster and controls unchanged.
        model?.let {
            tvTitle.text = it.title
            it.imgUrl.also { HImageConfig(context).loadImg(ivPoster, it) }
            it.targetType.also { setType(it) }
        }
    }

    private fun setType(type: Int) {
        // targetType 3 shows the play icon and hides the pill. Any other value, for example 1,
        // shows the pill instead.
        if (type == 3) {
            ivPlay.visibility = View.VISIBLE
            llContainer.visibility = View.GONE
        } else {
            ivPlay.visibility = View.GONE
            llContainer.visibility = View.VISIBLE
        }
    }

    fun finishPlay() {
        val player = videoView
        // If the listener has moved the player elsewhere, such as into full screen, it is neither
        // released nor hidden here.
        if (player.parent === this) {
            player.release()
            player.visibility = View.GONE
        }
    }

    private fun resetPlay() {
        val player: View = videoView
        // Unlike finishPlay, this only hides the player and does not release it.
        if (player.getParent() === this) {
            player.setVisibility(GONE)
        }
    }

    override fun complete(position: Long) {
        resetPlay()
        // After hiding the player, reports the close to the listener with code 1 and the playback
        // position the player passed in.
        operationListener?.onClosePlay(1, position);
    }

    /**
     * No action is taken when the player reports buyComplete.
     */
    override fun buyComplete() {

    }
}
