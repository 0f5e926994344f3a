/*
 * Connects a Flutter method channel to one shared IjkVideoView. Dart calls store the URL, stream
 * type and decode mode, and can play, switch, pause, resume or mute; state changes go back to Dart
 * as onStateChanged. Platform views report their ids and containers, only the newest id may attach
 * the single video view, and a play requested before the view has a parent waits in hasPendingPlay
 * until attach. Player errors spend a retry budget through a three-second main-thread timer, and
 * the success info code refills it. The expected order is onAttachedToEngine, then init, then
 * attach and play, with reset or release clearing the attachment state.
 */
package com.elroro.star.plugins.player

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elroro.star.plugins.player.ijk.IjkVideoView
import com.elroro.star.plugins.player.view.LivePlayerPlatformViewFactory
import com.tomato.ijk.media.player.IMediaPlayer
import com.tomato.ijk.media.player.IjkMediaPlayer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode

/** LivePlayerPlugin */
class LivePlayerFlutterPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    /// 插件监听
    private var listener: PlayerPluginListener? = null

    /// 全局持有Context
    private lateinit var context: Context

    /// 方法回调通道
    private lateinit var channel: MethodChannel

    /// 播放View
    private var ijkVideoView: IjkVideoView? = null

    /// 重试次数
    private val retryCount = AtomicInteger(0)

    /// 计时器
    private var timer: Disposable? = null

    /// 时间戳
    private var timeStamp = 0L

    /// 是否调试模式
    private var isDebug = false

    /// 播放地址
    private var streamUrl = ""

    /// 播放线路（描述）
    private var streamType = "eh5_265"

    /// 是否硬解
    private var isHardwareDecode = true

    /// 播放器当前状态
    private var isPlaying = false

    /// 播放器暂停状态
    private var isPaused = false

    /// 是否静音
    private var isMute = false

    /// 最后一次回调状态，避免重复回调
    private var lastStateKey = ""

    /// 最新插件创建出的播放 View id；旧 PlatformView 的延迟回调直接忽略。
    private var latestPlayerViewId = -1

    /// 当前实际挂在主界面上的 Ijk View id。
    private var attachedPlayerViewId = -1

    /// 当前实际挂在主界面上的 Ijk View 容器。
    private var attachedPlayerContainer: ViewGroup? = null

    /// view还没挂载前收到的 play/switch 只缓存，等 attach 后再触发。
    private var hasPendingPlay = false

    /// 播放监听
    private val onPlayStateListener = object : IjkVideoView.OnPlayStateListener {
        // Only codes 701 and 10004 are acted on. 701 sends the current URL back through
        // switchStream, which refills the budget to 3 and reports state 0. 10004 cancels any
        // pending retry timer and reports state 1.
        override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            log("onInfo >>> what:${what}, extra:${extra}")
            when (what) {
                // 重新切换当前线路
                701 -> switchStream()
                // 播放成功
                10004 -> {
                    // Setting 5 rather than the 3 used at start means that after success a first
                    // error leaves 4 and schedules a retry instead of failing.
                    retryCount.set(5)
                    releaseTimer()
                    // timeStamp is set only in play(), so after a 701 switch or a retry the
                    // elapsed time still counts from the last play() call.
                    callStateChanged(1, "play success, ${System.currentTimeMillis() - timeStamp}ms")
                }
            }
            return true
        }

        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            log("onError >>> what:${what}, extra:$extra")
            // Worked budget: play() sets 3. The first error leaves 2 and retries, the second
            // leaves 1 and retries, and the third reaches 0 and reports -1 with the error code, so
            // there are two retries before failure.
            if (retryCount.decrementAndGet() <= 0) {
                callStateChanged(-1, what.toString())
            } else {
                retry()
            }
            return true
        }
    }

    /// 设置插件监听
    fun setListener(pluginListener: PlayerPluginListener?) {
        // The listener only receives onInit and onRelease, neither is called when isDebug is true,
        // and onDetachedFromEngine clears it.
        listener = pluginListener
    }

    /// 获取播放器
    fun getIjkPlayer(): IjkVideoView {
        // The view is built from context on first use, so onAttachedToEngine must have run first
        // or the lateinit context throws. An existing view is reused, never reset, here.
        log("getIjkPlayer")
        initPlayer(false)
        return ijkVideoView!!
    }

    companion object {
        /// 单例，懒加载
        @get:JvmName("lazyInstance")
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LivePlayerFlutterPlugin() }

        /// 获取实例的静态方法
        @JvmStatic
        fun getInstance(): LivePlayerFlutterPlugin {
            // Returns the same object on every call; it is built once, under a lock, on first
            // access.
            return instance
        }

        /// 日志打印
        fun log(msg: String, e: Throwable? = null) {
            Log.i("LivePlayerPlugin", msg, e)
        }
    }

    init {
        log("init plugin")
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Sets context and channel, which getIjkPlayer and callStateChanged depend on. The channel
        // and view-type names must match the Dart side.
        log("onAttachedToEngine")

        /// 设置 Application 层的 Context
        context = binding.applicationContext

        /// 创建方法回调通道
        channel = MethodChannel(binding.binaryMessenger, "jj.live.plugins.player")

        /// 添加方法回调监听
        channel.setMethodCallHandler(this)

        /// 注册 PlatformView
        binding.platformViewRegistry.registerViewFactory("jj.live.plugins.player.view", LivePlayerPlatformViewFactory())
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Stops and drops the view but leaves the URL, the pending flag and any retry timer. A
        // timer that fires later finds no view with a parent and only marks the play as pending.
        log("onDetachedFromEngine")

        /// 移除方法回调监听
        channel.setMethodCallHandler(null)

        /// 移除 listener
        listener = null

        /// 释放播放器
        releasePlayer()
    }

    /**
     * 记录最新创建的播放 View id
     */
    fun onPlayerPlatformViewCreated(viewId: Int) {
        // The threshold only moves up, so a late create callback from an older view cannot lower
        // it. Only releasePlugin and releasePlayer reset it to -1.
        if (viewId > latestPlayerViewId) {
            latestPlayerViewId = viewId
        }
        log("onPlayerPlatformViewCreated >>> viewId:$viewId, latestViewId:$latestPlayerViewId")
    }

    /**
     * 挂载公共播放 View 到当前容器。
     */
    fun attachPlayerView(viewId: Int, container: FrameLayout) {
        // Lower ids are stale and equal or higher ids attach: with latest 4, id 3 is ignored while
        // 4 or 5 attaches.
        if (viewId < latestPlayerViewId) {
            log("attachPlayerView >>> ignore stale viewId:$viewId, latestViewId:$latestPlayerViewId")
            return
        }
        // getIjkPlayer runs initPlayer(false), which keeps any pending retry timer and clears
        // isPlaying/isPaused on every attach.
        val playerView = getIjkPlayer()
        // The shared view is taken out of its old container first, because an Android View can
        // have only one parent and addView would throw otherwise. The index checks keep it from
        // being added twice to the same container.
        if (playerView.parent !== container) {
            (playerView.parent as? ViewGroup)?.removeView(playerView)
            if (container.indexOfChild(playerView) < 0) {
                container.addView(
                    playerView,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        } else if (container.indexOfChild(playerView) < 0) {
            container.addView(
                playerView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        attachedPlayerViewId = viewId
        attachedPlayerContainer = container
        log("attachPlayerView >>> attached viewId:$viewId")
        // Attaching is what makes isPlayerViewReady true, so this is where a play held back
        // earlier starts.
        onPlayerViewAttached()
    }

    /**
     * 当前页面销毁/换播放器时把播放 View 从容器摘掉。
     */
    fun detachPlayerView(viewId: Int, container: FrameLayout) {
        // Both the id and the exact container object must match the current attachment, so a
        // detach from an older platform view cannot pull the video out of the newer one.
        if (attachedPlayerViewId != viewId || attachedPlayerContainer !== container) {
            log("detachPlayerView >>> ignore stale viewId:$viewId, attachedViewId:$attachedPlayerViewId, latestViewId:$latestPlayerViewId")
            return
        }
        // The view is only removed from the layout, not stopped; it is kept for the next attach.
        ijkVideoView?.let {
            if (it.parent === container) {
                container.removeView(it)
            }
        }
        attachedPlayerViewId = -1
        attachedPlayerContainer = null
        log("detachPlayerView >>> detached viewId:$viewId")
    }

    fun onPlayerViewAttached() {
        // Replays through play() even when the held request came from switchStream. This resets
        // the budget to 3, restarts timeStamp and applies the current streamType and decode flag.
        if (hasPendingPlay && streamUrl.isNotEmpty()) {
            log("onPlayerViewAttached >>> consume pending play, url:$streamUrl")
            play()
        }
    }

    /// 方法回调
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        log("onMethodCall >>> method:${call.method}")
        when (call.method) {
            "init" -> {
                // A missing argument means false; when debug is true, initPlugin skips
                // listener.onInit.
                isDebug = call.argument<Boolean>("debug") ?: false
                initPlugin()
                // Replies before the native libraries finish loading, because loadSo does that
                // work on an io thread.
                result.success("OK")
            }
            "reset" -> {
                resetPlugin()
                result.success("OK")
            }
            "release" -> {
                releasePlugin()
                // Cleared only after releasePlugin, so that call still sees this session's debug
                // value when deciding on onRelease.
                isDebug = false
                result.success("OK")
            }
            "play" -> {
                // Each play call reads all three arguments again. Missing ones fall back to an
                // empty URL, the default type and hardware decoding, not to the previous values.
                streamUrl = call.argument<String>("url") ?: ""
                streamType = call.argument<String>("type") ?: "eh5_265"
                isHardwareDecode = call.argument<Boolean>("hard") ?: true
                play()
                result.success("OK")
            }
            "switchStream" -> {
                // Only the URL changes here; type and decode mode stay from the last play. A
                // missing URL clears streamUrl, so switchStream does nothing.
                streamUrl = call.argument<String>("url") ?: ""
                switchStream()
                result.success("OK")
            }
            "mute" -> {
                // A missing argument keeps the current value, and the flag is also applied to any
                // view created later.
                isMute = call.argument<Boolean>("mute") ?: isMute
                mute()
                result.success("OK")
            }
            "pause" -> {
                pause()
                result.success("OK")
            }
            "resume" -> {
                resume()
                result.success("OK")
            }
            // 设置播放方向
            "setInterfaceDirection" -> {
                // Defaults to 0 when absent. With no view yet, the direction is dropped rather
                // than stored.
                val direction = call.argument<Int>("currentDeviceOrientation") ?: 0
                log("setInterfaceDirection >>> currentDeviceOrientation:$direction(0=portrait,1=landscape)")
                ijkVideoView?.setInterfaceDirection(direction)
                result.success("OK")
            }
            // 以下旧播放器 API 均为空实现
            "netChanged",
            "onPageVisible",
            "enterBack",
            "setSpeedCDNUrl",
            "setResolution",
            "showLogMonitor",
            "checkPlayingUrl",
            "resumeSizeAndPlay",
            "addUrlStrs",
            "disposeStableTimerAndDelayRemoveTimer" -> {
                log("noop player method for sdk >>> method:${call.method}")
                // These answer success(null) rather than notImplemented, so Dart callers get no
                // MissingPluginException.
                result.success(null)
            }
            "speedTest" -> {
                log("noop player method for sdk >>> method:${call.method}")
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /// 初始化
    private fun initPlugin() {
        log("init")
        if (!isDebug) {
            listener?.onInit()
        }
        // Native loading is asynchronous. Clearing lastStateKey lets the first state after init
        // through even if it matches the last one sent earlier.
        loadSo()
        /// 状态复位
        lastStateKey = ""
    }

    /// 重置
    private fun resetPlugin() {
        log("reset")
        // Keeps the view object but stops and detaches it through initPlayer(true).
        // latestPlayerViewId stays, so older platform views are still rejected.
        lastStateKey = ""
        hasPendingPlay = false
        streamUrl = ""
        attachedPlayerViewId = -1
        attachedPlayerContainer = null
        initPlayer(true)
    }

    /// 释放播放器
    private fun releasePlugin() {
        log("release")
        if (!isDebug) {
            listener?.onRelease()
        }
        lastStateKey = ""
        hasPendingPlay = false
        streamUrl = ""
        // Unlike reset, the id threshold goes back to -1, so the next platform view with any id
        // can attach.
        latestPlayerViewId = -1
        attachedPlayerViewId = -1
        attachedPlayerContainer = null
        endSo()
        releasePlayer()
    }

    private fun loadSo() {
        // The work runs on io threads, off the main thread. A load failure only prints a stack
        // trace, and nothing reports it to Flutter.
        Observable.just(true)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe {
                try {
                    IjkMediaPlayer.loadLibrariesOnce(null)
                    IjkMediaPlayer.native_profileBegin("libfqplayer.so")
                    log("loadSo >>> success")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    private fun endSo() {
        Observable.just(true)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe {
                try {
                    IjkMediaPlayer.native_profileEnd()
                    log("endSo >>> success")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    private fun initPlayer(isReset: Boolean) {
        /// 停止计时器
        if (isReset) {
            releaseTimer()
        }
        /// 播放器状态
        isPlaying = false
        /// 暂停状态
        isPaused = false
        /// 初始化播放器
        if (ijkVideoView == null) {
            log("initPlayer >>> init")
            // Mute state set earlier is applied at creation, and background color 0 is fully
            // transparent.
            ijkVideoView = IjkVideoView(context).apply {
                setUsingMediaCodecAutoRotate(true)
                setMute(isMute)
                setBackgroundColor(0)
            }
        } else if (isReset) {
            log("initPlayer >>> remove from parent")
            // After removal, the next play has to wait for a fresh attach, because
            // isPlayerViewReady needs a parent.
            ijkVideoView?.stopPlayback()
            val parentView = ijkVideoView?.parent
            if (parentView is ViewGroup && parentView.childCount > 0) {
                parentView.removeView(ijkVideoView)
            }
            attachedPlayerViewId = -1
            attachedPlayerContainer = null
        }
    }

    private fun releasePlayer() {
        log("releasePlayer")
        // The view becomes null, so the next getIjkPlayer builds a new one from context.
        ijkVideoView?.stopPlayback()
        val parentView = ijkVideoView?.parent
        if (parentView is ViewGroup && parentView.childCount > 0) {
            parentView.removeView(ijkVideoView)
        }
        ijkVideoView = null
        latestPlayerViewId = -1
        attachedPlayerViewId = -1
        attachedPlayerContainer = null
    }

    /**
     * 播放
     */
    private fun play() {
        log("play >>> url:$streamUrl, type:$streamType, hard:$isHardwareDecode")
        // An empty URL is ignored without touching flags, counts or a pending request.
        if (streamUrl.isEmpty()) {
            log("play >>> ignore empty url")
            return
        }
        isPaused = false
        retryCount.set(3)
        timeStamp = System.currentTimeMillis()
        ijkVideoView.let {
            if (!isPlayerViewReady(it)) {
                // Only the latest request survives, because URL, type and decode flag are stored
                // fields that a later play or switch before attach overwrites.
                hasPendingPlay = true
                log("play >>> pending until player view ready")
                return
            }
            hasPendingPlay = false

            if (it != null) {
                callStateChanged(0, "start play")
                isPlaying = true
                // The eh4_264 type always uses software decoding, whatever hard says; other types
                // follow isHardwareDecode.
                if (streamType == "eh4_264") {
                    it.setUsingMediaCodec(false)
                } else {
                    it.setUsingMediaCodec(isHardwareDecode)
                }
                // The listener is set once per view object and never replaced.
                if (it.onPlayStateListener == null) {
                    it.onPlayStateListener = onPlayStateListener
                }
                it.switchStream(streamUrl)
            }
        }
    }


    /**
     * 切换线路
     */
    private fun switchStream(isRetry: Boolean = false) {
        log("switchStream >>> retry:$isRetry, url:$streamUrl")
        if (streamUrl.isEmpty()) {
            log("switchStream >>> ignore empty url")
            return
        }
        isPaused = false
        ijkVideoView.let {
            if (!isPlayerViewReady(it)) {
                hasPendingPlay = true
                log("switchStream >>> pending until player view ready")
                return
            }
            hasPendingPlay = false

            if (it != null) {
                // Timer retries neither report a start state nor refill the budget, so the count
                // keeps falling toward failure in onError. Switches from Dart or from code 701
                // refill it to 3, but neither resets timeStamp.
                if (!isRetry) {
                    callStateChanged(0, "start switch stream")
                    retryCount.set(3)
                }
                isPlaying = true
                if (it.onPlayStateListener == null) {
                    it.onPlayStateListener = onPlayStateListener
                }
                it.switchStream(streamUrl)
            }
        }
    }

    /**
     * 播放 View 已经挂到容器里才算就绪。
     */
    private fun isPlayerViewReady(videoView: IjkVideoView?): Boolean {
        // Ready means only that the view has a parent; it says nothing about size or visibility.
        return videoView?.parent != null
    }

    /**
     * 重试
     */
    private fun retry() {
        log("retry >>> count:${retryCount.get()}")
        // Two retries in a row both build the key 0-retry, and switchStream(true) reports nothing
        // between them, so the second is dropped by callStateChanged.
        callStateChanged(0, "retry")
        releaseTimer()
        // Any earlier timer is cancelled first, so at most one retry is scheduled. The delayed
        // switch runs on the main thread, where the view is touched.
        timer = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            timer = null
            switchStream(true)
        }
    }

    /**
     * 静音
     */
    private fun mute() {
        log("mute >>> mute:$isMute")
        ijkVideoView?.setMute(isMute)
    }

    /**
     * 继续播放
     */
    private fun resume() {
        ijkVideoView?.let {
            // Acts only after pause() set isPaused. initPlayer, play and switchStream clear the
            // flag, so resume after any of them does nothing.
            if (isPaused) {
                log("resume")
                isPaused = false
                it.start()
            }
        }
    }

    /**
     * 暂停
     */
    private fun pause() {
        ijkVideoView?.let {
            // Pauses only a view that reports it is playing; otherwise isPaused stays false and a
            // later resume is ignored.
            if (it.isPlaying()) {
                log("pause")
                isPaused = true
                it.pause()
            }
        }
    }

    /**
     * 停止定时器
     */
    private fun releaseTimer() {
        timer?.dispose()
        timer = null
    }

    /**
     * 把当前的状态回调到 Flutter
     */
    private fun callStateChanged(state: Int, msg: String) {
        log("callOnStateChange >>> state:$state, msg:$msg")
        // Only consecutive duplicates are dropped: start play sent twice goes out once, but start
        // play, a success, then start play all go out.
        val thisKey = "$state-$msg"
        if (lastStateKey == thisKey) {
            return
        } else {
            lastStateKey = thisKey
        }
        // Dart gets state 0 for start, switch and retry, 1 for success with the elapsed
        // milliseconds, and -1 for failure with the error code as msg.
        channel.invokeMethod("onStateChanged", hashMapOf<String,Any>().apply {
            put("state", state)
            put("msg", msg)
        })
    }
}
