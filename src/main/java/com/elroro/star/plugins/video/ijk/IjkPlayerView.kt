/*
 * Embeds an ijk media player in a frame layout and drives it from Flutter commands, which arrive
 * through the plugin listener registered at construction. A play request records the url and a
 * started target state, then replaces the surface view. Opening waits until surfaceCreated
 * supplies a holder; prepareAsync then leads to onPrepared, which applies any queued seek and
 * starts playback. currentState tracks where the player actually is, while targetState records
 * what Flutter last asked for, so commands that arrive early are replayed once the player can
 * honour them. A one second timer reports positions in whole seconds and detects the end, then
 * either seeks back to zero to loop or stops and reports completion.
 */
package com.elroro.star.plugins.video.ijk

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.ViewGroup
import android.widget.FrameLayout

import com.elroro.star.plugins.video.VideoFlutterPlugin
import com.elroro.star.plugins.video.VideoFlutterPluginListener
import com.tomato.ijk.media.player.IMediaPlayer
import com.tomato.ijk.media.player.IjkMediaPlayer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min

class IjkPlayerView(context: Context) : FrameLayout(context) {
    companion object {
    }

    private fun log(msg: String) {
        VideoFlutterPlugin.log("IjkPlayerView >>>> $msg")
    }

    // loop play
    private var loop = true

    // video url
    private var videoUrl = ""

    // player view
    private var renderView: PlayerSurfaceView? = null

    // media player
    private var mediaPlayer: IMediaPlayer? = null

    // player states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 started, 4 paused, 5 completed

    // player current state
    private var currentState = 0

    // player target state
    private var targetState = 0

    // buffer percentage
    private var currentBufferPercentage = 0

    // seek to position (millisecond) from flutter
    private var seekToPosition: Long = 0

    // target seek to position (millisecond)
    private var targetSeekToPosition: Long = 0

    /**
     * True from issuing a seek until onSeekComplete, and cleared by start, pause and release;
     * while it is set, seekTo only queues the new position and the timer skips its ticks.
     */
    private var isSeeking = false

    private var seekCnt = 0

    // player surface
    private var surfaceHolder: SurfaceHolder? = null

    // timer
    private var timerDispose: Disposable? = null

    /**
     * Whole seconds, truncated from the prepared player's millisecond duration; used for end
     * detection, position clamping and playable duration.
     */
    private var videoDurationSec = 0

    /**
     * Last second sent as currentPlaybackTime; callbackCurrentPosition drops a value equal to it,
     * and releaseMediaPlayer resets it to 0.
     */
    private var lastPositionSec = 0

    /**
     * plugin listener
     */
    private val pluginListener = object : VideoFlutterPluginListener {

        // Clearing state drops the url and targetState, so a surface created later does not reopen
        // anything.
        override fun onReset() {
            releaseMediaPlayer(true)
        }

        override fun onPlay(url: String) {
            play(url)
        }

        override fun onPause() {
            pause()
        }

        override fun onSeekTo(location: Long) {
            seekTo(location)
        }
    }

    /**
     * init
     */
    init {
        setBackgroundColor(Color.BLACK)

        // From here until release() removes the listener, Flutter commands reach this view.
        setPluginListener()
    }

    /**
     * on layout
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Passes the laid-out size on so the surface view can size itself; zero or unchanged sizes
        // are ignored there.
        renderView?.setContainerSize(width, height)
    }

    /**
     * release
     */
    fun release() {
        log("[release]")

        // The listener is removed before teardown, so commands are no longer routed to this view.
        removePluginListener()
        reset()
    }

    /**
     * set plugin listener
     */
    private fun setPluginListener() {
        log("[setPluginListener]")
        VideoFlutterPlugin.instance.addListener(pluginListener)
    }

    /**
     * remove plugin listener
     */
    private fun removePluginListener() {
        log("[removePluginListener]")
        VideoFlutterPlugin.instance.removeListener(pluginListener)
    }

    /**
     * create render view
     */
    private fun createRenderView() {
        // release render view
        releaseRenderView()

        // surfaceHolder is cleared below because the new view's surface does not exist yet, which
        // keeps openVideo a no-op until surfaceCreated sets it.
        log("[createRenderView]")

        // reset surface holder
        surfaceHolder = null

        // create render view
        val renderView = PlayerSurfaceView(context)
        this.renderView = renderView
        // The size is seeded from this layout's current size; zero values are ignored until
        // onLayout passes real ones.
        renderView.setContainerSize(width, height)

        // add surface callback
        renderView.holder?.addCallback(renderCallback)

        // add view to player
        addView(
            renderView,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )

        requestLayout()
    }

