/*
 * Draws the remote-control overlay shown while video is cast to a TV, and turns taps, drags and
 * network loss into calls on an ITVCastListener. Playback state comes in from outside:
 * setVideoProgress supplies the percent, elapsed and total seconds, and playVideo/pauseVideo set
 * the play flag and icon. The seek buttons and the seek bar compute their targets from those
 * stored values. A main-looper Handler hides the title and bottom bars two seconds after the last
 * touch. The view registers itself with EventBus at construction, and release must be called to
 * unregister it.
 */
package com.pelvitec.movie.player.mvp.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.common.use.delayclick.HOnClickListener
import com.common.use.util.NetworkUtils
import com.common.use.util.StringUtils
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity
import com.pelvitec.movie.player.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil

import org.simple.eventbus.Subscriber

import timber.log.Timber

/**
 * Both constructors end in initView, so every lateinit view is bound and every listener is wired
 * by the time a constructor returns.
 */
class TVCastView : FrameLayout {
    private lateinit var player_dialog_container: PlayerDialogFrameLayout
    private lateinit var ll_cling_title_container: LinearLayout
    private lateinit var rl_cling_container: RelativeLayout
    private lateinit var tvClingTVDeviceName: TextView
    private lateinit var ivClingTVAddVolume: ImageView
    private lateinit var ivClingTVMinVolume: ImageView
    private lateinit var tvClingTVChangeDevice: TextView
    private lateinit var llClingTVExit: LinearLayout
    private lateinit var layout_bottom: LinearLayout
    private lateinit var tvCurrent: TextView
    private lateinit var sbProgress: SeekBar
    private lateinit var tvTotal: TextView
    private lateinit var start: ImageView
    private lateinit var iv_player_seek_back: ImageView
    private lateinit var iv_player_seek_to: ImageView
    private lateinit var tv_player_resolution: TextView
    private lateinit var fullscreen: ImageView
    private lateinit var rll_cling_tv_top_container: LinearLayout
    private lateinit var iv_cling_title: TextView
    /**
     * True while the user drags the seek bar; setVideoProgress still stores new values but skips
     * the UI update, so remote progress reports do not move the thumb under the finger.
     */
    private var mHadSeekTouch: Boolean = false
    /**
     * Indexed by the position ClarityChoiceView reports in showResolution; when null, the safe
     * call yields null and the no-clarity toast is shown.
     */
    var resourceList: List<ResourceEntity>? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Changed only by playVideo/pauseVideo; the start button reads it to decide whether the tap
     * pauses or plays.
     */
    var isPlay: Boolean = false
    var tvCastListener: ITVCastListener? = null
    /**
     * Inflation must come before initFindViewById because the lateinit fields are resolved from
     * the inflated children.
     */
    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_cling_tv, this, true)
        initFindViewById()
        //注册EventBus
        EventBusManager.getInstance().register(this)
        //退出投屏按钮
        exitClingCastDevice()
        //换设备
        changeDevice()
        //增加音量
        addVolume()
        //减小音量
        minVolume()
        //隐藏控制界面
        startDismissControlViewTimer()
        //点击屏幕显示控制界面
        rl_cling_container.setOnTouchListener { v, event ->
            startDismissControlViewTimer()
            onClickUiToggle()
            // Returning true consumes every touch event, so each DOWN, MOVE and UP shows the bars
            // again and restarts the two-second hide timer.
            true
        }

        start.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                // The icon and flag are updated locally before the listener is told, so the button
                // reflects the new state even if the listener does nothing.
                if (isPlay) {
                    pauseVideo()
                    tvCastListener?.onPause()
                } else {
                    playVideo()
                    tvCastListener?.onPlay()
                }
            }
        })

        iv_player_seek_back.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                // Jumps back 15 seconds from the last reported position; for example currentTime
                // 10 gives -5, which calls rePlay instead of seeking. onSeekTo receives
                // milliseconds.
                val seekToTimeSecond = currentTime - 15//单位秒
                if (seekToTimeSecond <= 0) {
                    tvCastListener?.rePlay()
                    return
                }

                // If no progress has arrived yet, totalTime is 0, so any positive target also ends
                // in rePlay.
                if (seekToTimeSecond >= totalTime) {
                    tvCastListener?.rePlay()
                    return
                }

                tvCastListener?.onSeekTo(seekToTimeSecond * 1000)
            }
        })

        iv_player_seek_to.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                // Example: currentTime 590 and totalTime 600 give 605, which is at or past the
                // end, so rePlay is called instead of onSeekTo.
                val seekToTimeSecond = currentTime + 15//单位秒
                if (seekToTimeSecond <= 0) {
                    tvCastListener?.rePlay()
                    return
                }

                if (seekToTimeSecond >= totalTime) {
                    tvCastListener?.rePlay()
                    return
                }

                tvCastListener?.onSeekTo(seekToTimeSecond * 1000)
            }
        })

        tv_player_resolution.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                showResolution()
            }
        })

        fullscreen.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                tvCastListener?.toFull()
            }
        })

        sbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Seek bar progress is a percent; progress 50 with totalTime 600 gives 50*600/100
                // = 300 s, then 300000 ms for formatting. Multiplying before dividing keeps
                // integer precision. The text only changes once a stored currentTime lies within
                // 1..totalTime.
                val currentTimeShow = CommonUtil.stringForTime((progress) * totalTime / 100 * 1000)
                if (1 <= currentTime && currentTime <= totalTime) {
                    tvCurrent.text = currentTimeShow
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Cancelling the hide timer keeps the bars visible for the whole drag.
                mHadSeekTouch = true
                cancelDismissControlViewTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Same percent-to-seconds conversion as the preview; progress 0 gives 0 and
                // progress 100 gives totalTime, and both call rePlay. The flag is cleared on every
                // path, but the hide timer is restarted only after a real seek.
                val seekTimePosition: Int = (seekBar?.progress ?: 0) * totalTime / 100
                if (seekTimePosition <= 0) {
                    mHadSeekTouch = false
                    tvCastListener?.rePlay()
                    return
                }

                if (seekTimePosition >= totalTime) {
                    mHadSeekTouch = false
                    tvCastListener?.rePlay()
                    return
                }

                tvCastListener?.onSeekTo(seekTimePosition * 1000)
                mHadSeekTouch = false
                startDismissControlViewTimer()
            }
        })

        ll_cling_title_container.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                tvCastListener?.toBack()
            }
        })
    }

    fun setResolutionSelectName(resolutionName: String) {
        // Empty names are ignored, so the previous label stays.
        if (StringUtils.isEmpty(resolutionName)) return
        tv_player_resolution.text = resolutionName
    }

    fun setDeviceName(deviceName: String) {
        if (deviceName.isBlank()) {
            return
        }
        tvClingTVDeviceName.text = deviceName
    }

    fun setVideoName(videoName: String) {
        if (videoName.isBlank()) {
            return
        }
        iv_cling_title.text = videoName
    }

    private var progress: Int = 0
    private var currentTime: Int = 0
    private var totalTime: Int = 0

    /**
     * Values are stored before the drag check so the ±15 s buttons and drag math always use the
     * latest report. The UI writes are posted to the view's queue, so they run on the UI thread
     * whichever thread calls this. Times are in seconds.
     */
    fun setVideoProgress(progress: Int, currentTime: Int, totalTime: Int) {
        this.progress = progress
        this.currentTime = currentTime
        this.totalTime = totalTime
        if (mHadSeekTouch) {
            return
        }
        post {
            // A negative progress leaves the seek bar where it is but still updates the time
            // labels.
            if (progress >= 0) {
                sbProgress.progress = progress
            }
            val currentTimeShow = CommonUtil.stringForTime(currentTime * 1000)
            if (1 <= currentTime && currentTime <= totalTime) {
                tvCurrent.text = currentTimeShow
            }
            val totalTimeShow = CommonUtil.stringForTime(totalTime * 1000)
            // The total is shown only when it exceeds one second and is ahead of the elapsed time.
            if (totalTime > 1 && totalTime > currentTime) {
                tvTotal.text = totalTimeShow
            }

            Timber.tag("Cast").i("progress: $progress , currentTimeShow: $currentTimeShow , totalTimeShow:$totalTimeShow")
        }

    }

    /**
     * 调大音量
     */
    private fun addVolume() {
        // Each tap is passed straight to the listener; with no listener set, the tap does nothing.
        ivClingTVAddVolume.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                tvCastListener?.addVolume()
            }
        })
    }

    /**
     * 调小音量
     */
    private fun minVolume() {
        ivClingTVMinVolume.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                tvCastListener?.minVolume()
            }
        })
    }

    fun exitClingCastDevice() {
        llClingTVExit.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                tvCastListener?.exitDevice()
            }
        })
    }

    fun changeDevice() {
        tvClingTVChangeDevice.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                tvCastListener?.changeDevice()
            }
        })
    }

    fun pauseVideo() {
        // The flag changes at once, while the icon change is posted to the UI thread.
        isPlay = false
        this.post {
            start.setImageResource(R.mipmap.player_ic_play)
        }
    }

    fun playVideo() {
        isPlay = true
        this.post {
            start.setImageResource(R.mipmap.player_ic_pause)
        }
    }

    fun showResolution() {
        // Falls back to 1 when no listener is set; this value is compared with the chosen entry's
        // resolution field below.
        val currentPosition = tvCastListener?.getResolutionPosition() ?: 1
        var clarityModel: ClarityChoiceView =
            ClarityChoiceView(context, currentPosition)
        clarityModel.setData(resourceList)
        clarityModel.setPlayerDialogCallback(ClarityChoiceView.ClarityChoiceViewCallback { position ->
            var model = resourceList?.get(position)
            // On a missing entry or empty URL only a toast is shown and the dialog stays open; it
            // is dismissed only after a valid pick.
            if (model == null || model?.url == null || model?.url == "") {
                ToastUtils.showShort(context.getString(R.string.error_no_clarity))
            } else {
                // playFormResolution is skipped when the chosen entry matches the current
                // resolution, but the dialog still closes.
                val isResolutionChange = model!!.resolution != currentPosition
                if (isResolutionChange) {
                    tvCastListener?.playFormResolution(model)
                }
                player_dialog_container.dismissView()
            }
        })
        // A new ClarityChoiceView is built on every call and handed to the shared dialog
        // container.
        player_dialog_container.addContentView(clarityModel)
        player_dialog_container
            .hasNoTitle()
            .setCanceledOnTouchOutside(true)
            .show()
    }

    fun showVerticalView() {
        iv_cling_title.visibility = View.GONE
        fullscreen.visibility = View.VISIBLE
        // Reassigning layoutParams after changing the height makes the container lay out again
        // with 90 dp in portrait.
        var topLp = rll_cling_tv_top_container.layoutParams as RelativeLayout.LayoutParams
        topLp.height = ArmsUtils.dip2px(context, 90f)
        rll_cling_tv_top_container.layoutParams = topLp
    }

    fun showHorizontalView() {
        iv_cling_title.visibility = View.VISIBLE
        fullscreen.visibility = View.GONE
        var topLp = rll_cling_tv_top_container.layoutParams as RelativeLayout.LayoutParams
        // Landscape shows the title, hides the fullscreen button and raises the top area to 170
        // dp.
        topLp.height = ArmsUtils.dip2px(context, 170f)
        rll_cling_tv_top_container.layoutParams = topLp
    }

    private fun onClickUiToggle() {
        // Shows both bars; uiToggleClear is the reverse and is run only by the hide runnable.
        ll_cling_title_container.visibility = View.VISIBLE
        layout_bottom.visibility = View.VISIBLE
    }

    private fun uiToggleClear() {
        ll_cling_title_container.visibility = View.GONE
        layout_bottom.visibility = View.GONE
    }

    /**
     * Bound to the main looper so the hide runnable touches views on the UI thread.
     */
    var uiHandler: Handler = Handler(Looper.getMainLooper())
    private fun startDismissControlViewTimer() {
        // Cancelling first leaves at most one pending hide, so the two seconds always count from
        // the latest call.
        cancelDismissControlViewTimer()
        uiHandler.postDelayed(dismissControlViewRunnable, 2000)
    }

    fun cancelDismissControlViewTimer() {
        uiHandler.removeCallbacks(dismissControlViewRunnable)
    }

    /**
     * One shared instance is required because removeCallbacks matches the exact Runnable object
     * that was posted.
     */
    var dismissControlViewRunnable: DismissControlViewRunnable = DismissControlViewRunnable()

    inner class DismissControlViewRunnable : Runnable {
        override fun run() {
            uiToggleClear()
        }
    }


    //用eventBus监听网络断开
    @Subscriber(tag = "net_on_disconnected")
    fun noNetWorkDis(networkType: NetworkUtils.NetworkType?) {
        // Called by EventBus for events posted with this tag while the view is registered; it
        // shows a toast and tells the listener the device is gone.
        Timber.tag("TTT").i("TVCastView networkType $networkType NET_ON_DISCONNECTED")
        ToastUtils.showShort(context.getString(R.string.player_screencast_tips_6))
        tvCastListener?.disconnectedDevice()
    }

    fun release() {
        // Undoes the registration made in initView; until this runs the bus keeps a reference to
        // the view and keeps delivering disconnect events.
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * 初始化控件
     */
    private fun initFindViewById() {
        // Each id must exist in view_cling_tv; findViewById searches the children inflated into
        // this FrameLayout.
        rl_cling_container = findViewById(R.id.rl_cling_container)
        rll_cling_tv_top_container = findViewById(R.id.rll_cling_tv_top_container)
        tvClingTVDeviceName = findViewById(R.id.tvClingTVDeviceName)
        ll_cling_title_container = findViewById(R.id.ll_cling_title_container)
        iv_cling_title = findViewById(R.id.iv_cling_title)
        ivClingTVAddVolume = findViewById(R.id.ivClingTVAddVolume)
        ivClingTVMinVolume = findViewById(R.id.ivClingTVMinVolume)
        tvClingTVChangeDevice = findViewById(R.id.tvClingTVChangeDevice)
        llClingTVExit = findViewById(R.id.llClingTVExit)
        layout_bottom = findViewById(R.id.layout_bottom)
        tvCurrent = findViewById(R.id.tvCurrent)
        sbProgress = findViewById(R.id.sbProgress)
        tvTotal = findViewById(R.id.tvTotal)
        iv_player_seek_back = findViewById(R.id.iv_player_seek_back)
        start = findViewById(R.id.start)
        iv_player_seek_to = findViewById(R.id.iv_player_seek_to)
        tv_player_resolution = findViewById(R.id.tv_player_resolution)
        fullscreen = findViewById(R.id.fullscreen)
        player_dialog_container = findViewById(R.id.player_dialog_container)
    }

    /**
     * Callbacks from the overlay to the code that drives the cast session; onSeekTo receives
     * milliseconds.
     */
    interface ITVCastListener {
        fun exitDevice()
        fun disconnectedDevice()
        fun changeDevice()
        fun toBack()
        fun toFull()
        fun minVolume()
        fun addVolume()
        fun rePlay()
        fun onSeekTo(time: Int)
        fun onPause()
        fun onPlay()

        fun getResolutionPosition(): Int
        fun playFormResolution(resourceEntity: ResourceEntity)
    }
}
