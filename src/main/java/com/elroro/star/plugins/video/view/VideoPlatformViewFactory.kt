/*
 * Builds one VideoPlatformView per create call; the args decoded by the standard message codec are
 * only logged.
 */
package com.elroro.star.plugins.video.view

import android.content.Context

import com.elroro.star.plugins.video.VideoFlutterPlugin

import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class VideoPlatformViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        VideoFlutterPlugin.log("VideoPlatformViewFactory.create >>> viewId:$viewId, args:$args")
        // requireNotNull throws IllegalArgumentException if Flutter passes a null context.
        return VideoPlatformView(requireNotNull(context))
    }
}
