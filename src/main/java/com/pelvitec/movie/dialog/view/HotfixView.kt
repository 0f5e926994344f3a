/*
 * Centered XPopup dialog that shows the patch notes from ChannelInfoMgr and offers one action
 * button. On init it binds views, looks up HotfixBizService through ARouterUtils, wires the
 * button, fills and sizes the notes area, and then labels the button from hotfixViewType, which
 * also sets hotfixStatus. The click handler reads hotfixStatus when the button is tapped. Status 1
 * asks the service to load the patch and closes the dialog, while status 3 or 12 exits the app
 * through AppManager.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.flyco.roundview.RoundTextView
import com.jess.arms.integration.AppManager
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonres.utils.DisplayUtil
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.commonservice.hotfix.service.HotfixBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.dialog.R

/**
 * Desc: 热修复弹窗
 *
 */
class HotfixView(ctx: Context) : CenterPopupView(ctx) {
    /**
     * Null when the route lookup returns nothing. In that case the ?. call skips loading, but the
     * dialog still closes.
     */
    private var mHotfixBizService: HotfixBizService? = null
    private lateinit var nsvHotfixContentContainer: NestedScrollView
    private lateinit var rtvHotfixCtl: RoundTextView
    private lateinit var tvHotfixContent: TextView

    // 热修复弹窗类型： 11下载补丁 12重启应用
    private var hotfixViewType = 11

    // 热修复状态： 1下载补丁 3应用重启
    private var hotfixStatus = 1

    override fun getImplLayoutId(): Int {
        return R.layout.m_hotfix_view
    }

    override fun init() {
        super.init()
        initFindViewById()

        mHotfixBizService = ARouterUtils.convertServiceForUri("/hotfix/service/HotfixBizServiceImpl") as HotfixBizService?

        initWidget()
        showHotfixContent()
        showHotfixView(hotfixViewType)
    }

    private fun initWidget() {
        rtvHotfixCtl.setOnClickListener {
            when(hotfixStatus) {
                // 下载补丁
                1 -> {
                    mHotfixBizService?.loadHotfix(object: BizCallback<Any> {
                        override fun onSuccess() {
                            super.onSuccess()
                        }

                        override fun onError() {
                            super.onError()
                        }
                    })
                    // The dialog closes right after the load starts, without waiting for the
                    // callback.
                    dismiss()
                }
                // 重启应用
                3, 12 -> {
                    AppManager.getAppManager().appExit()
                }
            }
        }
    }

    private fun showHotfixContent() {
        val channelInfo = ChannelInfoMgr.getChannelInfo()
        val androidPatch = channelInfo?.androidPatch
        // Empty text is shown when the channel info, its androidPatch or its patchContent is null.
        val patchContent = if (channelInfo == null || androidPatch == null || androidPatch.patchContent == null) "" else androidPatch.patchContent
        tvHotfixContent.apply {
            text = patchContent
            // post defers the measurement until after layout, when height holds the rendered text
            // height rather than 0.
            post {
                val contentHeight = height
                val defaultH = DisplayUtil.dp2px(120)
                val halfH = DisplayUtil.dp2px(176)
                val containerLP = nsvHotfixContentContainer.layoutParams
                // Picks one of three container heights. Example at density 3: text 400 px tall is
                // above 360 (120 dp) but within 528 (176 dp), so the container becomes 528 px.
                // Anything taller is capped at 288 dp and scrolls inside the NestedScrollView.
                containerLP.height = when {
                    contentHeight <= defaultH -> defaultH.toInt()
                    contentHeight <= halfH -> halfH.toInt()
                    else -> DisplayUtil.dp2px(288).toInt()
                }
                nsvHotfixContentContainer.layoutParams = containerLP
            }
        }
    }

    /**
     * Only 11 and 12 change the label and status. Any other value keeps the layout's text and
     * leaves hotfixStatus at 1.
     */
    private fun showHotfixView(viewType: Int) {
        when(viewType) {
            11 -> {
                rtvHotfixCtl.text = "开始下载"
                hotfixStatus = 1
            }

            12 -> {
                rtvHotfixCtl.text = "点击重启APP"
                hotfixStatus = 3
            }
        }
    }

    private fun initFindViewById() {
        nsvHotfixContentContainer = findViewById(R.id.nsvHotfixContentContainer)
        tvHotfixContent = findViewById(R.id.tvHotfixContent)
        rtvHotfixCtl = findViewById(R.id.rtvHotfixCtl)
    }

    companion object
}
