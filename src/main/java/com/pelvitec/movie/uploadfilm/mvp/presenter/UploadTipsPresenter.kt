/*
 * Presenter for the upload tips screen, which loads the user's upload level limit, shows the
 * upload rules dialog and starts video selection. init finds the video model and upload services
 * by router path, and both must be set before any other method runs. getUploadConfig fetches
 * duration rules, and its dialog button opens the picker through selectVideo. That passes the
 * chosen file's path, duration and size to the upload screen. The limit is fetched again whenever
 * a "refresh_upload_count" event arrives.
 */
package com.pelvitec.movie.uploadfilm.mvp.presenter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.FileUtil
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.lvideo.bean.UpLevelLimit
import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.uploadfilm.R
import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsContract
import com.pelvitec.movie.uploadfilm.mvp.model.data.PicManager
import org.simple.eventbus.Subscriber

@ActivityScope
class UploadTipsPresenter (  model: UploadTipsContract.Model, rootView: UploadTipsContract.View) :
    HLWBasePresenter<UploadTipsContract.Model, UploadTipsContract.View>(model, rootView) {

    private lateinit var mLVideoModelService: LVideoModelService

    private  lateinit var uploadService: UploadService
    private var url = ""



    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // Services are looked up by path string and cast, so a path bound to another type fails
        // with ClassCastException.
        mLVideoModelService = ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService

        uploadService =ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl") as UploadService
        queryUpLevelLimit()
    }


    fun getUploadConfig(){

        // When the user is not logged in, nothing is shown and no request is made.
        if (!StartActivityUtils.isLogin()){
            return
        }

        mRootView?.showLoadingView()
        mLVideoModelService.getUploadConfig(composeNoLoading(),  object :
            NetModelCallback<UploadInfoConfig> {
            override fun onSuccess(data: UploadInfoConfig) {
                        // The trial duration string is not shown in the dialog; it is only handed
                        // on to selectVideo and then to the upload screen.
                        showTipsDialog(data.videoTrialDuration, data.minDuration, data.longMaxDuration)
                        mRootView?.hiddenLoading()
            }

            override fun onFail(code: String) {
                mRootView?.hiddenLoading()
            }


        })
    }


    fun showTipsDialog(durationConfig: String,min:Int,max:Int){
            //弹出
            val myDialog = JumpDialog(mRootView.hActivity)
            myDialog.setStatus(1)
            myDialog.setTtitle(mRootView.hActivity.getString(R.string.common_tips))
            val tips = mRootView.hActivity.getString(R.string.dialog_video_second_tips)
            // The tips string is filled with min first and max second.
            var content = java.lang.String.format(tips, min,max)
            myDialog.setContentSpannable(
                TextStyleUtils.getSelectStyleText(
                    mRootView.hActivity, content,
                    mRootView.hActivity.getString(R.string.dialog_video_second_select_tips), R.color.red
                )
            )

            // The only button closes the dialog and opens the video picker.
            myDialog.onOneCliclistener(View.OnClickListener {
                myDialog.dismiss()
                selectVideo(durationConfig)
            })
            myDialog.show()
    }

    private fun queryUpLevelLimit(){
        mLVideoModelService.queryUpLevelLimit(composeNoLoading(),  object :
            NetModelCallback<UpLevelLimit> {
            override fun onSuccess(data: UpLevelLimit) {

                mRootView?.setUpLevelLimit(data)
            }

            // A failed limit query leaves the view unchanged.
            override fun onFail(code: String) {
            }

        })
    }

    /**
     * 是否可以上传视频
     */
    fun isCanUploadVideo():Boolean{


        // A true result from isUploadTask means a new upload may start; otherwise the user sees
        // the uploading tips message and false is returned.
        if(uploadService.isUploadTask()){

            return true
        }else{

            mRootView?.showMessage(mRootView.hActivity.getString(R.string.svideo_uploading_tips))
            return false
        }
    }


    fun selectVideo(durationConfig: String) {

        // The picker is bound to whichever activity is on top at call time, which is also used
        // below to resolve content URIs.
        var mActivity = AppManager.getAppManager().topActivity
        PicManager.getInstance().initVideoSelectInfo(mActivity)
        PicManager.getInstance().setPicListener(object : PicManager.SelectPicListener {


            override fun cancel() {

            }

            override fun getSelectData(media: LocalMedia) {
                //是否裁剪
                url = if (media.isCut && !media.isCompressed) {
                    // 裁剪过
                    media.cutPath
                } else if (media.isCompressed || !media.isCut && media.isCompressed) {
                    // 压缩过,或者说裁剪同时开启压缩过
                    media.compressPath
                } else {
                    // 原图
                    media.path
                }

                // content:// 路径转换为真实路径
                if (PictureMimeType.isContent(url) && !media.isCut && !media.isCompressed) {
                    // Only the original path can be a content URI here, so only that case is
                    // converted to a file path.
                    url = FileUtil.getRealPathFromURI(mActivity, Uri.parse(url))
                }

                StartActivityUtils.uploadVideo(url, media.duration,media.size,durationConfig)

            }

        })
    }


    /**
     * Re-queries the level limit on each event; the boolean sent with it is not read.
     */
    @Subscriber(tag = "refresh_upload_count")
    fun refreshUploadCount(refresh: Boolean) {
        queryUpLevelLimit()
    }


}
