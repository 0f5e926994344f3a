/*
 * Bridges the host Android app and a Flutter module over one method channel named
 * "jj.live.plugins.bridge". Calls from Dart arrive in onMethodCall: most are forwarded to an
 * optional listener and answered with "OK", while initSDK and checkLiveRoomPermission answer with
 * a map. Outgoing calls (login, language, domain, dark mode, ads, initSdk) are moved to the main
 * thread and then sent over the channel. The channel exists only between onAttachedToEngine and
 * onDetachedFromEngine. An outgoing call made outside that window is not sent, and its callback,
 * if any, gets notImplemented.
 */
package com.elroro.star.plugins.nat

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.elroro.star.live.StarLiveSDK
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.LazyThreadSafetyMode

class NativeBridgePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: NativeBridgePlugin by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NativeBridgePlugin()
        }

        @JvmStatic
        fun getInstance(): NativeBridgePlugin {
            return instance
        }
    }

    private var channel: MethodChannel? = null
    /**
     * Assigned in onAttachedToEngine, and reading it before that throws.
     */
    private lateinit var context: Context
    /**
     * Bound to the main looper, so a Runnable posted from any thread runs on the main thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var listener: NativeBridgeListener? = null
    /**
     * Becomes true only after Dart reports success for "initSdk", which stops initSdk from sending
     * again. An error or notImplemented clears it, so a later call retries.
     */
    private var hadCallInitSdk = false

    fun setListener(listener: NativeBridgeListener) {
        this.listener = listener
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "jj.live.plugins.bridge")
            .apply {
                setMethodCallHandler(this@NativeBridgePlugin)
            }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Drops pending posted invocations, so their callbacks never fire. An initSdk that is
        // dropped here leaves hadCallInitSdk false.
        handler.removeCallbacksAndMessages(null)
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initSDK" ->{
                val map = HashMap<String, Any>()
                map.put("merchant", StarLiveSDK.instance().appId)
                // RELEASE is sent as 3 and every other environment as 2.
                map.put("env", if (StarLiveSDK.Env.RELEASE == StarLiveSDK.instance().env) 3 else 2)
                map.put("version", StarLiveSDK.instance().version)
                map.put("domain", StarLiveSDK.instance().apiDomain)
                // The same apiDomain value is sent under both "domain" and "apiDomain".
                map.put("apiDomain", StarLiveSDK.instance().apiDomain)
                map.put("debug", StarLiveSDK.instance().isDebug)
                result.success(map)
            }
            "sdkInitialized" -> {
                listener?.onSdkInitialized()
                result.success("OK")
            }
            "checkInit" -> {
                // Dart can trigger initSdk from here. The "OK" reply does not wait for that
                // outgoing call to finish.
                initSdk()
                result.success("OK")
            }
            "userOffline" -> {
                listener?.onUserOffline()
                result.success("OK")
            }
            "jumpToLogin" -> {
                listener?.onNeedLogin()
                result.success("OK")
            }
            "checkLiveRoomPermission" -> {
                val map = HashMap<String, Any>()
                // With no listener set, permission is reported as granted (true).
                map.put("haveLiveRoomPermission", listener?.onCheckLiveRoomPermission() ?: true)
                result.success(map)
            }
            "customizeAD" -> {
                listener?.apply {
                    // Missing arguments become "" or -1, so the listener always gets non-null
                    // values. With no listener nothing is read, but the reply is still "OK".
                    val id = call.argument<String>("id") ?: ""
                    val type = call.argument<Int>("type") ?: -1
                    val location = call.argument<Int>("location") ?: -1
                    val key = call.argument<String>("key") ?: ""
                    val data = call.argument<String>("data") ?: ""
                    onCustomSetClick(id, type, location, key, data)
                }
                result.success("OK")
            }
            "loginResult" -> {
                listener?.apply {
                    val success = call.argument<Boolean>("success") ?: false
                    val msg = call.argument<String>("msg") ?: ""
                    onLoginResult(success, msg)
                }
                result.success("OK")
            }
            "logoutResult" -> {
                listener?.apply {
                    val success = call.argument<Boolean>("success") ?: false
                    val msg = call.argument<String>("msg") ?: ""
                    onLogoutResult(success, msg)
                }
                result.success("OK")
            }
            else -> {
                // Unknown methods still succeed, returning a text result, so Dart sees no error or
                // notImplemented.
                result.success(call.method + " notImplemented")
            }
        }
    }

    fun setApiDomain(domain: String) {
        val map = HashMap<String, Any>()
        map.put("domain", domain)
        invokeMethodInMainThread("setApiDomain", map)
    }

    fun login(uid: String, token: String) {
        val map = HashMap<String, Any>()
        map.put("uid", uid)
        map.put("token", token)
        invokeMethodInMainThread("login", map)
    }

    fun setCustomAd(adList: String) {
        val map = HashMap<String, Any>()
        map.put("adList", adList)
        invokeMethodInMainThread("setCustomAd", map)
    }

    fun setLanguage(language: String) {
        val map = HashMap<String, Any>()
        map.put("language", language)
        invokeMethodInMainThread("setLanguage", map)
    }

    fun setDarkMode(enabled: Boolean) {
        val map = HashMap<String, Any>()
        // Sent as an integer, 1 for enabled and 0 for disabled.
        map.put("enabled", if (enabled) 1 else 0)
        invokeMethodInMainThread("setDarkMode", map)
    }

    fun initSdk() {
        // Example: if appId is "" the call is skipped and the flag stays false, so the next
        // initSdk call checks again.
        if (!hadCallInitSdk && StarLiveSDK.instance().appId.isNotEmpty()) {
            invokeMethodInMainThread("initSdk", callback = object :
                MethodChannel.Result {
                override fun success(result: Any?) {
                    hadCallInitSdk = true
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    hadCallInitSdk = false
                }

                override fun notImplemented() {
                    hadCallInitSdk = false
                }
            })
        }
    }

    private fun invokeMethodInMainThread(method: String, arguments: Any? = null, callback: MethodChannel.Result? = null) {
        // Flutter channel invocations belong on the main thread. A call already there runs at
        // once, and any other call is posted to handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invokeMethod(method, arguments ?: HashMap<String, Any>(), callback)
        } else {
            handler.post {
                invokeMethod(method, arguments ?: HashMap<String, Any>(), callback)
            }
        }
    }

    private fun invokeMethod(method: String, arguments: Any?, callback: MethodChannel.Result?) {
        try {
            // A null channel means no engine is attached. The callback gets notImplemented, which
            // for initSdk leaves the flag false.
            val channel = channel ?: run {
                callback?.notImplemented()
                return@invokeMethod
            }
            channel.invokeMethod(method, arguments ?: HashMap<String, Any>(), callback)
        } catch (e: Exception) {
            // Any thrown exception is reported to the callback with code "invoke_method_error" and
            // the exception message.
            callback?.error("invoke_method_error", e.message, null)
            e.printStackTrace()
        }
    }

}
