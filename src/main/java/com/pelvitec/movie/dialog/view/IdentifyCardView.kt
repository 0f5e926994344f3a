/*
 * A centered popup card that shows the session brand's title, the user's invitation code, the
 * brand's site address and a QR code generated from url. A save button renders the card's root
 * layout to a bitmap, stores it in the album and then closes the popup. The views are bound in
 * init before initView fills them, and initView depends on the fields set by the two-argument
 * constructor.
 */
package com.pelvitec.movie.dialog.view

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jess.arms.utils.DeviceUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pelvitec.movie.commonres.utils.BitmapUtil
import com.pelvitec.movie.commonres.utils.LayoutToBitmapUtils
import com.pelvitec.movie.commonres.utils.QRCode
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.dialog.R

class IdentifyCardView : CenterPopupView {
    private lateinit var ll_layout: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var tv_invitation_code: TextView
    private lateinit var iv_qr: ImageView
    private lateinit var tv_websize: TextView
    private lateinit var tv_save_pic: TextView
    var url: String? = null
    /**
     * url and activity are only set by the two-argument constructor. initView uses both for the QR
     * content and for string lookups.
     */
    var activity: Activity? = null;

    constructor(context: Activity) : super(context) {

    }

    constructor(context: Activity, urlString: String) : this(context) {
        url = urlString
        activity = context
    }

    override fun getImplLayoutId(): Int {
        return R.layout.m_identify_card_view
    }

    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        val user = SessionManager.getDefault().sessionUser
        val brand = SessionManager.getDefault().sessionBrand
        // A missing brand leaves just the localized suffix as the title.
        tv_title.text = (brand?.name ?: "") + activity?.getString(R.string.dialog_identify_card)
        tv_invitation_code.text = "${activity?.getString(R.string.dialog_identify_code)}: ${user?.invitationCode}"
        // When the isLanguage flag is set, the bare URL is shown. Otherwise it gets a localized
        // label prefix. Both branches require a non-null brand or they throw.
        if (RunEnv.getInstance().isLanguage) {
            tv_websize.text = brand!!.h5Url.toString()
        } else {
            tv_websize.text = "${activity?.getString(R.string.dialog_website)}: ${brand!!.h5Url}"
        }
        // The QR code is 180dp square, converted to pixels for the current screen density.
        val qrBitmap = QRCode.createQRWhiteBgCode(url, DeviceUtils.dpToPixel(activity, 180f).toInt())
        iv_qr.setImageBitmap(qrBitmap)
        tv_save_pic.setOnClickListener {
            // The whole card layout is captured as it is currently drawn, so the saved image
            // includes the title, code and QR code.
            BitmapUtil.save2Album(activity, LayoutToBitmapUtils.getViewBitmap(ll_layout))
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        // A maxWidth of 0 means none was configured, so the popup may span the full window width.
        val maxWidth = popupInfo.maxWidth
        return if (maxWidth == 0) XPopupUtils.getWindowWidth(context) else maxWidth
    }

    private fun initFindViewById() {
        ll_layout = findViewById(R.id.ll_layout)
        tv_title = findViewById(R.id.tv_title)
        tv_invitation_code = findViewById(R.id.tv_invitation_code)
        iv_qr = findViewById(R.id.iv_qr)
        tv_websize = findViewById(R.id.tv_websize)
        tv_save_pic = findViewById(R.id.tv_save_pic)
    }
}
