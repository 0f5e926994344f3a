/*
 * Centered XPopup dialog for a first-time no-network state: it inflates m_first_not_network_view,
 * binds three text views and turns two of them into text with a blue clickable segment. The
 * website segment opens a web page at ServiceTransfer's downloadDomain, and the pt segment passes
 * ServiceTransfer's pt and potatoDownloadUrl to ChatUitls.setShowDialog. The reset view closes the
 * dialog and then forwards the click to mOnClickListener.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.common.utils.ChatUitls
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.utils.WebViewUtils
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer
import com.pelvitec.movie.dialog.R

/**
 *  Describe:首次无网络弹窗
**/
class FirstNotNetWorkView : CenterPopupView {
    /**
     * Optional callback set by the caller; it runs after dismiss() when tv_reset is tapped, and
     * nothing runs when it is null.
     */
    var mOnClickListener: OnClickListener? = null
    private lateinit var tv_pt: TextView
    private lateinit var tv_reset: TextView
    private lateinit var tv_website: TextView

    constructor(context: Context) : super(context)

    override fun getImplLayoutId(): Int {
        return R.layout.m_first_not_network_view
    }

    /**
     * Views are found before initView() because the lateinit fields are read there and would throw
     * if still unset.
     */
    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        TextStyleUtils.setSelectStyleText(
                context,
                context.getString(R.string.dialog_network_two),
                context.getString(R.string.dialog_network_two_check),
                R.color.text_blue,
                tv_website
        ) {
            WebViewUtils.startNoParamsWebViewActivity(
                    context,
                    ServiceTransfer.getInstance().downloadDomain,
                    context.getString(R.string.dialog_toast_url_error)
            )
        }
        TextStyleUtils.setSelectStyleText(
                context,
                context.getString(R.string.dialog_network_three),
                context.getString(R.string.dialog_network_three_check),
                R.color.text_blue,
                tv_pt
        ) {
            ChatUitls.setShowDialog(
                    ServiceTransfer.getInstance().pt,
                    ServiceTransfer.getInstance().potatoDownloadUrl
            )

        }

        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closing.
        tv_reset.setOnClickListener {
            dismiss()
            mOnClickListener?.onClick(it)
        }

    }

    private fun initFindViewById() {
        tv_website = findViewById(R.id.tv_website)
        tv_pt = findViewById(R.id.tv_pt)
        tv_reset = findViewById(R.id.tv_reset)
    }
}
