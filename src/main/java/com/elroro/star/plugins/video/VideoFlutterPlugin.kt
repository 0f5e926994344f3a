/*
 * Bridges a Flutter method channel to native video listeners. Dart commands such as play, pause,
 * seekTo and reset are passed to every registered VideoFlutterPluginListener, and callback sends
 * events back over the same channel. The plugin keeps the last played URL, so a listener added
 * later starts that video at once. onAttachedToEngine must run before callback, because it creates
 * the channel and registers the view factory.
 */
package com.elroro.star.plugins.video

import android.content.Context
import android.util.Log
import com.elroro.star.plugins.video.view.VideoPlatformViewFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class VideoFlutterPlugin : FlutterPlugin, MethodCallHandler {

    companion object {
        /**
         * Renames the JVM getter so it does not clash with the explicit getInstance method below;
         * both return the same lazily built instance.
         */
        @get:JvmName("lazyInstance")
        val instance: VideoFlutterPlugin by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoFlutterPlugin()
        }

        @JvmStatic
        fun getInstance(): VideoFlutterPlugin {
            return instance
        }

        public fun log(msg: String, e: Throwable? = null) {
            Log.i("VideoFlutterPlugin", msg, e)
        }

    }

    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel : MethodChannel
    private lateinit var context: Context
    /**
     * Empty means no current video: play sets it, and init, reset and release clear it.
     */
    private var videoUrl: String = ""
    /**
     * Stays null until the first addListener and becomes null again when the last listener is
     * removed, so the call helpers then do nothing.
     */
    private var listeners : MutableList<VideoFlutterPluginListener>? = null

    init {
        log("init plugin")
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        log("onAttachedToEngine")
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "jj.live.plugins.video.player")
        channel.setMethodCallHandler(this)
        flutterPluginBinding.platformViewRegistry.registerViewFactory(
            "jj.live.plugins.video.player.view",
            VideoPlatformViewFactory()
        )
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        log("onMethodCall >>> method:${call.method}")
        when (call.method) {
            "init" -> {
                this.videoUrl = ""
                result.success("OK")
            }
            "play" -> {
                // A missing url becomes an empty string, which listeners still receive but which
                // addListener never replays.
                this.videoUrl = call.argument("url") ?: ""
                callPlay(this.videoUrl)
                result.success("OK")
            }
            "pause" -> {
                callPause()
                result.success("OK")
            }
            "seekTo" -> {
                val location = call.argument<Double>("location") ?: 0.0
                // Dart sends seconds and listeners get milliseconds; for example, 2.5 becomes
                // 2500, and toLong drops any fraction left after scaling.
                callSeekTo((location *1000).toLong())
                result.success("OK")
            }
            "reset" -> {
                this.videoUrl = ""
                callReset()
                result.success("OK")
            }
            "release" -> {
                // Only clears the stored URL; no listener is notified.
                this.videoUrl = ""
                result.success("OK")
            }

            else -> {
                result.notImplemented()
            }
        }

    }

    fun callback(methodName: String, arguments: Map<String, Any>? = null) {
        log("callback >>> methodName:$methodName, arguments:$arguments")
        // Needs the channel set by onAttachedToEngine, otherwise the lateinit access throws.
        channel.invokeMethod(methodName, arguments)
    }

    fun addListener(l: VideoFlutterPluginListener) {
        if (listeners == null) {
            listeners = mutableListOf()
        }
        // The contains check keeps a listener from being added twice, and a new listener is told
        // at once to play the current URL if one is set.
        if (listeners?.contains(l) != true) {
            log("addListener")
            listeners?.add(l)
            if (this.videoUrl.isNotEmpty()) {
                l.onPlay(this.videoUrl)
            }
        }
    }

    fun removeListener(l: VideoFlutterPluginListener) {
        log("removeListener")
        listeners?.remove(l)
        // Resets the list to null so the empty and unregistered states look the same.
        if (listeners?.isEmpty() == true) {
            listeners = null
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        log("onDetachedFromEngine")
        // Only the handler is cleared; listeners and the stored URL are kept.
        channel.setMethodCallHandler(null)
    }

    private fun callReset() {
        listeners?.forEach {
            it.onReset()
        }
    }
    private fun callPlay(url: String) {
        listeners?.forEach {
            it.onPlay(url)
        }
    }
    private fun callPause() {
        listeners?.forEach {
            it.onPause()
        }
    }
    private fun callSeekTo(location: Long) {
        listeners?.forEach {
            it.onSeekTo(location)
        }

    }
}
