/*
 * Drives a two-stage upload of a task. After fetching an upload token, it sends the local video
 * and then the cover image through the upload manager, and finally submits the resulting URLs and
 * metadata as one request. The stage is held in status: success uses it to choose the next step,
 * and onProgress uses it to map each file's progress onto one 0–100 scale. The task is persisted
 * through UploadDataHelper after each change, and the callbacks treat an empty stored list as a
 * cancelled upload and stop. Only the first registered listener is notified.
 */
package com.pelvitec.movie.uploadfilm.app.service

import android.os.Handler
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.utils.VideoPathUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.HBizService
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.lvideo.bean.UploadAppServiceRequest
import com.pelvitec.movie.commonservice.lvideo.bean.UploadTokenConfigResponse
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.lvideo.service.UploadManagerService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.lvideo.service.UploadVideoNewService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.uploadfilm.R
import com.pelvitec.movie.uploadfilm.mvp.model.data.UploadDataHelper
import org.simple.eventbus.EventBus

/**
 *   描述：视频上传逻辑
 */
@Route(path = "/upload/service/UploadVideoServiceImpl", name = "视频上传逻辑")
class UploadVideoServiceImpl:HBizService(),UploadVideoNewService,DownloadCallBack{

    /*
    *   oldPrgress：记录的总上传进度（视频占95%，图片占5%）
    * */
    private var oldPrgress = 0

    /*
    *   视频上传状态
    *   1，视频上传中
    *   2，图片上传中
    * */
    var status:Int=0

    /**
     * Resolved through the router on first use and cast; a null or wrongly typed result fails at
     * that cast.
     */
    val mUploadManagerService:UploadManagerService by lazy { ARouterUtils.convertServiceForUri("/upload/service/UploadManagerServiceImpl") as UploadManagerService }

    val mLVideoModelService:LVideoModelService by lazy { ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService }

    /**
     * The task being worked on; uploadVideo replaces it, and the manager callbacks change and
     * persist it.
     */
    private var uploadTask = UploadTask()

    /**
     * Progress and failure updates are posted through this handler, so they run on its thread.
     */
    private val mHandler = Handler()

    private val mDownloadCallBackList = ArrayList<DownloadCallBack>()

    /**
     * Clearing first means this method leaves exactly one listener, the latest one.
     */
    override fun setListener(downloadCallBack: DownloadCallBack) {
        removeCallBack()
        mDownloadCallBackList.add(downloadCallBack)
    }

    override fun uploadVideo(uploadTask: UploadTask) {
        this.uploadTask=uploadTask
        // The token response is not read here; only a failed request changes the task.
        mLVideoModelService.getUploadToken(composeNewIO(),object : NetModelCallback<UploadTokenConfigResponse> {
            override fun onSuccess(data: UploadTokenConfigResponse) {
                // Resumes from the URLs the task already has: with both present it goes straight
                // to submission, with only a video URL it starts at the image stage (status 2),
                // and with neither it starts with the video (status 1).
                if(!TextUtils.isEmpty(uploadTask.videoUrl)&&!TextUtils.isEmpty(uploadTask.imgUrl)){
                    uploadVideoComplete(uploadTask)
                }else if(!TextUtils.isEmpty(uploadTask.videoUrl)){
                    status=2
                    mUploadManagerService.uploadVideo(uploadTask.imgLocalUrl,uploadTask.type,101,this@UploadVideoServiceImpl)
                }else{
                    status=1
                    mUploadManagerService.uploadVideo(uploadTask.videoLocalUrl,uploadTask.type,101,this@UploadVideoServiceImpl)
                }
            }

            override fun onFail(code: String) {
                // isUploadTask is true when no task is stored, which is read as cancelled.
                if(isUploadTask()){//如果取消就不处理
                    return
                }
                // Status 3 is the persisted failed state; onProgress sets 2 while transferring.
                uploadTask.status=3
                setUploadTask(uploadTask)
                if(isDownloadCallBack()){
                    getDownloadCallBack().onFail(code)
                }
            }
        })
    }

    /**
     * A retry reuses uploadVideo, so a stage whose URL is already saved is not repeated.
     */
    override fun resetUpload(uploadTask: UploadTask) {
        uploadVideo(uploadTask)
    }

    override fun setUploadTask(uploadTask: UploadTask) {
        UploadDataHelper.setUploadData(uploadTask)
    }

    override fun deleteAllTask() {
        UploadDataHelper.deleteAllData()
    }

    /**
     * Returns true for a null or empty store.
     */
    override fun isUploadTask():Boolean {
        val list=UploadDataHelper.getUploadData()
        if(list == null || list.size==0){
            return true
        }
        return false
    }

    override fun getUploadTask():List<UploadTask> {
        return UploadDataHelper.getUploadData()
    }

    override fun getUploadTaskCount():Int {
        val list=UploadDataHelper.getUploadData()
        if(list == null || list.size==0){
            return 0
        }
        return list.size
    }

    override fun cancelUploadTask() {
        oldPrgress=0
        // The saved progress is keyed by uploadCacheKey and is cleared only when the task has a
        // local video path.
        if(uploadTask!=null&&!TextUtils.isEmpty(uploadTask.videoLocalUrl)){
            SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
        }
        // Listeners are dropped before cancelling, so a late manager callback finds nobody to
        // notify.
        removeCallBack()
        mUploadManagerService.cancelUpload()
    }

