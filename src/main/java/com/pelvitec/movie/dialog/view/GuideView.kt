/*
 * Full-width centered XPopup overlay that places two blocks from a vertical offset given by the
 * caller. The settings block's top margin is the window height minus viewY minus 66 dp, and the
 * guide block sits 120 dp above it. A tap anywhere on the root layout dismisses the overlay.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jess.arms.utils.DeviceUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pelvitec.movie.dialog.R

class GuideView : CenterPopupView {
    private lateinit var ll_guide: LinearLayout
    private lateinit var ll_setting: LinearLayout
    private lateinit var rl_layout: RelativeLayout
    /**
     * Pixel offset subtracted from the window height; stays 0 with the one-argument constructor.
     */
    private var viewY = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, viewY: Int) : this(context) {
        this.viewY = viewY
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_guide
    }

    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        // Example: a 2000 px window, viewY 1000 and density 3 give 2000 - 1000 - 198 = 802, so
        // ll_setting gets a top margin of 802 and ll_guide gets 802 - 360 = 442.
        val height=XPopupUtils.getWindowHeight(context)-viewY- DeviceUtils.dpToPixel(context,66f).toInt()
        var layoutParams = (ll_setting.layoutParams as RelativeLayout.LayoutParams)
        layoutParams.setMargins(0,height,0,0)
        ll_setting.layoutParams=layoutParams

        layoutParams = (ll_guide.layoutParams as RelativeLayout.LayoutParams)
        layoutParams.setMargins(0,height- DeviceUtils.dpToPixel(context,120f).toInt(),0,0)
        ll_guide.layoutParams=layoutParams

        rl_layout.setOnClickListener {
            onNewClickListener?.onClick(it)
            dismiss()
        }
    }

    private var onNewClickListener: OnClickListener? = null
    /**
     * Returning the window width lets the popup span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getWindowWidth(context)
    }

    private fun initFindViewById() {
        rl_layout = findViewById(R.id.rl_layout)
        ll_setting = findViewById(R.id.ll_setting)
        ll_guide = findViewById(R.id.ll_guide)
    }
}
