/*
 * Turns views into bitmaps in two ways. getViewBitmap snapshots a view through its drawing cache
 * and restores the cache settings on both of its exits. identifyCardViewToBitmap inflates the
 * identity card layout and fills it from the session user and brand plus a QR code. It then
 * measures, lays out and draws that layout off screen into a new bitmap.
 */
package com.pelvitec.movie.commonres.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonservice.cache.session.SessionManager

object LayoutToBitmapUtils {
    fun getViewBitmap(v: View): Bitmap? {
        // Focus and pressed state are cleared so the snapshot shows no highlight.
        v.clearFocus()
        v.isPressed = false
        val willNotCache = v.willNotCacheDrawing()
        // Caching is forced on for this call, and the previous setting is put back before
        // returning.
        v.setWillNotCacheDrawing(false)
        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        val color = v.drawingCacheBackgroundColor
        v.drawingCacheBackgroundColor = 0
        // A cache built with a non-zero background colour does not match the transparent snapshot,
        // so it is dropped to force a rebuild.
        if (color != 0) {
            v.destroyDrawingCache()
        }
        v.buildDrawingCache()
        val cacheBitmap = v.drawingCache
        if (cacheBitmap == null) {
            v.setWillNotCacheDrawing(willNotCache)
            v.drawingCacheBackgroundColor = color
            return null
        }
        // The cache bitmap belongs to the view and is freed by destroyDrawingCache on the next
        // line, so a copy is returned.
        val bitmap = Bitmap.createBitmap(cacheBitmap)
        v.destroyDrawingCache()
        v.setWillNotCacheDrawing(willNotCache)
        v.drawingCacheBackgroundColor = color
        return bitmap
    }

    /**
     * 身份证截图
     */
    fun identifyCardViewToBitmap(context: Context): Bitmap {
        val user = SessionManager.getDefault().getSessionUser()
        val brand = SessionManager.getDefault().getSessionBrand()
        // 显示隐藏布局
        val view =
            (LayoutInflater.from(context).inflate(R.layout.view_identify_card, null, false))
                .findViewById<LinearLayout>(R.id.ll_layout)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvInvitationCode = view.findViewById<TextView>(R.id.tv_invitation_code)
        val tvWebsite = view.findViewById<TextView>(R.id.tv_websize)
        val ivQr = view.findViewById<ImageView>(R.id.iv_qr)
        tvTitle.text = "${brand?.name}${context.getString(R.string.dialog_identify_card)}"
        tvInvitationCode.text =
            "${context.getString(R.string.dialog_identify_code)}：${user?.invitationCode}"
        // brand!! throws when the session has no brand, so this card needs one.
        tvWebsite.text = "${context.getString(R.string.dialog_website)}：${brand!!.h5Url}"
        // The QR code encodes the user's handleIdentifyCard, with its size given as 180 dp
        // converted to pixels.
        val qrBitmap = QRCode.createQRWhiteBgCode(
            user?.handleIdentifyCard, DeviceUtils.dpToPixel(context, 180f).toInt()
        )
        ivQr.setImageBitmap(qrBitmap)
        // 将对应的布局转为bitmap
        return convertViewToBitmap(view)
    }

    /**
     * 将布局转为bitmap
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        //使View确定自己的大小
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The UNSPECIFIED measure lets the detached view take the size its content asks for.
        // layout then sets width and height. Without it both stay 0, and Bitmap.createBitmap
        // rejects a zero size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        //创建对应大小的bitmap
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
