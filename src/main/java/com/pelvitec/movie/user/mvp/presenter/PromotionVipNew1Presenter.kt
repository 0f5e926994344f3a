/*
 * Presenter for a share/promotion screen. init looks up the share service through ARouter and then
 * fetches a QR code bitmap for the view. The copy and save actions each call that service with a
 * callback. The copy action puts the share text on the clipboard. The save action writes the
 * returned image, or a snapshot of the given layout, to the album. The service field is nullable,
 * so if the lookup yields null, every action quietly does nothing.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout

import com.common.use.util.ImageUtils
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonres.utils.BitmapUtil
import com.pelvitec.movie.commonres.utils.CopyUtils
import com.pelvitec.movie.commonres.utils.ShareUtils
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.commonservice.share.service.ShareBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.PromotionVipNew1Contract

@FragmentScope
class PromotionVipNew1Presenter(
    model: PromotionVipNew1Contract.Model,
    rootView: PromotionVipNew1Contract.View
) : HLWBasePresenter<PromotionVipNew1Contract.Model, PromotionVipNew1Contract.View>(
    model,
    rootView
) {
    private var mShareBizService: ShareBizService? = null

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)

        // The cast targets a nullable type, so a null lookup leaves the field null instead of
        // throwing.
        mShareBizService =
            ARouterUtils.convertServiceForUri("/share/service/ShareBizServiceImpl") as ShareBizService?

        initData()
    }


    /**
     * 初始化
     */
    fun initData() {
        var dp2 = 120
        // Converts 120 dp to pixels for the current screen density; at a density of 3.0 this is
        // about 360 px, which is the size requested for the QR code.
        var dp = ArmsUtils.dip2px(mApplication, dp2.toFloat())
        mShareBizService?.fetchShareQrcode(object : BizCallback<Bitmap> {
            override fun onSuccess(data: Bitmap) {

                mRootView.showQrCode(data)
            }
        }, dp)
    }

    /**
     * 拷贝链接
     */
    fun copyShareAdr() {
        mShareBizService?.fetchShareAdr(object : BizCallback<String> {
            override fun onSuccess(data: String) {
                // The returned address is wrapped by ShareUtils before copying, and a localized
                // success text is passed along with it.
                CopyUtils.copyText(
                    mRootView.getHActivity(),
                    ShareUtils.getShareContent(data),
                    mRootView.getHActivity().getString(R.string.success_copy_send_friend)
                )
            }
        })
    }

    /**
     * 保存二维码
     */
    fun saveQrcode(layout: LinearLayout) {
        mShareBizService?.generateQrcodeImg(object : BizCallback<String> {
            // The loading dialog opens on progress; both onSuccess and onError close it.
            override fun onProgress() {
                mRootView.showLoadingDialog()
            }

            override fun onSuccess(data: String) {
                // The !! throws if the path cannot be decoded into a bitmap.
                var bitmap = ImageUtils.getBitmap(data)!!
                BitmapUtil.save2Album(mRootView.getHActivity(), bitmap)
                mRootView.hiddenDialog()
            }

            override fun onError(errorCode: Int) {
                mRootView.hiddenDialog()
                // Only error code 12 falls back to saving the passed layout itself; any other code
                // just closes the dialog.
                if (errorCode == 12) {
                    var handler = Handler()
                    // Handler() binds to the looper of the thread that runs this callback, and the
                    // layout is captured 10 ms later.
                    handler.postDelayed({
                        layout?.isDrawingCacheEnabled = true
                        layout?.buildDrawingCache()
                        // Copies the drawing cache into a new bitmap, so the saved image does not
                        // share the view's cache buffer.
                        var bitmap = Bitmap.createBitmap(layout.drawingCache)
                        BitmapUtil.save2Album(mRootView.getHActivity(), bitmap)

                    }, 10)

                }
            }
        })

    }
}
