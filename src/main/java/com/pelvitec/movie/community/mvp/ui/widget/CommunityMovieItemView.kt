/*
 * A poster tile for one community post stacks a cropped cover image, a centred play icon, a bottom
 * strip with the play count and a rounded duration label, and a hidden CommunityVideoView.
 * bindData fills these from a PageResponse and sets tap handlers on the poster and the icon. Those
 * handlers read isEdit, movieCanClick and operationListener only when tapped, so the setters also
 * change taps on a tile that is already bound. startPlay shows the inline player. The player then
 * calls back through UpPlayerControl, and those callbacks pass full-screen and close events on to
 * the listener.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.common.use.delayclick.HOnClickListener
import com.common.use.util.TimeUtils
import com.flyco.roundview.RoundTextView
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.community.R
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerControl
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener

import org.simple.eventbus.EventBus

/**
 * Registers itself as the player's control in init, so the player's full-screen, completion and
 * purchase callbacks arrive in the overrides below.
 */
class CommunityMovieItemView(context: Context, val attr: AttributeSet?) : FrameLayout(context, attr),
    UpPlayerControl {
    /**
     * For posts that are not apply movies, this decides whether the detail screen receives the
     * model (false) or null (true).
     */
    private var isEdit = false
    private lateinit var ivPoster: ImageView
    private lateinit var ivPlay: ImageView
    private lateinit var rlBottomContainer: RelativeLayout
    private lateinit var tvPlayCount: TextView
    private lateinit var tvDuration: RoundTextView
    /**
     * It is added as the last child, so when visible it draws over the poster, the icon and the
     * bottom strip.
     */
    lateinit var videoView: CommunityVideoView

    /** The player, for the callers that ask for it by getter. */
    @JvmName("obtainVideoView")
    fun getVideoView(): CommunityVideoView = videoView
    /**
     * When set, play-icon taps no longer open the detail screen. They go to a player screen or to
     * onPlay instead.
     */
    private var operationListener: VideoOperationListener? = null
    /**
     * Cleared by setMovieClick(false). With no listener set, taps then post the posts-status event
     * instead of navigating.
     */
    private var movieCanClick = true

    init {
        // Pixel sizes for 1, 3, 8 and 32 dp: the label's corner radius and vertical padding, the
        // label's side padding, the strip's side padding and the strip's height.
        val dimenX = ArmsUtils.dip2px(context, 1f)
        val dimenX3 = ArmsUtils.dip2px(context, 3f)
        val spacing = ArmsUtils.dip2px(context, 8f)
        val dimen = ArmsUtils.dip2px(context, 32f)

        ivPoster = ImageView(context)
        ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(ivPoster, params)

        ivPlay = ImageView(context)
        ivPlay.setImageResource(R.mipmap.home_lv_ic_play)
        val playParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        playParams.gravity = Gravity.CENTER
        addView(ivPlay, playParams)

        rlBottomContainer = RelativeLayout(context)
        val rlBottomContainerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            dimen
        )
        rlBottomContainerParams.gravity = Gravity.BOTTOM
        rlBottomContainer.gravity = Gravity.CENTER_VERTICAL
        rlBottomContainer.background =
            ContextCompat.getDrawable(context, R.drawable.poster_sharp_bottom)
        rlBottomContainer.setPadding(spacing, 0, spacing, 0)
        addView(rlBottomContainer, rlBottomContainerParams)

        tvPlayCount = TextView(context)
        TextViewCompat.setTextAppearance(tvPlayCount, R.style.text_white_10_regular)
        val tvPlayCountParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        tvPlayCount.setSingleLine()
        rlBottomContainer.addView(tvPlayCount, tvPlayCountParams)

        tvDuration = RoundTextView(context)
        TextViewCompat.setTextAppearance(tvDuration, R.style.text_white_10_regular)
        val tvDurationParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // RelativeLayout reads -1 as true, so the duration sits at the right edge while the play
        // count keeps the default left position.
        tvDurationParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
        tvDuration.setPadding(dimenX3, dimenX, dimenX3, dimenX)
        tvDuration.delegate.backgroundColor =
            ContextCompat.getColor(context, R.color.black_transparent_40)
        tvDuration.delegate.cornerRadius = dimenX
        rlBottomContainer.addView(tvDuration, tvDurationParams)

        // Starts hidden. startPlay shows it and resetPlay hides it again.
        videoView = CommunityVideoView(context)
        videoView.setPlayerControl(this)
        videoView.visibility = GONE
        val videoViewParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(videoView, videoViewParams)
    }


    /**
     * A null play count or duration becomes 0. The duration is multiplied by 1000 before
     * formatting, so 95 becomes 95000. Both handlers capture this model, so rebinding a recycled
     * tile replaces them.
     */
    fun bindData(model: PageResponse) {
        tvPlayCount.setText(NumberUtils.formatNumToW(model.videoPayNum ?: 0))
        tvDuration.setText(TimeUtils.stringForTime((model.duration ?: 0) * 1000))
        HImageConfig(ivPoster.context).run {
            providerPlaceholderPosterHorizontal()
            loadImgScale(ivPoster, model.coverImg ?: "", 0, 1.5f)
        }
        // Three outcomes. With no listener and clicks allowed, the tap opens a detail screen: the
        // apply-movie detail (with -1) for apply movies, otherwise the community detail. With no
        // listener and clicks blocked, it posts postsStatus tagged "my_posts_file_tip". With a
        // listener, postsMsgType 3 opens playerActivity, 4 opens openLVideoPlayerActivity, and any
        // other value calls onPlay.
        ivPlay.setOnClickListener {
            if (operationListener == null && movieCanClick) {
                if (isEdit) {
                    if (model.isApplyMovie) {
                        StartActivityUtils.startCommunityApplyMovieDetail(model.id, -1)
                    } else {
                        StartActivityUtils.startCommunityDetail(model.id, null)
                    }
                } else {
                    if (model.isApplyMovie) {
                        StartActivityUtils.startCommunityApplyMovieDetail(model.id, -1)
                    } else {
                        StartActivityUtils.startCommunityDetail(model.id, model)
                    }
                }
            } else {
                if (operationListener == null) {
                    EventBus.getDefault().post(model.postsStatus, "my_posts_file_tip")
                } else {
                    when (model.postsMsgType) {
                        3 -> {
                            StartActivityUtils.playerActivity(model.vodId ?: 0, false, 0, 10)
                        }
                        4 -> {
                            StartActivityUtils.openLVideoPlayerActivity(model.vodId ?: 0, 0)
                        }
                        else -> {
                            operationListener?.onPlay()
                        }
                    }
                }
            }
        }
        // Navigates the same way as the play icon. Its else branch always posts the posts-status
        // event, so with a listener set, a poster tap posts that event instead of playing.
        ivPoster.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                if (operationListener == null && movieCanClick) {
                    if (isEdit) {
                        if (model.isApplyMovie) {
                            StartActivityUtils.startCommunityApplyMovieDetail(model.id, -1)
                        } else {
                            StartActivityUtils.startCommunityDetail(model.id, null)
                        }
                    } else {
                        if (model.isApplyMovie) {
                            StartActivityUtils.startCommunityApplyMovieDetail(model.id, -1)
                        } else {
                            StartActivityUtils.startCommunityDetail(model.id, model)
                        }
                    }
                } else {
                    EventBus.getDefault().post(model.postsStatus, "my_posts_file_tip")
                }
            }

        })
    }

    /**
     * Every element must be a ResourceEntity. The cast is unchecked, so a wrong element type fails
     * only when the player reads it.
     */
    fun startPlay(list: List<*>, title: String) {
        videoView.visibility = VISIBLE
        videoView.setResourceAndPlay(list as List<com.pelvitec.movie.commonservice.ad.bean.ResourceEntity>, title)
    }

    /**
     * Android rejects adding a view that already has a parent, so this only works while the player
     * is detached.
     */
    fun addPlayerView() {
        addView(videoView)
    }

    fun setOperationListener(operationListener: VideoOperationListener) {
        this.operationListener = operationListener
    }

    /**
     * The listener gets the player first. The cast button is then hidden for the full-screen
     * state.
     */
    override fun fullScreen() {
        operationListener?.onFullScreen(videoView)
        videoView.imgClingTV.visibility = GONE
    }

    /**
     * Hides the player, then reports a close to the listener with code 1 and the position where
     * playback ended.
     */
    override fun complete(position: Long) {
        resetPlay()
        operationListener?.onClosePlay(1, position)
    }

    override fun buyComplete() {

    }

    /**
     * The player is hidden only if it is still a child of this tile. If it has been moved
     * elsewhere, it is left as it is.
     */
    private fun resetPlay() {
        if (videoView.parent == this) {
            videoView.visibility = GONE
        }
    }

    fun setMovieClick(movieCanClick: Boolean) {
        this.movieCanClick = movieCanClick
    }

    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }


}
