/*
 * Wraps a transparent FrameLayout as a Flutter platform view and hands it to the shared
 * LivePlayerFlutterPlugin instance, keyed by this view's id. The plugin can then place the player
 * inside it. getView attaches the container on every call, and dispose detaches it and drops the
 * reference, so any later getView returns null and attaches nothing.
 */
package com.elroro.star.plugins.player.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.elroro.star.plugins.player.LivePlayerFlutterPlugin
import io.flutter.plugin.platform.PlatformView

class LivePlayerPlatformView(context: Context, private val viewId: Int) : PlatformView {

    private var container: FrameLayout?

    init {
        LivePlayerFlutterPlugin.log("LivePlayerPlatformView.init >>> viewId:${viewId}")
        container = FrameLayout(context)
        container?.setBackgroundColor(Color.TRANSPARENT);
    }

    override fun getView(): View? {
        LivePlayerFlutterPlugin.log("LivePlayerPlatformView.getView >>> viewId:${viewId}")
        // The let block skips the attach once dispose has cleared the container.
        container?.let { LivePlayerFlutterPlugin.getInstance().attachPlayerView(this.viewId, it) }
        return container
    }

    override fun dispose() {
        LivePlayerFlutterPlugin.log("LivePlayerPlatformView.dispose >>> viewId:${viewId}")
        container?.let { LivePlayerFlutterPlugin.getInstance().detachPlayerView(this.viewId, it) }
        container = null
    }

}
