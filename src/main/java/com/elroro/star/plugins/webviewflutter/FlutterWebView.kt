/*
 * Wraps an Android WebView as a Flutter platform view, with one method channel per view id. The
 * Dart side sends commands on that channel, and only loadUrl is handled. File chooser requests
 * from pages are passed to the listener given at construction.
 */
package com.elroro.star.plugins.webviewflutter

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * One web view shown inside the Flutter UI. The Dart side drives it on the channel
 * "plugins.flutter.io/webview_<viewId>"; file choosers go to the plug-in, which picks an image.
 */
class FlutterWebView(
    context: Context,
    messenger: BinaryMessenger,
    viewId: Int,
    private val onShowFileChooserListener: OnShowFileChooserListener
) : PlatformView, MethodChannel.MethodCallHandler {

    private val webView = WebView(context)
    /**
     * The view id in the name gives every web view its own channel, so calls for one view never
     * reach another.
     */
    private val channel = MethodChannel(messenger, "plugins.flutter.io/webview_$viewId")

    init {
        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, link loads stay inside this view instead of going to another
        // app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Only the first accepted type is passed on, or null if the page gave none.
                // Returning true tells the WebView the callback will be answered later.
                return onShowFileChooserListener.onShowFileChooser(
                    filePathCallback, fileChooserParams?.acceptTypes?.firstOrNull()
                )
            }
        }
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: io.flutter.plugin.common.MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "loadUrl" -> {
                val url = call.argument<String>("url")
                // A missing or empty url answers the Dart side with the error code loadUrl_failed
                // and loads nothing.
                if (url.isNullOrEmpty()) {
                    result.error("loadUrl_failed", "url is empty", null)
                    return
                }
                webView.loadUrl(url)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun getView(): View = webView

    override fun dispose() {
        // The handler is removed before the view is destroyed, so a late call cannot reach a
        // destroyed WebView.
        channel.setMethodCallHandler(null)
        webView.destroy()
    }
}
