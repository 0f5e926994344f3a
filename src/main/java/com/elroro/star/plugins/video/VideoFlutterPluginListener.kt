package com.elroro.star.plugins.video

/**
 * The commands that VideoFlutterPlugin passes from the Dart side to each player view.
 */
interface VideoFlutterPluginListener {
    fun onReset()

    fun onPlay(url: String)

    fun onPause()

    fun onSeekTo(location: Long)
}
