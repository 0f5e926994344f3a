/*
 * Registers the web view factory under its view type name and serves file chooser requests itself.
 * onShowFileChooser stores the web view's callback and launches an image picker with request code
 * 3, and onActivityResult later answers that callback and clears it. onAttachedToActivity, or its
 * reattach variant, must run before any chooser request, because it sets the lateinit activity and
 * adds the result listener.
 */
package com.elroro.star.plugins.webviewflutter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.PluginRegistry

class WebViewPlugin : FlutterPlugin, PluginRegistry.ActivityResultListener,
    ActivityAware, OnShowFileChooserListener {

    /**
     * Holds the single pending chooser callback; null means none is waiting.
     */
    private var currentFilePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var curActivity: Activity

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        binding.platformViewRegistry.registerViewFactory(
            "plugins.flutter.android/webview",
            WebViewFactory(binding.binaryMessenger, this)
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }


    /**
     * RESULT_OK with non-null data answers the pending callback with the picked image. Any other
     * result of the picker (request 3), e.g. the user dismissing it, answers null and clears it;
     * other requests return false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // This branch does not check requestCode, so any OK result that carries an Intent answers
        // the pending callback.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val selectedImg: Uri? = data.data
            releaseFilePathCallback(selectedImg)
            return true
        }
        if (requestCode == 3) {
            currentFilePathCallback?.onReceiveValue(null)
            currentFilePathCallback = null
            return true
        }
        return false
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        curActivity = binding.activity
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        curActivity = binding.activity
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivity() {

    }

    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        acceptType: String?
    ): Boolean {
        // If a callback is already pending, it is kept and the new one is not stored, so only the
        // first is answered.
        if (currentFilePathCallback == null) {
            currentFilePathCallback = filePathCallback
        }
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Throws UninitializedPropertyAccessException if no activity has been attached yet.
        curActivity.startActivityForResult(intent, 3)

        return true
    }

    /**
     * Answers with a one-element array and then clears the callback, so the next chooser request
     * can store its own.
     */
    private fun releaseFilePathCallback(uri: Uri?) {
        if (uri != null) {
            currentFilePathCallback?.onReceiveValue(arrayOf(uri))
        } else {
            currentFilePathCallback?.onReceiveValue(arrayOf(Uri.parse("")))
        }
        currentFilePathCallback = null
    }
}
