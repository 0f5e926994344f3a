/*
 * An MVP pair whose View toggles a loading dialog and shows a QR Bitmap; the Model is empty.
 */
package com.pelvitec.movie.user.mvp.contract


import android.graphics.Bitmap
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface PromotionVipNew1Contract {

    interface View : IView {
        fun showLoadingDialog()
        fun hiddenDialog()
        fun showQrCode(qrocdeBitmap: Bitmap)
    }

    interface Model : IModel {
    }
}
