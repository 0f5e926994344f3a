/*
 * Builds a draggable share entry on top of an activity: setupFloatEntry clears leftover decor
 * children, creates a ShareDialogController with the user's invitation code and a QR bitmap of the
 * share URL, wires its copy, save and close callbacks, measures the dialog, and hands the dialog
 * view and a FloatShareEntry ball to a DragRevealController attached on the left. Saving the QR
 * first asks the share service for a generated image and falls back to drawing the dialog view
 * into a bitmap. After the close button fires, isClose stays true and later setup calls on this
 * instance return at once.
 */
package com.pelvitec.movie.mvp.ui.activity.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.common.use.util.ImageUtils
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.commonres.utils.BitmapUtil
import com.pelvitec.movie.commonres.utils.CopyUtils
import com.pelvitec.movie.commonres.utils.QRCode
import com.pelvitec.movie.commonres.utils.ShareUtils
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.share.service.ShareBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils

class FloatView  {
    private var drag: DragRevealController? = null
    /**
     * Set only by the dialog's close callback and never reset, so it disables setupFloatEntry for
     * the rest of this instance's life.
     */
    private var isClose:Boolean = false
    private var controller: ShareDialogController? = null

    private var mShareBizService : ShareBizService? = null


    private var shareUrl: String = ""
    private var promoCode: String = ""

    fun setupFloatEntry(activity: Activity,shareUrl: String ) {
        if (isClose) return
        removeStaleDrawers(activity)
        drag = null
        controller = null

        this.shareUrl = shareUrl
        // The cast is nullable; a null result leaves mShareBizService null, and saving then goes
        // straight to view capture.
        this.mShareBizService = ARouterUtils.convertServiceForUri("/share/service/ShareBizServiceImpl") as ShareBizService?

        val invitationCode: String = SessionManager.getDefault().sessionUser?.invitationCode?:""

        this.promoCode = invitationCode

        /* 2. 创建控制器 */
        controller = ShareDialogController(
            context = activity,
            promoCode = invitationCode,
            promoLink = shareUrl,
            qrUrl = shareUrl
        )
        // The QR side is 110dp in pixels, e.g. 330px on a density-3 screen.
        var dp110: Int = ArmsUtils.dip2px(activity.baseContext, 110f)
        var qrCode: Bitmap? = null
        // A failed QR encode is swallowed; qrBitmap then stays null and bindData shows no image.
        try {
            qrCode = QRCode.createQRWhiteBgCode(shareUrl, dp110)
        }catch (e: Exception) {

        }

        if (qrCode!=null) {
            controller!!.qrBitmap = qrCode
        }
        // bindData reads qrBitmap once, so it must follow the assignment above; the callbacks may
        // be set afterwards because the listeners read them only when tapped.
        controller!!.bindData()
        // The lambda ignores the link the controller passes and copies text built from shareUrl,
        // which is the same value given as promoLink.
        controller!!.onCopyLink = {
            CopyUtils.copyText(activity,ShareUtils.getShareContent(shareUrl),activity.application.getString(com.pelvitec.movie.user.R.string.success_copy_send_friend))
        }
        controller!!.onSaveQr = { qrView ->
            handleSaveQr(activity,qrView)
        }
        controller!!.onClose = {
            release()
            isClose = true
        }

        /* 3. 创建拖拽入口 */
        val entry = FloatShareEntry(activity)

        /* 4. 测量弹窗 */
        val dialogW = controller!!.measureDialog()
        // Only valid after measureDialog, since it returns the height cached by that measure.
        val dialogH = controller!!.dialogHeight()

        /* 5. 回调 */
        val onVisibleChange: () -> Unit = {

        }
        drag = DragRevealController(
            activity = activity,
            dialogView = controller!!.dialogView,
            ballView = entry,
            dialogWidth = dialogW,
            dialogHeight = dialogH,
            onClosed = onVisibleChange
        )

        drag!!.revealThreshold = 1f/3f
        drag!!.collapseThreshold = 2f/3f

        drag!!.attach(
            initSide = DragRevealController.Side.LEFT,
            initHandleCenterY = -1f
        )
    }

    private fun removeStaleDrawers(activity: Activity) {
        val decor = activity.window?.decorView as? ViewGroup ?: return
        // Walks from last to first so a removal does not shift the indices still to be visited.
        for (i in decor.childCount - 1 downTo 0) {
            val v = decor.getChildAt(i)
            if (v?.tag == "share_drawer") decor.removeView(v)
        }
    }

    /** 主动关闭（可选） */
    fun release() {
        drag?.close()
        drag = null
        controller = null
    }

    private fun handleSaveQr(activity: Activity,view: View) {
            // A null service makes this safe call yield null, and the elvis at the end then
            // captures the view instead.
            mShareBizService?.genShareImg(shareUrl, object : BizCallback<String> {
                override fun onSuccess(url: String) {
                    val loadedImage: Bitmap? = ImageUtils.getBitmap(url)
                    if (loadedImage != null) {
                        BitmapUtil.save2Album(activity, loadedImage)
                    } else {
                        saveByCapture(activity, view)
                    }
                }

                override fun onError(code: Int) {
                    // The fallback capture is posted 10ms later onto the view's message queue
                    // instead of running inside the callback.
                    view.postDelayed({ saveByCapture(activity, view) }, 10)
                }

                override fun onProgress() {
                    // no-op
                }
            }) ?: saveByCapture(activity, view)
    }

    fun saveByCapture(activity: Activity, view: View) {
        // Uses the measured size when the view has not been laid out, as for a dialog only
        // measured by measureDialog; zero in either direction means nothing is saved.
        val w = if (view.width > 0) view.width else view.measuredWidth
        val h = if (view.height > 0) view.height else view.measuredHeight
        if (w <= 0 || h <= 0) return
        try {
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmp)
            view.draw(c)
            BitmapUtil.save2Album(activity, bmp)
        } catch (e: Exception) {
            // ignore
        }
    }

}
