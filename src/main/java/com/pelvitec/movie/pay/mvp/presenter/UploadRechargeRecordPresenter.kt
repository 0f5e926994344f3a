/*
 * Lets the user pick an image of a recharge record, upload it, and attach the uploaded path to a
 * deposit order. init reads the order id and list position from the launching intent. uploadPic
 * opens a dialog, uploads through the avatar service, then passes the returned path to submitPic,
 * which sends it with the order id; a failure at either step hides the dialog. On success the view
 * shows a message, an event carrying the position and the server's returned path is posted, and
 * the screen closes.
 */
package com.pelvitec.movie.pay.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.pay.bean.req.UpDepositOrderq
import com.pelvitec.movie.commonservice.pay.bean.req.UploadPreviewBean
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.user.listener.AvatarListener
import com.pelvitec.movie.commonservice.user.service.AvatarServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.contract.UploadRechargeRecordContract
import org.simple.eventbus.EventBus

@ActivityScope
class UploadRechargeRecordPresenter
constructor(
    model: UploadRechargeRecordContract.Model,
    rootView: UploadRechargeRecordContract.View
) : HLWBasePresenter<UploadRechargeRecordContract.Model, UploadRechargeRecordContract.View>(model, rootView) {

    /**
     * 服务
     */
    private val mAvatarModelService: AvatarServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/AvatarModelServiceImpl") as AvatarServiceBizService
    }
    private val payModelService: PayModelService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService
    }
    private val uploadService: UploadService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl") as UploadService
    }

    // Null when the DATA extra is missing, and then sent as an empty string.
    private var orderId: String? = null
    // Stays 0 when the intent or extra is missing; echoed back in the refresh event.
    private var position = 0


    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        orderId = dataIntent?.getStringExtra("DATA")
        position = dataIntent?.getIntExtra("position", 0) ?: 0

    }

    /**
     * 判断上传任务中是否有其它上传任务
     */
    fun isUploadTask(): Boolean {
        // Returns the negation of the upload service's answer, so true means it reports no upload
        // task running.
        return !uploadService.isUploadTask()
    }

    /**
     * 选择图片
     */
    fun selectRechargeRecord() {
        mAvatarModelService.selectRechargeRecord(object : AvatarListener {
            override fun getAvatarPath(path: String) {
                mRootView.showPic(path)
            }

            override fun onFail(msg: String) {

            }
        })
    }

    /**
     * 上传图片
     */
    fun uploadPic(path: String) {
        mRootView.showNewDialog()
        mAvatarModelService.uploadRechargePic(object : AvatarListener {
            // This path is the uploaded location and shadows the local path parameter; it is what
            // goes to the order.
            override fun getAvatarPath(path: String) {
                submitPic(path, orderId ?: "")
            }

            override fun onFail(msg: String) {
                mRootView.hiddenNewDialog()
            }
        }, path)
    }

    /**
     * 提交图片
     */
    fun submitPic(path: String, orderId: String) {
        val orderq = UpDepositOrderq(orderId, path)
        // No loading transformer here; the dialog opened in uploadPic acts as the indicator, and
        // both callbacks close it.
        payModelService.upDepositOrderPhoto(composeNoLoading<BaseRep<String>>(), object : NetModelCallback<String> {
            override fun onSuccess(data: String?) {
                mRootView.hiddenNewDialog()
                mRootView.showMessage(mRootView.hActivity.getString(R.string.success_upload_text))
                val bean = UploadPreviewBean()
                bean.position = position
                bean.path = data
                // The receiver must subscribe with this tag spelled exactly the same.
                EventBus.getDefault().post(bean, "refresh_uplaod_review_data")
                mRootView.killMyself()
            }

            override fun onFail(code: String?) {
                mRootView.hiddenNewDialog()
            }
        }, orderq)
    }


}
