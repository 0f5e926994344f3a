/*
 * Creates a FlutterWebView for each platform view id, passing along the shared messenger and the
 * same file chooser listener, so every web view sends chooser requests to one handler.
 */
package com.elroro.star.plugins.webviewflutter

import android.content.Context

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class WebViewFactory(
    private val messenger: BinaryMessenger,
    private val onShowFileChooserListener: OnShowFileChooserListener
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        return FlutterWebView(requireNotNull(context), messenger, viewId, onShowFileChooserListener)
    }
}
