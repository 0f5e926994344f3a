/*
 * Sizes a surface view for video by measuring it from the container size and the video's frame and
 * sample aspect ratios. The hosting player view supplies the container size from its layout and
 * the video size from the player. Each setter ignores non-positive or unchanged values and
 * requests a layout only when something changed, after which onMeasure computes exact dimensions.
 */
package com.elroro.star.plugins.video.ijk

import android.content.Context
import android.util.Log
import android.util.Size
import android.view.SurfaceView
import android.view.View
import kotlin.math.max

class PlayerSurfaceView(context: Context?) : SurfaceView(context) {
    init {
        Log.i("IjkPlayerView", "[PlayerSurfaceView.init]")
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        Log.i("IjkPlayerView", "[PlayerSurfaceView.onLayout] >>> width:$width, height:$height")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var size = doMeasure(widthMeasureSpec, heightMeasureSpec)
        // doMeasure returns measure specs rather than pixel sizes, so they go straight to the
        // superclass.
        super.onMeasure(size.width, size.height)
    }

    private var containerWidth: Int = 0
    private var containerHeight: Int = 0

    private var videoWidth = 0
    private var videoHeight = 0
    private var videoSarNum = 0
    private var videoSarDen = 0

    fun setContainerSize(w: Int, h: Int) {
        if (w <= 0 || h <= 0) return
        if (containerWidth == w && containerHeight == h) return
        containerWidth = w
        containerHeight = h
        requestLayout()
    }

    fun setVideoSize(vw: Int, vh: Int, vsn: Int, vsd: Int) {
        var change = false
        if (vw > 0 && vh > 0 && (videoWidth != vw || videoHeight != vh)) {
            videoWidth = vw
            videoHeight = vh
            change = true
        }
        // A new sample ratio requests a layout and returns early; that one request also covers a
        // frame size changed in the same call.
        if (vsn > 0 && vsd > 0 && (videoSarNum != vsn || videoSarDen != vsd)) {
            videoSarNum = vsn
            videoSarDen = vsd
            requestLayout()
            return
        }
        if (!change) return
        requestLayout()
    }

    private fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): Size {
        // Until both sizes are known, the incoming specs are returned untouched and default
        // measuring applies.
        if (videoWidth <= 0 || videoHeight <= 0 || containerWidth <= 0 || containerHeight <= 0) return Size(
            widthMeasureSpec,
            heightMeasureSpec
        )

        // The display ratio is the frame ratio scaled by the sample ratio, e.g. 1920x1080 with
        // sample ratio 1:1 gives 1.78.
        var sar = videoWidth.toFloat() / videoHeight.toFloat()

        if (videoSarNum > 0 && videoSarDen > 0) {
            sar = sar * videoSarNum / videoSarDen
        }

        val w = containerWidth.toFloat()
        // The height at full container width is truncated, and both sides are then scaled by the
        // larger of 1 and that height over the container height. Example: a 1080x1920 container
        // with 1920x1080 video gives hTemp 607 and factor 1, so the view measures 1080x607.
        val hTemp = (w / sar).toInt().toFloat()

        val factorWidth = w / containerWidth
        val factorHeight = hTemp / containerHeight
        val factor = max(factorWidth, factorHeight)

        val width = (w * factor).toInt()
        val height = (hTemp * factor).toInt()

        val measureWidth = View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val measureHeight = View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        return Size(measureWidth, measureHeight)
    }
}
