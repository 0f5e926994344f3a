/*
 * Casts the current video to a UPnP renderer and manages the on-screen controls for it. A
 * UpnpControl is created at construction and its callbacks go to deviceListener. showConnectView
 * opens a device picker, and picking a device calls connectDevice, which plays a proxied URL. The
 * first playSuccess then shows a TVCastView in castContainer and seeks to the saved position.
 * Every stop passes through deviceListener.onStop, which either reconnects to a newly picked
 * device or releases everything and asks the host to resume playback on the phone, coordinated
 * through the isConnectDevice, isChangeDevice and isPhoneReplay flags.
 */
package com.pelvitec.movie.player.mvp.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import com.danikula.videocache.proxy.ProxyCacheDefaultManager
import com.syvorix.upnp.IDeviceListener
import com.syvorix.upnp.UpnpControl
import com.syvorix.upnp.entity.ClingDevice
import com.syvorix.upnp.entity.ClingDeviceList
import com.syvorix.upnp.service.manager.ClingManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupType
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.player.R
import com.pelvitec.movie.player.mvp.ui.widget.TVCastView
import com.pelvitec.movie.player.mvp.ui.widget.dialog.ClingCastConnectView
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoView

import org.fourthline.cling.support.model.PositionInfo

import timber.log.Timber

/**
 * castContainer is cleared at construction and later holds the single TVCastView; videoView
 * supplies resolutions, the fullscreen button and resource lookup.
 */
class ClingDeviceCtl(context: Context, private val castContainer: FrameLayout, private val videoView: HVideoView) {

    /**
     * Looked up by route in init; if the lookup yields null, showPopupWindow does nothing.
     */
    private var mPopupWindowService: PopupWindowService? = null

    private var mUpnpControl: UpnpControl? = null
    var tvCastView: TVCastView? = null
        private set
    private var clingCastConnectView: ClingCastConnectView? = null
    var deviceListener: IDeviceListener? = null
        private set

    private val mContext = context

    /**
     * Sent to the renderer with every play call and shown in the cast view.
     */
    var videoName: String? = ""

    /**
     * Set only by playSuccess and cleared by stop, error and release; it decides whether
     * playSuccess builds the cast view and whether release must stop the renderer.
     */
    var isConnectDevice = false
    var isFullscreen = false
    /**
     * Set by the cast view's exit action so the next onStop resumes local playback from
     * currentPlayTime.
     */
    var isPhoneReplay = false
    /**
     * Set when another device is picked while connected; the next onStop then reconnects to
     * selectDevice instead of releasing.
     */
    var isChangeDevice = false

    /**
     * Seconds, taken from trackElapsedSeconds; converted to milliseconds for seeking and passed to
     * rePlay.
     */
    var currentPlayTime = 0L
    /**
     * Treated as seconds when playSuccess computes the progress percentage.
     */
    var totalTime = 0

    var isScanDevice = false

    /**
     * Also used by addDevice to mark the matching renderer as selected after a rescan.
     */
    var selectDevice: ClingDevice? = null

    /**
     * Never sent directly; connectDevice converts it to a proxy URL first.
     */
    var mVideoUrl: String? = null

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posted 30 seconds after a scan starts with no cached devices, and removed as soon as any
     * device is found.
     */
    val cancelScanDevice: CancelScanDevice = CancelScanDevice()

    init {
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
        castContainer.removeAllViews()
        // Must run after the container is cleared so that no stale cast view stays visible.
        initData()
    }


