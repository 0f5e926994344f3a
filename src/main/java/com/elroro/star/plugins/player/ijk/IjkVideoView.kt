/*
 * Plays one stream at a time on a SurfaceView that fills the view. switchStream releases the
 * current player, builds a new one with the stored codec, mute and surface settings, and starts it
 * asynchronously. The surface callbacks attach the display to whatever player exists when the
 * surface appears and detach it when the surface goes. The video-size callback keeps videoWidth
 * and videoHeight, and layoutSurface uses them to size the surface.
 */
package com.elroro.star.plugins.player.ijk

import android.content.Context
import android.media.AudioManager
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.elroro.star.plugins.player.LivePlayerFlutterPlugin
import com.tomato.ijk.media.player.IMediaPlayer
import com.tomato.ijk.media.player.IjkMediaPlayer

/**
 * The live-stream view of LivePlayerFlutterPlugin: a surface and one ijk player. Each switchStream
 * opens the url in a new player, which starts once prepared; its info and error events go to
 * onPlayStateListener. Interface direction 1 (landscape) fills the view with the picture, 0
 * (portrait) keeps the video's aspect ratio, centred.
 */
class IjkVideoView(context: Context) : FrameLayout(context) {

    interface OnPlayStateListener {
        fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean

        fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean
    }

    var onPlayStateListener: OnPlayStateListener? = null

    private val surfaceView = SurfaceView(context)
    /**
     * Null while no surface exists; switchStream attaches the display only when it is set, and
     * surfaceCreated attaches it otherwise.
     */
    private var surfaceHolder: SurfaceHolder? = null
    private var mediaPlayer: IMediaPlayer? = null
    /**
     * Read only when switchStream builds a player, so a change applies from the next stream.
     */
    private var usingMediaCodec = false
    private var usingMediaCodecAutoRotate = false
    /**
     * Kept so each new player from switchStream starts at the same volume.
     */
    private var mute = false
    private var direction = 0
    private var videoWidth = 0
    /**
     * Zero until the player reports a size, which makes layoutSurface fill the view.
     */
    private var videoHeight = 0

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceHolder = holder
                // A player opened before the surface existed gets its display here.
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceHolder = null
                // Detaches the display so the player is not left drawing to a surface that no
                // longer exists.
                mediaPlayer?.setDisplay(null)
            }
        })
    }

    fun setUsingMediaCodec(usingMediaCodec: Boolean) {
        this.usingMediaCodec = usingMediaCodec
    }

    fun setUsingMediaCodecAutoRotate(autoRotate: Boolean) {
        this.usingMediaCodecAutoRotate = autoRotate
    }

    fun setMute(mute: Boolean) {
        this.mute = mute
        // Muting sets both channels to 0 and unmuting sets them to 1, on the current player only;
        // switchStream applies the same rule to new players.
        val volume = if (mute) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
    }

    fun setInterfaceDirection(direction: Int) {
        this.direction = direction
        layoutSurface()
    }

    /**
     * Drops the current player and opens url in a new one.
     */
    fun switchStream(url: String) {
        releasePlayer()
        val player = IjkMediaPlayer()
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", if (usingMediaCodec) 1L else 0L)
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate",
            if (usingMediaCodecAutoRotate) 1L else 0L
        )
        // Playback begins on its own once asynchronous preparation finishes, with no call to start
        // needed.
        player.setOnPreparedListener { it.start() }
        // Without a listener the event is reported as not handled.
        player.setOnInfoListener { mp, what, extra -> onPlayStateListener?.onInfo(mp, what, extra) ?: false }
        player.setOnErrorListener { mp, what, extra -> onPlayStateListener?.onError(mp, what, extra) ?: false }
        player.setOnVideoSizeChangedListener { _, width, height, _, _ ->
            videoWidth = width
            videoHeight = height
            layoutSurface()
        }
        // Stored before opening, so even a player whose open fails is released by the next
        // switchStream or stopPlayback.
        mediaPlayer = player
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            val volume = if (mute) 0f else 1f
            player.setVolume(volume, volume)
            surfaceHolder?.let { player.setDisplay(it) }
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            LivePlayerFlutterPlugin.log("switchStream >>> open failed: $url", e)
            // An open failure is reported through the same listener as player errors, with what
            // set to 1 and extra to 0.
            onPlayStateListener?.onError(player, 1, 0)
        }
    }

    fun start() {
        mediaPlayer?.start()
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    fun stopPlayback() {
        releasePlayer()
    }

    private fun releasePlayer() {
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // not started yet
            }
            // Release runs even when stop threw, so the player's resources are freed in both
            // cases.
            it.release()
        }
        mediaPlayer = null
    }

    private fun layoutSurface() {
        val params = surfaceView.layoutParams as LayoutParams
        // Landscape, an unknown video size, or a view not yet measured all give a full-size
        // surface.
        if (direction == 1 || videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            params.width = LayoutParams.MATCH_PARENT
            params.height = LayoutParams.MATCH_PARENT
        } else if (width.toLong() * videoHeight > height.toLong() * videoWidth) {
            params.height = height
            // The view is wider than the video's ratio, so the height is kept and the width is
            // scaled, truncated to whole pixels.
            params.width = (height.toLong() * videoWidth / videoHeight).toInt()
        } else {
            params.width = width
            params.height = (width.toLong() * videoHeight / videoWidth).toInt()
        }
        surfaceView.layoutParams = params
    }
}
