/*
 * Wraps an IjkPlayerView as a Flutter platform view: the player is built when the view is
 * constructed, handed to Flutter by getView, and released and dropped on dispose.
 */
package com.elroro.star.plugins.video.view

import android.content.Context
import android.view.View

import com.elroro.star.plugins.video.VideoFlutterPlugin
import com.elroro.star.plugins.video.ijk.IjkPlayerView

import io.flutter.plugin.platform.PlatformView

class VideoPlatformView(context: Context) : PlatformView {
    private var player: IjkPlayerView?

    init {
        VideoFlutterPlugin.log("VideoPlatformView.init")
        player = IjkPlayerView(context)
    }

    override fun getView(): View? {
        VideoFlutterPlugin.log("VideoPlatformView.getView")
        return player
    }

    override fun dispose() {
        VideoFlutterPlugin.log("VideoPlatformView.dispose")
        player?.release()
        // Clearing the field makes any later getView call return null.
        player = null
    }

}