    fun initData() {
        mUpnpControl = UpnpControl(mContext)
        mUpnpControl?.init()
        deviceListener = object : IDeviceListener {
            override fun addDevice(device: ClingDevice?) {
                Timber.tag("Cast").i("addDevice: ${device?.device?.details?.friendlyName} ${device?.isSelected}")
                isScanDevice = false
                removeScanDeviceTimer()
                // Devices are matched by baseURL, so a rediscovered instance of the chosen
                // renderer is still highlighted.
                if (selectDevice != null && selectDevice?.device?.details?.baseURL == device?.device?.details?.baseURL) {
                    device?.isSelected = true
                }
                clingCastConnectView?.addDevice(device)
            }

            override fun removeDevice(device: ClingDevice?) {
                Timber.tag("Cast").i("removeDevice")
            }

            override fun onPause() {
                Timber.tag("Cast").i("onPause")
                tvCastView?.pauseVideo()
            }

            override fun onPlaying() {
                Timber.tag("Cast").i("onPlaying")
                tvCastView?.playVideo()
            }

            override fun onPlay() {
                Timber.tag("Cast").i("onPlay")
                tvCastView?.playVideo()
            }

            override fun onStop(stopType: Int) {
                Timber.tag("Cast").i("onStop stopType: $stopType currentPlayTime: $currentPlayTime， isPhoneReplay: $isPhoneReplay isChangeDevice: $isChangeDevice")
                // Clears the selection in the manager for both the reconnect path and the release
                // path.
                ClingManager.getInstance().cleanSelectedDevice()
                isConnectDevice = false
                // The return skips release, so the control is not destroyed while switching;
                // clearTVCastView and connectDevice run on the main thread using the device stored
                // by selectDevice.
                if (isChangeDevice) {
                    mainHandler.post {
                        isChangeDevice = false
                        clearTVCastView()
                        connectDevice(selectDevice)
                    }
                    return
                }
                selectDevice = null
                release()
                // Stop type 11 comes from the cast view's disconnect action and restarts from 0;
                // otherwise, after exitDevice at 95 s elapsed, the host gets rePlay(95).
                if (isPhoneReplay || stopType == 11) {
                    isPhoneReplay = false
                    mainHandler.post {
                        if (stopType == 11) {
                            deviceCtlListener?.rePlay(0)
                        } else {
                            deviceCtlListener?.rePlay(currentPlayTime.toInt())
                        }
                    }
                }
            }

            override fun videoInfo(positionInfo: PositionInfo?) {
                Timber.tag("Cast").i("videoInfo:$positionInfo")
                // A null positionInfo results in 0 % and 0 s, so the progress bar resets.
                val elapsedPercent = positionInfo?.elapsedPercent ?: 0
                val trackElapsedSeconds = positionInfo?.trackElapsedSeconds ?: 0L
                val trackDurationSeconds = positionInfo?.trackDurationSeconds ?: 0L
                currentPlayTime = trackElapsedSeconds
                tvCastView?.setVideoProgress(elapsedPercent, trackElapsedSeconds.toInt(), trackDurationSeconds.toInt())
            }

            override fun playError() {
                Timber.tag("Cast").i("playError")
                isConnectDevice = false
            }

            override fun playSuccess() {
                Timber.tag("Cast").i("playSuccess currentPlayTime: $currentPlayTime , totalTime: $totalTime")
                // Only the first success after a connect builds the cast view; later successes,
                // such as a resolution switch, reuse it.
                if (!isConnectDevice) {//未连接成功
                    showCastView()
                }
                isConnectDevice = true

                // With currentPlayTime 30 and totalTime 120 this gives 25; a totalTime of 0 gives
                // 0 instead of dividing by zero.
                val currentPosition = if (totalTime > 0) currentPlayTime * 100 / totalTime else 0L
                tvCastView?.setVideoProgress(currentPosition.toInt(), currentPlayTime.toInt(), totalTime)
                // Positions of 2 s or less play from the start; 95 s becomes seekTo(95000).
                if (currentPlayTime > 2) {
                    mUpnpControl?.seekTo(currentPlayTime.toInt() * 1000)
                }
            }

            override fun onDeviceError(errorCode: Int, errorMsg: String?) {
                Timber.tag("Cast").i("onDeviceError")
                isConnectDevice = false
            }

            override fun playLoading() {
                Timber.tag("Cast").i("playLoading")
            }

        }

        mUpnpControl?.setDeviceListener(deviceListener)


    }

    var deviceCtlListener: IDeviceCtlListener? = null

    private fun showPopupWindow() {
        val popupText = mContext.getString(R.string.player_svip_screencast) ?: ""
        mPopupWindowService?.run {
            centerPopupChoose(mContext, popupText, mContext.getString(R.string.dialog_share_svip_buy),
                    {
                        StartActivityUtils.promotionVIPBuy()
                    }, mContext.getString(R.string.dialog_cancel), null)
        }
    }


