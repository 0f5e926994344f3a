/*
 * Shows a bottom popup where the user picks a device to cast to, and switches it between four
 * screens: searching, no Wi-Fi, no devices found, and the device list. Device discovery is not
 * done here. The popup asks the host through castConnectListener to search, and the host sends
 * results back through addDeviceList or addDevice, which switch to the list screen. Two lists are
 * kept: deviceList, the cached result set, and the adapter's own data, which is what is drawn.
 * topMargin is read only during init, so setMarginTopContainer must be called before the popup
 * initialises.
 */
package com.pelvitec.movie.player.mvp.ui.widget.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.common.use.delayclick.HOnClickListener
import com.common.use.util.NetworkUtils
import com.syvorix.upnp.entity.ClingDevice
import com.lxj.xpopup.core.BottomPopupView
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.player.R
import com.pelvitec.movie.player.mvp.ui.adapter.ClingDeviceAdapter

class ClingCastConnectView : BottomPopupView {

    /**
     * Callbacks the host implements: the two search calls ask it to start discovery, selectDevice
     * reports the chosen device, and onClose fires from dismiss.
     */
    interface ICastConnectListener {
        /**
         * 搜索设备
         */
        fun searchDevice()

        /**
         * 重新搜索设备
         */
        fun researchDevice()

        /**
         * 选择设备
         */
        fun selectDevice(mClingDevice: ClingDevice?)

        /**
         * 关闭
         */
        fun onClose()
    }

    /**
     * Bound in initFindViewById; reading any of these before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvDeviceConnectTitle: TextView
    private lateinit var ivDeviceConnectScan: ImageView
    private lateinit var lavDeviceConnectScan: LottieAnimationView
    private lateinit var llDeviceConnectWifiContainer: LinearLayout
    private lateinit var ivDeviceConnectWifi: ImageView
    private lateinit var tvDeviceConnectWifiOpera: TextView
    private lateinit var tvDeviceConnectWifiStatus: TextView
    private lateinit var rvDeviceConnect: RecyclerView
    private lateinit var ll_device_connect_container: LinearLayout


    /**
     * 设备列表适配器
     */
    var deviceAdapter = ClingDeviceAdapter()

    /**
     * 设备列表
     */
    private val deviceList: MutableList<ClingDevice> = ArrayList()
    /**
     * Pixel offset written into the container's layout params once, in initView; changing it
     * afterwards has no visible effect.
     */
    var topMargin = 0 //设置距离顶部距离

    /**
     * 回调接口
     */
    var castConnectListener: ICastConnectListener? = null

    override fun getImplLayoutId(): Int = R.layout.view_cling_device_connect

    constructor(context: Context) : super(context)