    override fun removeCallBack() {
        mDownloadCallBackList.clear()
    }

    override fun clearData() {
        mUploadManagerService.clearData()
    }

    /**
     * 成功后返回值，
     */
    override fun success(videoUrl: String?) {
        // Status 1 means the video just finished: its URL is saved and the image upload starts
        // with the task's fromType, where uploadVideo passes a fixed 101. Status 2 means the image
        // finished, so everything is submitted. Any other value does nothing.
        if(status==1){
            uploadTask.videoUrl=videoUrl
            setUploadTask(uploadTask)
            status=2
            mUploadManagerService.uploadVideo(uploadTask.imgLocalUrl,uploadTask.type,
                    uploadTask.fromType,this@UploadVideoServiceImpl)
        }else if(status==2){
            uploadTask.imgUrl=videoUrl
            setUploadTask(uploadTask)
            uploadVideoComplete(uploadTask)
        }
    }

    override fun workOrdersuccess(uploadTask: UploadTask?) {

    }

    override fun onProgress(progress: Int) {
        mHandler.post({
            if(isUploadTask()){//如果取消就不处理
                return@post
            }
            if(uploadTask.status!=2){
                uploadTask.status=2
                setUploadTask(uploadTask)
            }
            // Maps the stage's 0–100 onto the overall scale. Video 50 gives 47 (47.5 truncated),
            // image 50 gives 2+95=97, and image 100 gives 100.
            var thisPrgress=progress
            if(status==1){//视频上传中（95%不变）
                thisPrgress=(thisPrgress*0.95).toInt()
            }else if(status==2){//图片上传中（5%不变）
                thisPrgress=(thisPrgress*0.05).toInt()+95
            }
            // Progress only moves forward. A lower or equal value, such as the image stage opening
            // at 95 after the video reached 95, is neither cached nor reported.
            if(thisPrgress>oldPrgress){//如果当前的进度大于记录的进度
                oldPrgress=thisPrgress
                SessionManager.getDefault().putCommonCache(StringUtils.emptyString(uploadTask.uploadCacheKey),oldPrgress)
                if(isDownloadCallBack()){
                    getDownloadCallBack().onProgress(oldPrgress)
                }
            }
        })
    }

    override fun onFail(code:String?) {
        // Waits 100 ms before marking the task failed.
        mHandler.postDelayed({
            if(isUploadTask()){//如果取消就不处理
                return@postDelayed
            }
            uploadTask.status=3
            setUploadTask(uploadTask)
            if(isDownloadCallBack()){
                val activity = AppManager.getAppManager().topActivity
                // With no top activity the message can't be built, so the listener is not told of
                // the failure.
                if(activity != null){
                    getDownloadCallBack().onFail(String.format(activity.getString(R.string.error_upload_reason), code))
                }
            }
        },100)
    }

    /**
     *   描述：上传完成
     */
    fun uploadVideoComplete(uploadTask: UploadTask){
        // Long videos send vodTypeList and other videos send vodTagNames, leaving the other field
        // unset; totalSize is narrowed to Int.
        val request = UploadAppServiceRequest().apply {
            canDownload = uploadTask.isCanDownload
            coverAddr = uploadTask.imgUrl
            dimension = uploadTask.dimension
            playAddr = uploadTask.videoUrl
            size = uploadTask.totalSize.toInt()
            title = uploadTask.title
            transcode = uploadTask.transcode
            if(uploadTask.isLongVideo){
                vodTypeList = uploadTask.vodTypeLongList
            }else{
                vodTagNames = uploadTask.tags
            }
            price = uploadTask.price
            rotate = uploadTask.rotate
            duration = uploadTask.duration
            vodTable = uploadTask.vodTable
            freeTime = uploadTask.freeTime
        }
        mLVideoModelService.uploadVideo(composeNewIO(),object :  NetModelCallback<Any> {
            // The listener gets an empty string, or a toast is shown if no listener is registered.
            // Then the cached progress, stored tasks and local files are cleared, progress resets,
            // and the upload-count refresh event is posted.
            override fun onSuccess(data: Any?) {
                if(isDownloadCallBack()){
                    getDownloadCallBack().success("")
                }else{
                    val activity = AppManager.getAppManager().topActivity
                    ToastUtils.showShort(activity?.getString(R.string.success_upload_video))
                }
                SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
                deleteAllTask()
                VideoPathUtils.deleteAllVideoAndImage()
                oldPrgress=0
                EventBus.getDefault().post(true, "refresh_upload_count")
            }

            override fun onFail(code: String) {
                if(isUploadTask()){//如果取消就不处理
                    return
                }
                uploadTask.status=3
                setUploadTask(uploadTask)
                if(isDownloadCallBack()){
                    getDownloadCallBack().onFail(code)
                }
            }
        },request)
    }

    /**
     * Guards getDownloadCallBack, which reads element 0 and would throw on an empty list.
     */
    fun isDownloadCallBack()=mDownloadCallBackList.size>0

    fun getDownloadCallBack():DownloadCallBack{
        return mDownloadCallBackList[0]
    }

}