    fun showConnectView(isHorizontal: Boolean) {
        isFullscreen = isHorizontal
        val sessionUser = SessionManager.getDefault().sessionUser
        // A session user without auth "7" only gets the purchase popup; with no session user the
        // picker still opens.
        if (sessionUser != null && !sessionUser.getAuth("7")) {
            showPopupWindow()
            return
        }
        // Fullscreen puts the list 120 dp down; otherwise it sits 10/16 of the screen width down,
        // for example 675 px on a 1080 px wide screen.
        val marginTop = if (isFullscreen) {
            ArmsUtils.dip2px(mContext, 120f)
        } else {
            10 * DeviceUtils.getScreenWidth(mContext) / 16
        }
        clingCastConnectView = ClingCastConnectView(mContext)
        clingCastConnectView!!.setMarginTopContainer(marginTop)
        // A snapshot taken when the picker opens; searchDevice starts the no-device timer only if
        // this snapshot was empty.
        var deviceList = ClingDeviceList.getInstance().clingDeviceList ?: mutableListOf()
        if (deviceList.isNotEmpty()) {
            isScanDevice = false
            clingCastConnectView?.addDeviceList(deviceList.toMutableList())
        }

        clingCastConnectView?.castConnectListener = object : ClingCastConnectView.ICastConnectListener {
            override fun searchDevice() {
                if (deviceList.isEmpty()) {
                    isScanDevice = true
                    mainHandler.postDelayed(cancelScanDevice, 30 * 1000)
                }
                mUpnpControl?.searchDevice()
            }

            override fun researchDevice() {
                // While connected, a rescan only refreshes the list from the cached devices, so
                // the active connection is not torn down.
                if (isConnectDevice) {
                    val dlist = ClingDeviceList.getInstance().clingDeviceList ?: mutableListOf()
                    if (dlist.isNotEmpty()) {
                        isScanDevice = false
                        clingCastConnectView?.addDeviceList(dlist.toMutableList())
                    }
                    return
                }
                // The selection is saved before the control is destroyed so that addDevice can
                // mark it again once it is rediscovered.
                val clingDevice = ClingManager.getInstance().selectedDevice
                if (clingDevice != null) {
                    selectDevice = clingDevice
                }
                try {
                    mUpnpControl?.onDestroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mUpnpControl?.searchDevice()
            }

            override fun onClose() {

            }

            override fun selectDevice(device: ClingDevice?) {
                // If a device is already connected, it is stopped first, and onStop then connects
                // the new one.
                if (selectDevice != null && isConnectDevice) {
                    selectDevice = device
                    isChangeDevice = true
                    mUpnpControl?.onStop()
                } else {
                    connectDevice(device)
                }
            }
        }
        XPopup.Builder(mContext).popupType(PopupType.Bottom).asCustom(clingCastConnectView).show()
    }

    /**
     * Any exception is reported as onDeviceError(100), which clears isConnectDevice; the cast view
     * appears only after playSuccess.
     */
    fun connectDevice(device: ClingDevice?) {
        try {
            mUpnpControl?.connectDevice(device)
            selectDevice = device
            // The renderer is given a proxy URL for this device's IP instead of the source URL.
            val proxyUrl = ProxyCacheDefaultManager.getInstance().getProxyUrlForIP(mContext.applicationContext, mVideoUrl)
            Timber.tag("Cast").i("mVideoUrl:$mVideoUrl, proxyUrl: $proxyUrl,videoName:$videoName")
            deviceCtlListener?.showCastView()
            mUpnpControl?.play(proxyUrl, videoName)
        } catch (e: Exception) {
            e.printStackTrace()
            deviceListener?.onDeviceError(100, "connect error!")
        }
    }

    fun removeScanDeviceTimer() {
        mainHandler.removeCallbacks(cancelScanDevice)
    }

    /**
     * The only effect is showing the empty-state view; the scan itself keeps going.
     */
    inner class CancelScanDevice : Runnable {

        override fun run() {
            clingCastConnectView?.showNoDeviceView()
        }

    }

    /**
     * Implemented by the host screen: rePlay resumes local playback at a position in seconds, and
     * showCastView is told when a connection starts.
     */
    interface IDeviceCtlListener {
        fun rePlay(currentPlayPosition: Int)
        fun showCastView()
    }

    /**
     * Runs on the main thread and creates a new TVCastView each time; earlier views are removed by
     * clearTVCastView before a reconnect or release.
     */
    fun showCastView() {
        mainHandler.post {
            if (isFullscreen) {
                ArmsUtils.hideNavKey(mContext)
            }

            tvCastView = TVCastView(mContext)
            castContainer.visibility = View.VISIBLE
            selectDevice?.device?.details?.friendlyName?.let {
                tvCastView?.setDeviceName(it)
            }
            tvCastView?.setVideoName(videoName ?: "")
            tvCastView?.resourceList = videoView.resourceList as List<ResourceEntity>?
            tvCastView?.tvCastListener = object : TVCastView.ITVCastListener {
                override fun exitDevice() {
                    // The flag must be set before stopping so that the resulting onStop resumes
                    // phone playback.
                    isPhoneReplay = true
                    mUpnpControl?.onStop()
                }

                override fun disconnectedDevice() {
                    // This calls the listener directly with type 11 instead of waiting for the
                    // renderer, so the cast ends and local playback restarts from 0.
                    deviceListener?.onStop(11)
                }

                override fun changeDevice() {
                    showConnectView(isFullscreen)
                }

                override fun onPlay() {
                    mUpnpControl?.onPlay()
                }

                override fun onPause() {
                    mUpnpControl?.onPause()
                }

                override fun onSeekTo(time: Int) {
                    mUpnpControl?.seekTo(time)
                }

                override fun rePlay() {
                    // Uses the same seekTo units as playSuccess, so 1 returns to the very start.
                    mUpnpControl?.seekTo(1)
                }

                override fun addVolume() {
                    mUpnpControl?.addVolume()
                }

                override fun minVolume() {
                    mUpnpControl?.minusVolume()
                }

                override fun toBack() {
                    isFullscreen = false
                    screenCtlListener?.toBack()
                }

                override fun toFull() {
                    isFullscreen = true
                    videoView.fullscreenButton.performClick()
                }

                override fun getResolutionPosition(): Int = videoView.resolutionPosition

                // Does nothing without a states listener or when onCheckClarity rejects the entry;
                // otherwise it stores the resolution, resolves its URL and replays it through the
                // proxy without reconnecting.
                override fun playFormResolution(model: ResourceEntity) {
                    if (videoView.mStatesListener != null) {
                        if (!videoView.mStatesListener.onCheckClarity(model)) {
                            return
                        }
                        videoView.resolutionPosition = model.getResolution()
                        SessionManager.getDefault().putCommonCache("cache_resolution_type", model.getResolution())
                        val msg = videoView.mStatesListener.provideResource(model.getResolution())
                        val name = model.getName()
                        tvCastView?.setResolutionSelectName(name)
                        val proxyUrl = ProxyCacheDefaultManager.getInstance().getProxyUrlForIP(mContext.applicationContext, msg)
                        Timber.tag("Cast").i("mVideoUrl:$msg, proxyUrl: $proxyUrl,videoName:$videoName")
                        mUpnpControl?.play(proxyUrl, videoName)
                        ToastUtils.showShort(String.format(mContext.getString(R.string.player_toggle_success_tips), model.getName()))
                    }
                }
            }
            castContainer.addView(tvCastView)
            // The layout follows the isFullscreen value set by showConnectView or toFull.
            if (isFullscreen) {
                tvCastView?.showHorizontalView()
            } else {
                tvCastView?.showVerticalView()
            }
        }
    }

    fun showVerticalView() {
        tvCastView?.showVerticalView()

    }

    fun showHorizontalView() {
        tvCastView?.showHorizontalView()
    }

    /**
     * The renderer is stopped synchronously only while connected; view teardown and control
     * destruction are posted to the main thread.
     */
    fun release() {
        if (isConnectDevice) {
            mUpnpControl?.onStop()
        }
        mainHandler.post {
            clearTVCastView()
            if (clingCastConnectView != null && clingCastConnectView?.isShow == true) {
                clingCastConnectView?.dismiss()
            }
            try {
                // Errors while destroying are swallowed so that isConnectDevice is still reset
                // afterwards.
                mUpnpControl?.onDestroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isConnectDevice = false
        }
    }

    /**
     * Also cancels a pending no-device timer so it cannot fire on a picker that is gone.
     */
    private fun clearTVCastView() {
        removeScanDeviceTimer()
        tvCastView?.cancelDismissControlViewTimer()
        tvCastView?.release()
        castContainer.visibility = View.GONE
        castContainer.removeAllViews()
    }

    /**
     * Receives the cast view's back action after isFullscreen has been cleared.
     */
    var screenCtlListener: IScreenCtlListener? = null

    interface IScreenCtlListener {
        fun toBack()
    }

}
