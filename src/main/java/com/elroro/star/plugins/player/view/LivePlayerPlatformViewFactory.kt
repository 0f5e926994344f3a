/*
 * Builds one LivePlayerPlatformView for each Flutter view id, first telling the shared
 * LivePlayerFlutterPlugin that the id exists, so the plugin knows of the id before the view is
 * returned.
 */
package com.elroro.star.plugins.player.view

import android.content.Context
import com.elroro.star.plugins.player.LivePlayerFlutterPlugin
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class LivePlayerPlatformViewFactory :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        LivePlayerFlutterPlugin.log("LivePlayerPlatformViewFactory.create >>> viewId:${viewId}, args:${args}")
        // Throws IllegalArgumentException when no context is given, since the view's FrameLayout
        // cannot be built without one.
        requireNotNull(context)
        LivePlayerFlutterPlugin.getInstance().onPlayerPlatformViewCreated(viewId)
        return LivePlayerPlatformView(context, viewId)
    }
}
