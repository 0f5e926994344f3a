/*
 * Shows a centred popup with a web view that loads the announcement at mUrl, plus a close button
 * that dismisses it. The caller sets mUrl and isOutLink before init runs. Link taps inside the
 * page then go to AnnouncementWebViewClient, which reads isOutLink and may dismiss this popup.
 */
package com.pelvitec.movie.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.commonres.widget.PMWebview
import com.pelvitec.movie.dialog.R

@SuppressLint("ViewConstructor")
class AnnouncementView(context: Context) : CenterPopupView(context) {

    private lateinit var ivClose: ImageView
    private lateinit var ivShadow: ImageView
    private lateinit var wvNotice: PMWebview

    var mUrl: String? = null
    var isOutLink: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.m_announcement
    }

    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    /**
     * mUrl is read only here. A null value leaves the page blank, and setting it after init has no
     * effect on what is shown.
     */
    fun initView() {
        ivShadow.visibility = View.GONE
        initWebView()

        // 加载公告
        mUrl?.let { wvNotice.loadUrl(it) }

        ivClose.setOnClickListener {
            dismiss()
        }

    }

    private fun initWebView() {
        wvNotice.webViewClient = AnnouncementWebViewClient(this)
    }

    private fun initFindViewById() {
        ivClose = findViewById(R.id.ivClose)
        ivShadow = findViewById(R.id.ivShadow)
        wvNotice = findViewById(R.id.wvNotice)
    }
}
