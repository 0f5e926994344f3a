/*
 * Inflates the popup_share layout once, at construction, and routes its copy, save and close
 * buttons to nullable callbacks that the owner fills in. The owner sets qrBitmap, calls bindData
 * to show the promo code and bitmap, and calls measureDialog before dialogHeight to get the
 * unconstrained size of the root view that dialogView exposes.
 */
package com.pelvitec.movie.mvp.ui.activity.share

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelvitec.movie.R

/** 只负责：1. 加载布局  2. 绑定数据  3. 对外暴露点击回调 */
class ShareDialogController(
    private val context: Context,
    private val promoCode: String,      //邀请码
    private val promoLink: String,
    private val qrUrl: String
) {
    private val appContext: Context = context.applicationContext
    /**
     * Inflated with the application context and no parent, so the view is attached nowhere until
     * another component adds dialogView.
     */
    private val rootView: FrameLayout = LayoutInflater.from(appContext).inflate(R.layout.popup_share, null) as FrameLayout
    private val ivQr = rootView.findViewById<ImageView>(R.id.ivQrCode)


    // 对外回调
    var onCopyLink: ((String) -> Unit)? = null
    var onSaveQr: ((FrameLayout) -> Unit)?    = null
    var onClose: (() -> Unit)?    = null         // 可选

    var qrBitmap: Bitmap? = null


    init {
        // Each tap reads its callback at that moment, so a callback left null makes the tap do
        // nothing.
        bindClicks()
    }

    /** 暴露视图给拖拽组件用 */
    val dialogView: View get() = rootView

    /** 初始化时或数据变化时调用 */
    fun bindData() {
        rootView.findViewById<TextView>(R.id.tvPromoCode).text = promoCode
        // A null qrBitmap clears the image.
        ivQr.setImageBitmap(qrBitmap)
    }

    /* ---------------- 尺寸测量供拖拽组件使用 ---------------- */
    private var measuredW = 0
    private var measuredH = 0

    fun measureDialog(): Int {
        // Both specs are UNSPECIFIED, so the root reports its own desired size with no screen
        // limit.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        measuredW = rootView.measuredWidth
        measuredH = rootView.measuredHeight
        return measuredW
    }

    /**
     * Returns 0 until measureDialog has run.
     */
    fun dialogHeight(): Int = measuredH


    /* ---------------- 内部绑定点击 ---------------- */
    private fun bindClicks() {
        rootView.findViewById<TextView>(R.id.btnCopyLink).setOnClickListener {
            onCopyLink?.invoke(promoLink)
        }
        rootView.findViewById<TextView>(R.id.btnSaveQr).setOnClickListener {
            // Passes the whole root layout, which the owner may draw into a bitmap.
            onSaveQr?.invoke(rootView)
        }
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onClose?.invoke()
        }
    }
}
