/*
 * A video player view built on HVideoPlayer that plays one long video from a URL. It adds
 * 15-second skip buttons, a speed picker and an audit panel shown inside a
 * PlayerDialogFrameLayout, and a 4x speed that lasts while a long press is held. playUrl registers
 * an optional IPFS address, then prepare sets the URL and player flags, and start reapplies the
 * stored rotation before starting playback. onPrepared switches tall videos to show type 4, and
 * each completion goes through onFinish, which resets the UI, clears the proxy memory cache and
 * restarts playback when looping is on. LongVideoActionCallBack lets the host screen handle back
 * clicks and hide or show its own controls while a panel is open.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.common.use.delayclick.HOnClickListener
import com.common.use.util.StringUtils
import com.danikula.videocache.api.IpfsProxy
import com.danikula.videocache.proxy.ProxyCacheDefaultManager
import com.flyco.roundview.RoundLinearLayout
import com.pelvitec.movie.commonres.utils.AnimationUtil
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.dialog.service.AuditListener
import com.pelvitec.movie.player.R
import com.pelvitec.movie.player.mvp.ui.widget.AuditNewView
import com.pelvitec.movie.player.mvp.ui.widget.PlayerDialogFrameLayout
import com.pelvitec.movie.player.mvp.ui.widget.VideoSpeedPlayView
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.HVideoPlayer

@SuppressLint("ViewConstructor")
class LongVideoView : HVideoPlayer {
    private lateinit var progress: SeekBar
    private lateinit var start: ImageView
    private var mCoverImage: ImageView? = null
    /**
     * Receives back clicks, plus showReviewCtl(false) when the speed panel opens and
     * showReviewCtl(true) when it closes.
     */
    var longVideoActionCallBack: LongVideoActionCallBack? = null
    /**
     * When false, onPrepared hides the cover image and showThumbImage and hiddenThumbImage do
     * nothing.
     */
    private var hasLoadingAnimation = false
    private val TAG = "LongVideoView"
    /**
     * Assigned to playTag in prepare, so every prepared video carries the same tag.
     */
    private val PLAY_TAG = this.TAG

    //总播放时间
    private var totalTime = 0

    /**
     * The last rotation passed to setRotate, which start() applies again before each play.
     */
    private var sRotate = 0

    /**
     * Replaced by prepare with the video id as a string, and used as the first part of getKey.
     */
    private var playTypeTag = "LongViewTypeTag"

    /**
     * True when the prepared video is taller than it is wide.
     */
    private var verticalScreen = false

    var playerDialogFrameLayout: PlayerDialogFrameLayout? = null

    /**
     * 是否循环播放
     */
    private var isLoopPlay = false

    /**
     * 是否第一次循环播放
     */
    private var isFirstLoop = true

    private var tvSpeed: TextView? = null

    private lateinit var rll_video_player_long_touch_container: RoundLinearLayout
    private lateinit var lav_video_player_long_touch: LottieAnimationView

    interface LongVideoActionCallBack {
        fun onBackClick()
        fun showReviewCtl(isCtlShow: Boolean)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        //重写返回你自定义的布局
        return R.layout.view_video_long_review
    }


    override fun init(context: Context?) {
        super.init(context)
        // Resets to show type 0 for each new view, and onPrepared may switch it to 4 for a
        // portrait video.
        GSYVideoType.setShowType(0)
        initFindViewById()
        mCoverImage = findViewById(R.id.img_thumb)
        mThumbImageViewLayout?.let {
            // At init the thumbnail layout is made visible only in these three states.
            if (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7) {
                it.visibility = VISIBLE
            }
        }
        backButton.setOnClickListener {
            longVideoActionCallBack?.onBackClick()
        }
        findViewById<ImageView>(R.id.iv_player_seek_back).setOnClickListener {
            val currentPositionWhenPlaying = currentPositionWhenPlaying
            // A jump back only happens when at least 15 000 ms have played, so at 10 000 ms the
            // click does nothing rather than seeking to 0.
            if (currentPositionWhenPlaying - 15 * 1000 >= 0) {
                this@LongVideoView.seekTo((currentPositionWhenPlaying - 15 * 1000).toLong())
            }
        }
        findViewById<ImageView>(R.id.iv_player_seek_to).setOnClickListener {
            val duration = duration
            val currentPositionWhenPlaying = currentPositionWhenPlaying
            // A jump forward must land strictly before the end: with duration 100 000 and position
            // 90 000, 105 000 is not below 100 000, so no seek happens.
            if (currentPositionWhenPlaying + 15 * 1000 < duration) {
                this@LongVideoView.seekTo((currentPositionWhenPlaying + 15 * 1000).toLong())
            }
        }

        playerDialogFrameLayout = findViewById(R.id.player_dialog_container)
        tvSpeed = findViewById(R.id.tv_player_speed)
        tvSpeed?.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                startSpeedUI()
            }
        })
    }

    /**
     * Hides the player widgets and the host's controls, then shows the speed panel in the dialog.
     * Picking a speed applies it, closes the dialog, restores the host controls and shows the tip
     * as a toast. If the dialog is closed another way, its callback toggles the player UI and
     * restores the host controls instead. Needs playerDialogFrameLayout from init to be non-null.
     */
    private fun startSpeedUI() {
        hideAllWidget()
        longVideoActionCallBack?.showReviewCtl(false)
        val playView = VideoSpeedPlayView(getActivityContext())
        playView.setPlayerDialogCallback(object : VideoSpeedPlayView.VideoSpeedPlayCallback {
            override fun speedPlay(
                speedPlay: Float,
                speedDanmuPlay: Float,
                speedSign: String?,
                tip: String
            ) {
                onVideoSpeedPlay(speedPlay, speedDanmuPlay, speedSign)
                playerDialogFrameLayout!!.dismissView()
                longVideoActionCallBack?.showReviewCtl(true)

                ToastUtils.showShort(tip)

            }
        })
        playerDialogFrameLayout!!.addContentView(playView)
        playerDialogFrameLayout!!.setCallback(PlayerDialogFrameLayout.CallbackListener {
            onClickUiToggle()
            longVideoActionCallBack?.showReviewCtl(true)
        })
        playerDialogFrameLayout!!.setCanceledOnTouchOutside(true)
        playerDialogFrameLayout!!.show()
    }

    /**
     * Wraps auditListener so that its dismiss also closes the dialog. A close from outside the
     * panel runs only auditListener.dismiss through the dialog callback. Unlike the speed panel,
     * the audit view is added full size with addChildFullView.
     */
    fun reviewReasonView(type: Int, auditListener: AuditListener) {
        hideAllWidget()
        val auditView = AuditNewView(getActivityContext(), type)
        auditView.setRightOnClickListener(object : AuditListener {
            override fun getAuditData(types: java.util.ArrayList<*>) {
                auditListener.getAuditData(types);
            }

            override fun onSelectChanged(select: Boolean) {
                auditListener.onSelectChanged(select)
            }

            override fun dismiss() {
                auditListener.dismiss()
                playerDialogFrameLayout!!.dismissView()
            }
        })
        playerDialogFrameLayout!!.setCallback(PlayerDialogFrameLayout.CallbackListener {
            auditListener.dismiss()
        })
        playerDialogFrameLayout!!.addChildFullView(auditView)
        playerDialogFrameLayout!!.setCanceledOnTouchOutside(true)
        playerDialogFrameLayout!!.show()
    }


    /**
     * Applies the player speed and shows speedSign as the label of the speed button.
     */
    fun onVideoSpeedPlay(speedPlay: Float, danmuSpeedPlay: Float, speedSign: String?) {
        onVideoSpeedPlay(speedPlay)
        tvSpeed?.text = speedSign
    }

    fun setProgressBarLocal() {

    }

    override fun onPrepared() {
        super.onPrepared()
        if (hasLoadingAnimation) {
            mCoverImage!!.visibility = VISIBLE
        } else {
            mCoverImage!!.visibility = GONE
        }
        // For example, a 720×1280 video counts as vertical, so it gets show type 4 and the texture
        // view is refreshed.
        verticalScreen = currentVideoHeight > currentVideoWidth
        if (verticalScreen) {
            GSYVideoType.setShowType(4)
            changeTextureViewShowType()
        }
    }

    @SuppressLint("WrongConstant")
    override fun hideAllWidget() {
        super.hideAllWidget()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // Keeps the top bar, with the back button, visible while the video is preparing.
        setViewShowState(mTopContainer, VISIBLE)
    }


    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        showLoading()
    }


    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
    }


    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
    }


    override fun touchDoubleUp(e: MotionEvent) {
        super.touchDoubleUp(e)
    }


    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
    }


    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (hasLoadingAnimation) {
            // The cover fades out only when the loading animation is on.
            startPlayNowAnimation()
            hiddenLoading()
        }
    }


    override fun changeUiToError() {
        super.changeUiToError()
        // Shows the thumbnail again so the failed video does not leave an empty frame.
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        ToastUtils.showShort(context.getString(R.string.error_play))
    }


    override fun onClickUiToggle() {
        super.onClickUiToggle()
    }


    /**
     * Only on the first play does the cover fade from alpha 1 to 0 over 500. After any completion,
     * isFirstLoop is false and the cover is hidden at once.
     */
    private fun startPlayNowAnimation() {

        if (!isFirstLoop) {
            hiddenThumbImage()
            return
        }

        AnimationUtil.doActionListener(mCoverImage, "Alpha", 1f, 0f, 500, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Restores full opacity before hiding, so the cover is opaque, not transparent,
                // when showThumbImage shows it again after completion.
                mCoverImage!!.alpha = 1f
                hiddenThumbImage()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        }
        )
    }

    /**
     * Both completion callbacks lead to the same onFinish.
     */
    override fun onAutoCompletion() {
        onFinish()
    }

    override fun onCompletion() {
        onFinish()
    }

    private fun onFinish() {

        // Returns early once the player is back in the normal state, so a second completion
        // callback after a reset does nothing.
        if (mCurrentState == CURRENT_STATE_NORMAL) return

        // The parent's auto-completion handling runs even when this was reached through
        // onCompletion.
        super.onAutoCompletion()

        changeUiToNormal()

        ProxyCacheDefaultManager.getInstance().clearMemCache()

        // From now on, startPlayNowAnimation hides the cover without fading it.
        isFirstLoop = false

        showThumbImage()

        if (isLoopPlay) {
            // Posted to the current thread's looper, so the restart runs only after this
            // completion handling has returned.
            Handler().postDelayed({ start() }, 0L)
        }
    }

    override fun backFromFull(context: Context?): Boolean {
        return false
    }

    /**
     * Joins the parts as text, for example "42" + "LongVideoView" followed by the play position
     * and tag.
     */
    fun getKey(): String? {
        return playTypeTag + TAG + mPlayPosition + mPlayTag
    }

    override fun setRotate(rotate: Int) {
        super.setRotate(rotate)
        sRotate = rotate
    }

    fun start() {
        setRotate(sRotate)
        clickStartIcon()
    }

    /**
     * Turns off the Wi-Fi tip, and maps the IPFS address to the play URL only when ipfsAddr is not
     * empty. The video id becomes the key prefix, and playback starts at once.
     */
    fun playUrl(videoId: Int, playAddr: String?, ipfsAddr: String?) {
        setNeedShowWifiTip(false)

        if (StringUtils.isNotEmpty(ipfsAddr)) {
            IpfsProxy.getInstance().addMovie(ipfsAddr, playAddr)
        }
        prepare(videoId.toString(), playAddr)
        start()
    }

    fun prepare(playTypeTag: String, videoUrl: String?) {
        this.playTypeTag = playTypeTag
        playTag = PLAY_TAG
        setUp(videoUrl, true, "")
        // Turns off automatic rotation, the landscape and full-screen locks, and the full-screen
        // animation for this player.
        isRotateViewAuto = false
        isLockLand = false
        isNeedLockFull = false
        isShowFullAnimation = false
        setReleaseWhenLossAudio(false)
    }

    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime)
        // Cached so that onProgressChanged can turn a percentage into a time while the user drags.
        this.totalTime = totalTime
        mProgressBar.progress = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
        // Playback stays paused while the seek bar is dragged, and onStopTrackingTouch resumes it.
        onVideoPause()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (fromUser) {
            // Progress is a percentage of totalTime, so 25 on a 120 000 ms video shows the time
            // for 30 000 ms.
            mCurrentTimeTextView.text = CommonUtil.stringForTime(totalTime * progress / 100)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        onVideoResume(false)
    }

    private fun showThumbImage() {
        if (!hasLoadingAnimation) {
            return
        }
        // Posted to the view's queue so the change runs on the UI thread after current work.
        post { mCoverImage!!.visibility = VISIBLE }
    }

    private fun hiddenThumbImage() {
        if (!hasLoadingAnimation) {
            return
        }
        post { mCoverImage!!.visibility = GONE }
    }


    override fun showLongTouchDialog() {
        super.showLongTouchDialog()
        rll_video_player_long_touch_container.visibility = VISIBLE
        lav_video_player_long_touch.playAnimation()
        // Plays at 4x only while the long press lasts.
        onVideoSpeedPlay(4F)
    }

    override fun dismissLongTouchDialog() {
        super.dismissLongTouchDialog()
        rll_video_player_long_touch_container.visibility = GONE
        lav_video_player_long_touch.cancelAnimation()
        // The chosen speed comes back in any state, also when the player is buffering or paused.
        onVideoSpeedPlay(VideoSpeedPlayView.getVideoSpeed())
    }

    /**
     * 是否有加载动画
     */
    fun setHasLoadingAnimation(hasLoadingAnimation: Boolean) {
        this.hasLoadingAnimation = hasLoadingAnimation
    }

    /**
     * 设置循环播放
     */
    fun setLoopPlay(loopPlay: Boolean) {
        isLoopPlay = loopPlay
    }

    /**
     * 根据状态修改播放按钮，如有其他动画，重写即可
     */
    override fun updateStartImage() {
        // Only the playing state shows the pause icon and marks the button selected; every other
        // state shows the play icon.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mStartButton.setSelected(true)
                imageView.setImageResource(R.mipmap.player_ic_pause)
            } else {
                imageView.setImageResource(R.mipmap.player_ic_play)
                mStartButton.setSelected(false)
            }
        }
    }

    /**
     * 设置视频标题
     */
    fun setTitle(title: String?) {
        val tv_video_title: TextView = findViewById(R.id.tv_video_title)
        tv_video_title.let {
            it.text = title
            // 设置文字跑马灯
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.isSingleLine = true
            it.isSelected = true
        }
    }

    fun setVideoPlaySpeedType(speedType: Int) {
        // Written on the VideoSpeedPlayView class, not on this view, so it applies to every speed
        // panel created afterwards.
        VideoSpeedPlayView.videoPlaySpeedType = speedType
    }

    /**
     * Must run before any of these lateinit views are used, which is why init calls it first.
     */
    private fun initFindViewById() {
        progress = findViewById(R.id.progress)
        start = findViewById(R.id.start)
        rll_video_player_long_touch_container =
            findViewById(R.id.rll_video_player_long_touch_container)
        lav_video_player_long_touch = findViewById(R.id.lav_video_player_long_touch)
    }

    private fun showLoading() {}

    private fun hiddenLoading() {}
}