    /**
     * initFindViewById must come before initView, because initView reads the lateinit views at
     * once.
     */
    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        rvDeviceConnect.layoutManager = LinearLayoutManager(context)
        rvDeviceConnect.adapter = deviceAdapter
        // Tapping the scan icon restarts discovery through researchDevice, which does nothing
        // without Wi-Fi.
        ivDeviceConnectScan.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                researchDevice()
            }
        })
        deviceAdapter.sethOnItemClickListener { _, device ->
            selectDevice(device!!)
        }

        // 设置容器距离顶部的距离
        val flLayoutParams = ll_device_connect_container.layoutParams as FrameLayout.LayoutParams
        flLayoutParams.topMargin = topMargin
        ll_device_connect_container.layoutParams = flLayoutParams

        // A cached list is shown without searching again, so reopening after two devices were
        // found shows those two at once; with no cache, Wi-Fi decides between the prompt and a
        // fresh search.
        if (deviceList.isNotEmpty()) {
            showDeviceView()
        } else {
            if (!NetworkUtils.isWifiNet()) {
                showNoWifiView()
            } else {
                searchDevice()
            }
        }
    }

    /**
     * Tapping the already selected device does nothing, and an unsupported device only shows a
     * toast, leaving the current selection in place. Otherwise every flag in the adapter data is
     * cleared and only this device is set. For example, with A selected, tapping B leaves A false
     * and B true, and the listener receives B.
     */
    private fun selectDevice(device: ClingDevice) {
        when {
            device.isSelected -> {
                return
            }
            !device.isProtocolSupport -> {
                ToastUtils.showShort(context.getString(R.string.player_device_not_support))
            }
            else -> {
                // Adapter items may be null, hence the safe call.
                for (deviceInfo in deviceAdapter.data) {
                    deviceInfo?.isSelected = false
                }
                device.isSelected = true
                castConnectListener?.selectDevice(device)
                deviceAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Does not check Wi-Fi itself; initView checks it before calling.
     */
    fun searchDevice() {
        showSearchDeviceView()
        castConnectListener?.searchDevice()
    }

    /**
     * Both lists are cleared so results from the previous search are dropped; no redraw is needed
     * because the searching screen hides the list.
     */
    fun researchDevice() {
        if (!NetworkUtils.isWifiNet()) return
        showSearchDeviceView()
        deviceList.clear()
        deviceAdapter.data.clear()
        castConnectListener?.researchDevice()
    }

    fun setMarginTopContainer(marginTopPx: Int) {
        topMargin = marginTopPx
    }

    /**
     * Hides the scan icon while the animation plays, so a search cannot be restarted from the
     * popup until a result screen shows it again.
     */
    fun showSearchDeviceView() {
        tvDeviceConnectTitle.text = context.getString(R.string.player_screencast_set)
        llDeviceConnectWifiContainer.visibility = View.VISIBLE
        rvDeviceConnect.visibility = View.GONE
        ivDeviceConnectWifi.setImageResource(R.mipmap.tv_prompt_wifi)
        tvDeviceConnectWifiOpera.visibility = View.GONE
        tvDeviceConnectWifiStatus.visibility = View.VISIBLE
        tvDeviceConnectWifiStatus.text = context.getString(R.string.player_screencast_tips_1)
        ivDeviceConnectScan.visibility = View.GONE
        lavDeviceConnectScan.visibility = View.VISIBLE
        lavDeviceConnectScan.playAnimation()
    }

    /**
     * Leaves the scan icon and the animation in whatever state they were in.
     */
    fun showNoWifiView() {
        tvDeviceConnectTitle.text = context.getString(R.string.player_screencast_tips_2)
        llDeviceConnectWifiContainer.visibility = View.VISIBLE
        rvDeviceConnect.visibility = View.GONE
        ivDeviceConnectWifi.setImageResource(R.mipmap.tv_prompt_nowifi)
        tvDeviceConnectWifiOpera.visibility = View.GONE
        tvDeviceConnectWifiStatus.visibility = View.VISIBLE
        tvDeviceConnectWifiStatus.text = context.getString(R.string.player_screencast_tips_3)
    }

    /**
     * Shows the retry text and the scan icon, and stops the search animation.
     */
    fun showNoDeviceView() {
        tvDeviceConnectTitle.text = context.getString(R.string.player_screencast_no_find)
        llDeviceConnectWifiContainer.visibility = View.VISIBLE
        rvDeviceConnect.visibility = View.GONE
        ivDeviceConnectWifi.setImageResource(R.mipmap.tv_prompt_equipment)
        tvDeviceConnectWifiOpera.visibility = View.VISIBLE
        tvDeviceConnectWifiStatus.visibility = View.VISIBLE
        ivDeviceConnectScan.visibility = View.VISIBLE
        lavDeviceConnectScan.visibility = View.GONE
        lavDeviceConnectScan.cancelAnimation()

        tvDeviceConnectWifiOpera.text = context.getString(R.string.player_screencast_tips_4)
        tvDeviceConnectWifiStatus.text = context.getString(R.string.player_screencast_tips_5)
    }

    /**
     * Redraws from the cached deviceList, not from devices appended by addDevice.
     */
    fun showDeviceView() {
        tvDeviceConnectTitle.text = context.getString(R.string.player_screencast_select_device)
        llDeviceConnectWifiContainer.visibility = View.GONE
        rvDeviceConnect.visibility = View.VISIBLE
        ivDeviceConnectScan.visibility = View.VISIBLE
        lavDeviceConnectScan.visibility = View.GONE
        lavDeviceConnectScan.cancelAnimation()
        deviceAdapter.setNewData(deviceList)
    }

    /**
     * An empty result is ignored, so the searching screen stays. Otherwise the work is posted to
     * the UI thread and replaces both lists with the new set rather than adding to them.
     */
    fun addDeviceList(clingDevices: List<ClingDevice>) {
        if (clingDevices.isEmpty()) {
            return
        }
        post {
            deviceList.clear()
            deviceList.addAll(clingDevices)

            tvDeviceConnectTitle.text = context.getString(R.string.player_screencast_select_device)
            llDeviceConnectWifiContainer.visibility = View.GONE
            rvDeviceConnect.visibility = View.VISIBLE
            ivDeviceConnectScan.visibility = View.VISIBLE
            lavDeviceConnectScan.visibility = View.GONE
            lavDeviceConnectScan.cancelAnimation()

            deviceAdapter.data.clear()
            deviceAdapter.data.addAll(deviceList)
            deviceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Appends to the adapter data only, not to deviceList. Null is added as given, and a device
     * already in the list is appended again.
     */
    fun addDevice(clingDevice: ClingDevice?) {
        post {
            tvDeviceConnectTitle.text = context.getString(R.string.player_screencast_select_device)
            llDeviceConnectWifiContainer.visibility = View.GONE
            rvDeviceConnect.visibility = View.VISIBLE
            ivDeviceConnectScan.visibility = View.VISIBLE
            lavDeviceConnectScan.visibility = View.GONE
            lavDeviceConnectScan.cancelAnimation()

            deviceAdapter.data.add(clingDevice)
            deviceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Stops the animation only if it is running, then tells the host the popup closed.
     */
    override fun dismiss() {
        super.dismiss()
        if (lavDeviceConnectScan.isAnimating) {
            lavDeviceConnectScan.cancelAnimation()
        }
        castConnectListener?.onClose()
    }

    /**
     * Each id must exist in view_cling_device_connect.
     */
    private fun initFindViewById() {
        ll_device_connect_container = findViewById(R.id.ll_device_connect_container)
        tvDeviceConnectTitle = findViewById(R.id.tvDeviceConnectTitle)
        ivDeviceConnectScan = findViewById(R.id.ivDeviceConnectScan)
        lavDeviceConnectScan = findViewById(R.id.lavDeviceConnectScan)
        llDeviceConnectWifiContainer = findViewById(R.id.llDeviceConnectWifiContainer)
        ivDeviceConnectWifi = findViewById(R.id.ivDeviceConnectWifi)
        tvDeviceConnectWifiOpera = findViewById(R.id.tvDeviceConnectWifiOpera)
        tvDeviceConnectWifiStatus = findViewById(R.id.tvDeviceConnectWifiStatus)
        rvDeviceConnect = findViewById(R.id.rvDeviceConnect)
    }
}
