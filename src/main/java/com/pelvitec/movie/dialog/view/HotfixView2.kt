/*
 * A centered popup that shows the patch text from the channel info and makes the user tick a
 * confirmation row before its action button will exit the app. init finds the views first, then
 * resolves the hotfix service through the router, then wires the clicks, and then fills the text.
 * The private flag isSelectStatus is shared by the two click handlers. The checkbox handler flips
 * it and restyles the button, and the button handler reads it to choose between exiting and
 * showing a toast.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.flyco.roundview.RoundTextView
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonres.utils.DisplayUtil
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.hotfix.service.HotfixBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.dialog.R

class HotfixView2(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.m_hotfix2_view
    }

    override fun init() {
        super.init()
        // Must run before initWidget and showHotfixContent, because both read lateinit view fields
        // that throw if they are accessed before assignment.
        initFindViewById()
        // The cast is non-null, so a null or differently typed router result throws here during
        // init.
        mHotfixBizService = ARouterUtils.convertServiceForUri("/hotfix/service/HotfixBizServiceImpl") as HotfixBizService
        initWidget()
        showHotfixContent()
    }

    private var mHotfixBizService: HotfixBizService? = null

    private fun initWidget() {
        rtvHotfixCtl.setOnClickListener {
            // The flag is true only after the row has been ticked an odd number of times, so exit
            // needs an explicit confirmation.
            if (isSelectStatus) {
                AppManager.getAppManager().appExit();
            } else {
                ToastUtils.showShort(context.getString(R.string.dialog_repair_explanation_info))
            }
        }
        llHotfixCheck.setOnClickListener {
            if (isSelectStatus) {
                // The view for the new state is drawn from the old flag value, and the flag is
                // inverted only afterwards, so the two stay in step.
                showUncheckView()
            } else {
                showCheckView()
            }
            isSelectStatus = !isSelectStatus
        }
        // Starts in the unchecked look to match isSelectStatus being false.
        showUncheckView()
    }

    private fun showHotfixContent() {
        val channelInfo = ChannelInfoMgr.getChannelInfo()
        var patchContent: String? = channelInfo?.androidPatch?.patchContent
        // A missing channel info, patch or content at any step falls back to empty text rather
        // than null.
        patchContent = patchContent ?: ""
        tvHotfixContent.text = patchContent
        // Clamp the scroll container height to the rendered text height once laid out
        tvHotfixContent.post {
            // Inside post the text view has been measured. Text 40dp tall gives a fixed 66dp box,
            // text 300dp tall is capped at 256dp so it scrolls, and 120dp wraps.
            val hc = tvHotfixContent.height
            val sc = DisplayUtil.dp2px(66)
            val ec = DisplayUtil.dp2px(256)
            val lp = nsvHotfixContentContainer.layoutParams
            when {
                hc <= sc -> lp.height = sc.toInt()
                hc >= ec -> lp.height = ec.toInt()
                else -> lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            nsvHotfixContentContainer.layoutParams = lp
        }
    }

    /**
     * True when the confirmation row is ticked.
     */
    private var isSelectStatus = false

    /**
     * Checked look: bold text on the theme colour, meaning the button is active.
     */
    private fun showCheckView() {
        rtvHotfixCtl.setTextAppearance(context, R.style.text_btn_16_bold)
        rtvHotfixCtl.delegate.setBackgroundColor(ArmsUtils.getColor(context, R.color.color_theme2))
        ivHotfixCheck.setImageResource(R.mipmap.common_ic_solid_check)
    }

    /**
     * Unchecked look: regular white text on a grey background.
     */
    private fun showUncheckView() {
        rtvHotfixCtl.setTextAppearance(context, R.style.text_white_16_regular)
        rtvHotfixCtl.delegate.setBackgroundColor(ArmsUtils.getColor(context, R.color.color_ddd))
        ivHotfixCheck.setImageResource(R.drawable.check_uncheck)
    }

    private lateinit var nsvHotfixContentContainer: NestedScrollView
    private lateinit var tvHotfixContent: TextView
    private lateinit var rtvHotfixCtl: RoundTextView
    private lateinit var llHotfixCheck: LinearLayout
    private lateinit var ivHotfixCheck: ImageView
    private fun initFindViewById() {
        nsvHotfixContentContainer = findViewById(R.id.nsvHotfixContentContainer)
        tvHotfixContent = findViewById(R.id.tvHotfixContent)
        rtvHotfixCtl = findViewById(R.id.rtvHotfixCtl)
        llHotfixCheck = findViewById(R.id.llHotfixCheck)
        ivHotfixCheck = findViewById(R.id.ivHotfixCheck)
    }
}