    /**
     * release render view
     */
    private fun releaseRenderView() {
        // Nothing to detach on the first play, when no view exists yet.
        if (renderView == null) return

        log("[releaseRenderView]")

        // remove surface callback
        mediaPlayer?.setDisplay(null)
        // The player loses its display before the view is removed, so it holds no surface that is
        // about to go away.
        renderView?.holder?.removeCallback(renderCallback)

        this.surfaceHolder = null

        // remove view
        removeAllViews()
    }

    /**
     * render callback
     */
    private val renderCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            log("[surfaceCreated] >>> targetState:$targetState")

            this@IjkPlayerView.surfaceHolder = holder
            // The surface arrives asynchronously after createRenderView. play() records
            // targetState 3 so the open deferred there happens here. A surface created again, e.g.
            // back from the background, is handed to the player that is still open.
            if (mediaPlayer != null) {
                mediaPlayer?.setDisplay(holder)
            } else if (targetState == 3) {
                openVideo()
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
            log("[surfaceChanged] >>> w:$w, h:$h")
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            log("[surfaceDestroyed]")
            // The player is detached but stays open; a later surfaceCreated hands it the new
            // holder.
            this@IjkPlayerView.surfaceHolder = null
            mediaPlayer?.setDisplay(null)
        }
    }

    /**
     * reset
     */
    private fun reset() {
        log("[reset]")

        // The player is released before its view, so it is never left holding a removed surface.
        releaseMediaPlayer(true)
        releaseRenderView()
    }

    /**
     * play
     */
    private fun play(url: String) {
        // Resuming needs the same url and a paused player. Any other call, including a repeat of a
        // url that is playing, completed or failed, rebuilds both the player and the view.
        if (videoUrl == url && currentState == 4) {
            log("[play] >>> start paused video")
            start()
        } else {
            log("[play] >>> url:$url")

            // This is set before the release because releaseMediaPlayer(false) keeps targetState
            // and the url, which surfaceCreated needs in order to open.
            targetState = 3

            videoUrl = url

            // The old player goes with its view, so surfaceCreated opens the new video.
            releaseMediaPlayer(false)
            createRenderView()
            // This returns early, because createRenderView just cleared surfaceHolder.
            openVideo()

            requestLayout()
            invalidate()
        }
    }

    private fun pause() {
        // Only a player in a playback state that is really playing is paused. Otherwise only
        // targetState changes, which stops onPrepared from starting a player paused before it was
        // ready.
        if (isInPlaybackState() && mediaPlayer != null && mediaPlayer!!.isPlaying) {
            log("[pause]")

            stopTimer()
            isSeeking = false
            mediaPlayer?.pause()
            currentState = 4
        }
        targetState = 4
    }

    /**
     * start
     */
    private fun start() {
        // Before preparation this only records targetState 3, and onPrepared acts on it.
        if (isInPlaybackState()) {
            log("[start]")

            // The timer restarts here both when resuming and when looping after the seek to zero.
            startTimer()

            isSeeking = false
            mediaPlayer?.start()
            currentState = 3
        }
        targetState = 3
    }

    /**
     * seek to
     */
    private fun seekTo(position: Long) {
        // Recorded at once so getCurrentPosition reports the requested position until
        // onSeekComplete clears it.
        seekToPosition = position

        // The position is queued when the player can't seek yet or a seek is in flight. Only the
        // latest one is kept, and onPrepared or onSeekComplete replays it. Example: requests for
        // 5000 and then 9000 made during a seek leave 9000 queued.
        if (!isInPlaybackState() || isSeeking) {
            log("[seekTo] >>> target position:$position")
            targetSeekToPosition = position
            return
        }
        log("[seekTo] >>> position:$position")

        seekCnt = 3
        isSeeking = true
        // Zeroed so onSeekComplete finds nothing queued unless another request comes in meanwhile.
        targetSeekToPosition = 0
        mediaPlayer?.seekTo(position)
    }

    /**
     * open video
     */
    private fun openVideo() {

        try {
            // Both a url and a surface are required; play() calls this before the surface exists,
            // so that first call returns here.
            if (videoUrl.isEmpty() || surfaceHolder == null) {
                log("[openVideo] >>> url is not empty:${videoUrl.isNotEmpty()}, surface holder is not null:${surfaceHolder != null}")
                return
            }
            log("[openVideo]")

            // clear old player; a seek Flutter asked for before the surface came stays queued for
            // onPrepared
            val queuedSeekToPosition = targetSeekToPosition
            releaseMediaPlayer(false)
            targetSeekToPosition = queuedSeekToPosition

            // focus audio
            focusAudio()

            // create player
            mediaPlayer = createMediaPlayer()
            mediaPlayer?.setDisplay(surfaceHolder)

            // set listener
            mediaPlayer?.setOnPreparedListener(onPreparedListener)
            mediaPlayer?.setOnErrorListener(onErrorListener)
            mediaPlayer?.setOnBufferingUpdateListener(onBufferingUpdateListener)
            mediaPlayer?.setOnVideoSizeChangedListener(onVideoSizeChangedListener)
            mediaPlayer?.setOnSeekCompleteListener(onSeekCompleteListener)

            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)

            // set data source
            mediaPlayer?.setDataSource(videoUrl)

            // start async prepare
            mediaPlayer?.prepareAsync()

            // update player state
            currentState = 1
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while creating or preparing marks both states as error, so
            // isInPlaybackState turns false and Flutter gets code -1000.
            currentState = -1
            targetState = -1

            callbackError(-1000)
        }
    }

    /**
     * on prepared listener
     */
    private val onPreparedListener = IMediaPlayer.OnPreparedListener {
        log("[onPrepared] >>> target seek to position:$targetSeekToPosition, target state:$targetState")

        // Milliseconds are truncated to whole seconds, e.g. 125800 becomes 125.
        videoDurationSec = TimeUnit.MILLISECONDS.toSeconds(it.duration).toInt()

        callbackPrepared()
        callbackDuration()
        // Dropped when lastPositionSec is already 0, as it is after releaseMediaPlayer.
        callbackCurrentPosition(0)

        // update player state
        currentState = 2

        // set video size
        renderView?.setVideoSize(
            it.videoWidth,
            it.videoHeight,
            it.videoSarNum,
            it.videoSarDen
        )

        // seek to target seek to position
        if (targetSeekToPosition > 0) {
            // State 2 is set above, so this seek is issued rather than queued again; a queued
            // position of 0 is skipped.
            seekTo(targetSeekToPosition)
        }

        // start if target state is started
        if (targetState == 3) {
            // Playback starts only if Flutter still wants it; a pause or error since play() leaves
            // the player prepared but not started.
            start()
        }
    }

    /**
     * on error listener
     */
    private val onErrorListener = IMediaPlayer.OnErrorListener { _, what, extra ->
        log("[onError] >>> frameworkError:$what, implError:$extra")
        // update player state
        currentState = -1
        targetState = -1

        // Only what is forwarded as the code; extra is just logged.
        callbackError(what)

        // Returning true reports the error to the player as handled.
        true
    }

    /**
     * on buffering update listener
     */
    private val onBufferingUpdateListener = IMediaPlayer.OnBufferingUpdateListener { _, percent ->
        log("[onBufferingUpdate] >>> percent:$percent")
        currentBufferPercentage = percent

        callbackBuffering()
    }

    /**
     * on seek complete listener
     */
    private val onSeekCompleteListener = IMediaPlayer.OnSeekCompleteListener {
        log("[onSeekComplete] >>> target seek to position:$targetSeekToPosition, current state:$currentState")

        isSeeking = false

        // Buffering progress starts again from 0 after each completed seek.
        currentBufferPercentage = 0

        // A seek queued while this one ran is issued now. Otherwise the override position is
        // cleared, so getCurrentPosition reads the player again.
        if (targetSeekToPosition > 0) {
            seekTo(targetSeekToPosition)
        } else {
            targetSeekToPosition = 0
            seekToPosition = 0

            // State 5 here means complete() looped back to 0, so playback and the timer resume.
            if (loop && currentState == 5) {
                start()
            }
        }
    }

    /**
     * on video size changed listener
     */
    private val onVideoSizeChangedListener =
        IMediaPlayer.OnVideoSizeChangedListener { _, width, height, sarNum, sarDen ->
            log("[onVideoSizeChanged] >>> video width:$width, video height:$height, sar num:$sarNum, sar den:$sarDen")
            renderView?.setVideoSize(width, height, sarNum, sarDen)
        }

    /**
     * create player
     */
    private fun createMediaPlayer(): IMediaPlayer {
        val ijkMediaPlayer = IjkMediaPlayer()

        ijkMediaPlayer.run {
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32.toLong())
            // 跳帧开关
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
            // Automatic start after prepare is off, so onPrepared decides whether to start based
            // on targetState.
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "http-detect-range-support", 1)

            setOption(
                IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter",
                0
            )
            setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "min-frames", 100) // 最小的帧数
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1) // 精准seek
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1)
            setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "fflags",
                "fastseek"
            )
            // Hardware decoding via mediacodec is off, so the ffmpeg software decoders are used.
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0)
        }

        return ijkMediaPlayer
    }

    /**
     * With clearState false, videoUrl and targetState survive, so a pending play can still open
     * later; true forgets them as well. Seek, buffering and position bookkeeping is cleared either
     * way, including any queued seek.
     */
    private fun releaseMediaPlayer(clearState: Boolean) {
        stopTimer()

        currentState = 0
        if (clearState) {
            videoUrl = ""
            targetState = 0
        }
        currentBufferPercentage = 0
        seekToPosition = 0
        targetSeekToPosition = 0

        isSeeking = false

        videoDurationSec = 0
        lastPositionSec = 0

        // Audio focus is abandoned only when a player existed, pairing it with the request made in
        // openVideo.
        if (mediaPlayer != null) {
            log("[releaseMediaPlayer]")
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            releaseAudio()
        }
    }

    /**
     * True only for states 2 to 5 (prepared, started, paused, completed) with a player present.
     */
    private fun isInPlaybackState(): Boolean {
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1
    }

    private fun releaseAudio() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(null)
    }

    private fun focusAudio() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is requested with no change listener, so focus changes caused by other apps are
        // not observed here.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    private fun getDuration(): Int {
        return videoDurationSec
    }

    private fun getCurrentPosition(): Int {
        // A pending seek position takes precedence over the player's position, so the reported
        // time jumps to the target at once. Both are in milliseconds and truncated, e.g. 90500
        // gives 90.
        var duration = seekToPosition
        if (duration <= 0) duration = mediaPlayer?.currentPosition ?: 0

        return TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
    }

    private fun getBufferPercentage(): Int {
        return if (mediaPlayer != null) {
            this.currentBufferPercentage
        } else {
            0
        }
    }

    private fun startTimer() {
        log("[startTimer]")

        timerDispose?.dispose()
        // Any previous timer is disposed first; the first tick comes one second after start, and
        // ticks are handled on the main thread.
        timerDispose = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                if (isSeeking) return@subscribe

                // The end is handled one tick after it was detected below.
                if (targetState == 5) {
                    complete()
                } else {
                    val position = getCurrentPosition()
                    val duration = getDuration()

                    log("[timer] >>> $position / $duration, currentState:$currentState")

                    // Being within one second of the end counts as finished: duration 120 with
                    // position 119 sets targetState 5, so the next tick completes.
                    if (abs(duration - position) <= 1) {
                        targetState = 5
                    }
                    callbackCurrentPosition(position)
                }
            }
    }

    private fun stopTimer() {
        if (timerDispose == null) return
        log("[stopTimer]")
        timerDispose?.dispose()
        timerDispose = null
    }

    private fun complete() {

        log("[complete] >>> loop:$loop")

        // Full buffering and the final position are reported before deciding whether to loop or
        // stop.
        currentBufferPercentage = 100

        stopTimer()

        callbackBuffering()
        callbackCurrentPosition(getDuration())

        if (loop) {
            targetState = 5
            currentState = 5
            currentBufferPercentage = 0
            // Looping seeks to 0; onSeekComplete then sees state 5 and calls start().
            seekTo(0)
        } else {
            currentState = 5
            targetState = 5
            // Without looping, the player is stopped but kept, and Flutter is told that playback
            // completed.
            mediaPlayer?.stop()

            callbackCompletion()
        }
    }

    private fun callbackPrepared() {
        log("[callbackPrepared]")

        VideoFlutterPlugin.instance.callback("videoPlayPrepared")
    }

    private fun callbackDuration() {
        val duration = getDuration()

        log("[callbackDuration] >>> duration:$duration")

        VideoFlutterPlugin.instance.callback(
            "duration",
            hashMapOf("time" to duration.toDouble())
        )
    }

    private fun callbackCurrentPosition(position: Int) {
        // Repeated seconds are dropped, so each distinct value is sent once.
        if (lastPositionSec == position) return;

        lastPositionSec = position

        log("[callbackCurrentPosition] >>> current position:$position")

        // Clamped to the duration, e.g. position 121 with duration 120 reports 120.0.
        VideoFlutterPlugin.instance.callback(
            "currentPlaybackTime",
            hashMapOf("time" to min(position, getDuration()).toDouble())
        )
    }

    private fun callbackError(code: Int) {
        log("[callbackError] >>> code:$code")

        VideoFlutterPlugin.instance.callback(
            "videoPlayFail",
            hashMapOf("value" to code)
        )
    }

    private fun callbackBuffering() {
        val percent = getBufferPercentage()
        // Example: duration 120 and 25 percent give a playable duration of 30.0 seconds.
        val playableDuration = getDuration() * percent / 100.0

        log("[callbackBuffering] >>> percent:$percent, playable duration:$playableDuration")

        VideoFlutterPlugin.instance.callback(
            "bufferingProgress",
            hashMapOf("time" to percent)
        )
        VideoFlutterPlugin.instance.callback(
            "playableDuration",
            hashMapOf("time" to playableDuration)
        )
    }

    private fun callbackCompletion() {
        log("[callbackCompletion]")

        VideoFlutterPlugin.instance.callback(
            "videoPlayComplete",
            hashMapOf("value" to 1)
        )
    }

}
